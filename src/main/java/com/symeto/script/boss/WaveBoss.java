/*
 * Boss enemy whose constructor sets up its stats, a HookRunner child, a spell cut-in and a fixed
 * attack script. The cut-in fires CutinAction, which runs a LaserWaveTask. The attack script runs
 * FanSpawner, RingSpawner three times, FourBurst twice and then ArcSpawner. Meanwhile WaveTask
 * sends out WaveShooters whose OnFinish fills the targets list that ArcSpawner reads. The three
 * rankAt values set the wave count, the cut-in length and the ring pair count.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.EntityList;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.symeto.shot.pattern.LaserShot.LaserParams;

public final class WaveBoss extends PlayerShip {
	/**
	 * Parent for the objects spawned by CutinAction and LaserWaveTask; it is stopped in onRemoved.
	 */
	Bullet2 runner;
	/**
	 * Set by CutinAction on each fire and also run by HookRunner.pause.
	 */
	Runnable onStartAction, onEndAction;

	public WaveBoss(final GameScreen screen, final GameStage stage, CharacterDef data, boolean variant) {
		super(screen, stage, data, variant);
		this.setKind(1);
		this.applyHealth(data);
		this.setupHitbox();
		this.setupSprite();
		this.applyPosition(data);
		this.applyScore(data);
		this.cullOffscreen = false;
		this.applyDrops(data);
		this.setSize(3);
		this.hitRadius = 20;
		this.layer = GameConstants.LAYER_ENEMY;
		this.applyColor(Color.A, data);

		final int aCL = this.rankAt(0),
				aCM = this.rankAt(2),
				aCR = this.rankAt(3);

		// HookRunner を設定
		this.runner = new HookRunner(this, screen, stage);
		this.runner.attachTo(this);
		this.runner.activate();

		// 開幕呼び出し
		this.addAction(this.actions.lifecycle.start(this.runner));

		// lBlue and lRed feed only LaserWaveTask, whose lead and third laser use lBlue and whose
		// middle follower uses lRed.
		final LaserParams lBlue, lRed;
		lBlue = new LaserParams();
		lBlue.speed = 70;
		lBlue.color = Palette.LASER;
		lBlue.layer = GameConstants.LAYER_LASER;
		lBlue.count = 0;
		lBlue.width = 0.3f;
		lBlue.angle = 0.4f;
		lBlue.fadeOut = false;
		lRed = new LaserParams();
		lRed.speed = 70;
		lRed.color = Palette.LASER;
		lRed.layer = GameConstants.LAYER_LASER;
		lRed.count = 0;
		lRed.width = 0.2f;
		lRed.angle = 0.2f;
		lRed.fadeOut = false;
		// カットイン呼び出し
		final int yBorder = aCM * 20 + 80;
		this.applyTimer(data);
		this.setTimeLimit(yBorder + 10 + 10 + 5);
		LaserWaveTask s = new LaserWaveTask(this, screen, lBlue, lRed, stage, data, yBorder);
		this.setIntro(new CutinAction(this, stage, screen, yBorder, s));

		// targets and flag are shared between WaveTask, which fills them through OnFinish, and
		// ArcSpawner, which reads targets.
		final EntityList targets = new EntityList();
		final BooleanState flag = new BooleanState(false);
		final LaserParams w$ = new LaserParams();
		w$.speed = 9;
		w$.color = Palette.WAVE;
		w$.layer = GameConstants.LAYER_BULLET;
		w$.count = 2;
		w$.width = 0;
		w$.angle = 0.4f;
		final LaserParams w$$ = new LaserParams();
		w$$.speed = 20;
		w$$.color = Palette.FAN;
		w$$.layer = GameConstants.BULLET_LAYER_BACK;
		w$$.count = 3;
		w$$.width = 0;
		w$$.angle = 0.4f;
		final LaserParams c = new LaserParams();
		c.speed = 5;
		c.color = Palette.LASER;
		c.layer = GameConstants.LAYER_BULLET;
		c.count = 2;
		c.width = 0;
		c.angle = 0.4f;
		final LaserParams ringB = new LaserParams();
		// ringB and ringI become ArcSpawner's lead and trailing params; ringB.speed 12 is where
		// the trailing speed blend starts.
		ringB.speed = 12;
		ringB.color = Color.e;
		ringB.layer = GameConstants.LAYER_BULLET;
		ringB.count = 15;
		ringB.width = 0;
		ringB.angle = 0.4f;
		final LaserParams ringI = new LaserParams();
		ringI.speed = 10;
		ringI.color = Color.e;
		ringI.layer = GameConstants.LAYER_BULLET;
		ringI.count = 0;
		ringI.width = 0;
		ringI.angle = 0.4f;

		final WaveTask task$ = new WaveTask(this, aCL, screen, stage, targets, flag);
		// With aCL zero no WaveTask runs, so targets stays empty and the ArcSpawner phase spawns
		// nothing.
		if (aCL > 0) {
			this.addAction(this.actions.lifecycle.run(task$));
		}

		final RingSpawner spawner = new RingSpawner(this, aCR, screen, stage, data, c);
		final FourBurst burst = new FourBurst(this, screen, stage, data, w$);
		final ArcSpawner arcs = new ArcSpawner(this, screen, stage, targets, data, ringB, ringI);
		final FanSpawner fan = new FanSpawner(this, screen, stage, data, w$$);

		this.beginPhase();
		this.delay(10);  addAction(this.bulletActions.lifecycle.run(fan));
		this.endPhase();

		this.beginPhase();
		this.delay(2);  addAction(this.bulletActions.lifecycle.run(spawner));
		this.delay(2);  addAction(this.bulletActions.lifecycle.run(spawner));
		this.delay(1);  addAction(this.bulletActions.lifecycle.run(spawner));
		this.endPhase();

		this.beginPhase();
		this.delay(2);  addAction(this.bulletActions.lifecycle.run(burst));
		this.delay(1);  addAction(this.bulletActions.lifecycle.run(burst));
		this.endPhase();

		this.beginPhase();
		this.delay(30);  addAction(this.bulletActions.lifecycle.run(arcs));
		this.endPhase();

		// カットイン用の処理
		this.setVulnerable(false);
		this.addPortrait(this.resources.sprites.bossCutin, false);
		this.addPortrait(stage.cutinSprite, false);
		this.startSpell();
		this.startTimer();
		this.setDefeatListener(new EndHandler(this, stage, screen));
	}

	@Override
	public final void onRemoved() {
		this.runner.stop();
	}
}
