/*
 * Builds the boss's whole fight in its constructor as one ordered script: a hitbox and movement
 * settings, an entrance, a gate escort, then two phases. Each phase is bracketed by beginPhase and
 * endPhase and followed by nextPhase. Both phases loop a RandomSelector over lanes, which are
 * ActionSequences of wander steps, pauses and Runnable or Task helpers. Every helper shares one
 * BombPatterns instance to look up bomb settings, specs and patterns. The helpers are all built
 * before the phase that queues them, and the defeat effect is set last.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.ActionSequence;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.RandomSelector;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.constants.Anchors;
import com.symeto.SymeTo.constants.BombSpec;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.layout.AimMode;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.enemy.minion.Minion;

public final class BossSpellCard extends SpellCardAttack {
	/**
	 * Gets the same value as direction through the chained assignment in the constructor.
	 */
	private int bulletSize;

	public BossSpellCard(GameScreen screen0, final GameStage stage0) {
		super(screen0, stage0);
		final GameScreen screen = screen0;
		final GameStage stage = stage0;

		// The one BombPatterns built from this boss's actions is passed to every spawner and task
		// below, so all of them read bomb data from the same source.
		final BombPatterns p = new BombPatterns(screen, stage, this.actions);

		//碰撞體積
		Circle box = screen.world.hitboxes.create(this);
		// The circle comes from the world's hitbox pool for this boss, gets radius 15, and only
		// then is attached by setHitbox.
		box.radius = 15.0f;
		setHitbox(box);
		
		//待機時間
		this.initIdle();
		
		//刺激動作
		this.initReaction();
		
		//預備動畫
		this.setAnimation(this.resources.animations.standby.loop);
		
		//方位
		this.setOrientation(5.0f);
		
		//移速
		this.moveSpeed = 40.0f;
		
		//角方向
		this.direction = this.bulletSize = GameConstants.BOSS_DIRECTION;
		
		//不修移速
		this.autoSpeed = false;
		
		//不修角方向
		this.lockDirection = true;
		
		//轉身速度
		this.turnSpeed = 5.0f;
		
		//進場動作
		
		//是否在視窗內
		if(stage.onScreenEntry) {
			// The boss is placed at the screen anchor first only when the stage asks for an
			// on-screen entry; the aim and eased placement below run in both cases.
			this.placeOnScreen(Anchors.SCREEN, 40.0f);
		}
		this.aimEntry(40.0f, stage.entryX, AimMode.PLAYER, 5.0f);
		this.placeEased(Anchors.SCREEN, com.badlogic.gdx.math.Interpolation.f);
		
		this.beginEntrance();
		
		this.queue(this.setup.entrance.enter(this, 25.0f, 10, com.badlogic.gdx.math.Interpolation.d));
		
		this.beginApproach();
		
		// The entrance, between beginEntrance and endEntrance, is an enter step followed by a sway
		// left, a 10-frame wait, a sway right and another 10-frame wait.
		this.queue(this.actions.motions.swayLeft(this, 15.0f, 30, com.badlogic.gdx.math.Interpolation.d));
		this.waitFrames(10);
		this.queue(this.actions.motions.swayRight(this, 15.0f, 30, com.badlogic.gdx.math.Interpolation.d));
		this.waitFrames(10);
		
		this.endEntrance();
		
		//炸彈門
		this.queue(this.setup.escorts.spawn(this, new Minion(screen, stage, BombSpec.Presets.GATE, this), 50f));
		
		// first phase: random bombs from the side or cross/diagonal rings
		LaserBombSpawner spawnerA = new LaserBombSpawner( this, stage, screen, p);
		CrossDiagonalSequence spawnerB = new CrossDiagonalSequence( this, screen, p, stage);
		
		// laneA wanders into the side area, pauses 15, runs LaserBombSpawner and pauses 15. laneB
		// does the same with the top area and CrossDiagonalSequence.
		ActionSequence laneA = new ActionSequence(this);
		laneA.then(this.deferred.steps.wanderIn(this, stage.areas.side, 100.0f, 5.0f));
		laneA.pause(15);
		laneA.then(spawnerA);
		laneA.pause(15);
		
		ActionSequence laneB = new ActionSequence(this);
		laneB.then(this.deferred.steps.wanderIn(this, stage.areas.top, 100.0f, 5.0f));
		laneB.pause(15);
		laneB.then(spawnerB);
		laneB.pause(15);
		
		// On each pass of the phase-one loop, screen.random picks one of these two lanes.
		RandomSelector melee = new RandomSelector(screen.random, true);
		melee.addOption(laneA);
		melee.addOption(laneB);
		
		//中間位置
		this.setHome(stage.points.center);
		
		//面向上
		this.facingDown = false;
		
		// Phase one gets times 3000 and 10000; phase two below uses 10000 for both.
		this.setPhaseTimes(3000, 10000);
		
		this.beginPhase();
		
		this.spells.cards.declare(this);
		
		this.queue(this.actions.patterns.loop(this, melee));
		
		this.endPhase();
		
		this.nextPhase();
		
		// second phase: named spell card
		a_2<BombPatterns.BombType> lanesTypeC = new a_2<>();
		lanesTypeC.a(BombPatterns.BombType.STAR_LASER);
		lanesTypeC.a(BombPatterns.BombType.RANDOM_DANMAKU);
		
		HorizontalStarRunner laneC = new HorizontalStarRunner( this, p, screen, lanesTypeC, stage);
		
		// p3 starts true and is shared by the two star tasks. StarFanTask overwrites it with a
		// random value on each run and StarRowTask only reads it, so the row always moves along
		// the other axis from the fan.
		BooleanState p3 = new BooleanState( true);
		StarFanTask laneD = new StarFanTask( this, stage, p3, screen, p);
		
		StarRowTask laneE = new StarRowTask( this, stage, screen, p, p3);
		
		// laneF starts laneD before laneE. This order matters because laneE reads the flag that
		// laneD has just set.
		RetireSequence laneF = new RetireSequence( this, screen, laneD, laneE);
		
		
		BombPatterns.BombType type;
		
		// type is reused: each task and sequence pair copies the enum value current when it is
		// built, so setting HORIZONTAL_LASER later leaves the vertical pair unchanged.
		type = BombPatterns.BombType.VERTICAL_LASER;
		VerticalLaserTask laneG = new VerticalLaserTask( this, stage, screen, p, type);
		// Each sweep sequence is handed its matching single-bomb task to repeat at every sweep;
		// laneJ gets laneI in the same way.
		VerticalLaserSequence laneH = new VerticalLaserSequence( this, stage, screen, p, type, laneG);
		
		type = BombPatterns.BombType.HORIZONTAL_LASER;
		HorizontalLaserTask laneI = new HorizontalLaserTask( this, stage, screen, p, type);
		HorizontalLaserSequence laneJ = new HorizontalLaserSequence( this, stage, screen, p, type, laneI);
		
		ActionSequence laneK = new ActionSequence(this);
		laneK.then(laneC);
		laneK.pause(10);
		laneK.then(this.deferred.steps.wanderIn(this, stage.areas.side, 100.0f, 5.0f));
		laneK.pause(30);
		
		ActionSequence laneL = new ActionSequence(this);
		laneL.then(laneH);
		laneL.pause(50);
		
		ActionSequence laneM = new ActionSequence(this);
		laneM.then(laneJ);
		laneM.pause(50);
		
		RandomSelector laneN = new RandomSelector(screen.random, true);
		laneN.addOption(laneL);
		laneN.addOption(laneM);
		
		ActionSequence laneO = new ActionSequence(this);
		// laneO casts on the boss itself with the retire sequence laneF as the final argument,
		// waits 200 frames, then runs one randomly chosen laser sweep, vertical (laneL) or
		// horizontal (laneM).
		laneO.then(this.deferred.steps.castSelf(this, false, 2, AngleCache.STILL, true, laneF));
		laneO.pause(200);
		laneO.then(laneN);
		
		// Each pass of phase two runs either the star-triangle lane laneK or the retire-and-sweep
		// lane laneO.
		RandomSelector divineSpirit = new RandomSelector(screen.random, true);
		divineSpirit.addOption(laneK);
		divineSpirit.addOption(laneO);
		
		this.setPhaseTimes(10000, 10000);
		
		this.beginPhase();
		
		// Unlike phase one's plain declare, this declaration carries a title taken from
		// stage.texts.get(0, 25) and placed at the TITLE anchor.
		this.spells.cards.declareTitled(this, stage, stage.texts.get(0, 25), Anchors.TITLE);
		
		this.queue(this.actions.patterns.loop(this, divineSpirit));
		
		this.endPhase();
		
		this.nextPhase();
		
		this.setDefeatEffect(50, 1000, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.graphics.Color.a, this.resources.audio.defeatCry, this.resources.audio.defeatBlast);
	}
}
