/*
 * Builds a boss spell as a ship whose spawners coordinate only through five shared BooleanState
 * flags and one shared TimedSet. The constructor builds every spawner, then registers
 * SequenceHandler as the start handler, SetFlagAction as the cast-end hook and ResetFlags as the
 * reset hook. It then opens three loops: straight ring waves, ring waves broadcast from the fans,
 * and per-frame scatter shots. s1 is the common block. SequenceHandler's start action raises it
 * and its end action lowers it, which halts ring and scatter spawning during the charge shot.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.Utils.conditions.AndCondition;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.Utils.conditions.NotCondition;
import com.symeto.SymeTo.Utils.conditions.OrCondition;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

public final class BossSpellPattern extends PlayerShip
{
	/**
	 * Runner that SequenceHandler attaches the charge shot to; its pause runs startAction and then
	 * endAction.
	 */
	Bullet2 patternRunner;
	/**
	 * Both stay null until SequenceHandler.run4 assigns them, which is why PatternRunner checks
	 * them for null.
	 */
	Runnable startAction;
	Runnable endAction;
	
	public BossSpellPattern(GameScreen g, GameStage s, CharacterDef c, boolean f) 
	{
		super(g, s, c, f);
		this.setLives(1);
		applySprite(c);
		resetHealth();
		resetTimer(); 
		
		applyHitbox(c);
		applyStats(c);
		this.completed = false;
		// Flag roles as wired below: s1 blocks every spawner, s2 is raised at cast end, s3 is
		// raised once a straight ring is out, s4 once fan rings are broadcast, and s5 once any fan
		// has reported in place.
		final BooleanState s1 = new BooleanState(false);
		final BooleanState s2 = new BooleanState(false);
		final BooleanState s3 = new BooleanState(false);
		final BooleanState s4 = new BooleanState(false);
		final BooleanState s5 = new BooleanState(false);
		// True while s2 is clear (from a reset until cast end) or while the s1 block is raised;
		// both kinds of ring wave receive it as their wait condition.
		final Condition condition1 = new OrCondition(new NotCondition(s2), s1);
		applyPortrait(c);
		setScale(3.0f);
		this.hitboxRadius = 20;
		renderLayer = GameConstants.BOSS_LAYER;
		applyAura(com.badlogic.gdx.graphics.Color.A, c);
		// Option 0 lengthens the charge delay, option 1 adds fans and widens the straight rings,
		// and option 2 turns on the bonus circle shots.
		final int waveLevel = this.getIntOption(0);
		final int fanLevel = this.getIntOption(1);
		final boolean hasBonus = this.getBoolOption(2);
		patternRunner = new PatternRunner(this, g, s);
		patternRunner.setParent(this);
		patternRunner.activateListeners();
		
		addAction(actions.spawner.spawn(patternRunner));
		LaserShot.LaserParams laserParams = new LaserShot.LaserParams();
		laserParams.speed = 12.0f;
		laserParams.color = Colors.black;
		laserParams.layer = GameConstants.BULLET_LAYER;
		laserParams.count = 15;
		laserParams.width = 0.0f;
		laserParams.angle = 0.5f;
		LaserShot.LaserParams laserParams3 = new LaserShot.LaserParams();
		laserParams3.speed = 10.0f;
		laserParams3.color = Colors.black;
		laserParams3.layer = GameConstants.BULLET_LAYER;
		laserParams3.count = 0;
		laserParams3.width = 0.0f;
		laserParams3.angle = 0.5f;
		LaserShot.LaserParams laserParams4 = new LaserShot.LaserParams();
		laserParams4.speed = 15.0f;
		laserParams4.color = Colors.white;
		laserParams4.layer = GameConstants.BULLET_LAYER;
		laserParams4.count = 15;
		laserParams4.width = 0.0f;
		laserParams4.angle = 1.0f;
		// For example, wave level 0 gives 80 frames and level 2 gives 120.
		final int spawnDelay = (waveLevel*20) + 80;
		// Neither task runs here; each bonus circle shot dispatches both from its own position.
		final ShotRingTask task = new ShotRingTask(this, g, s, c, laserParams, laserParams3);
		final InitialShotTask deadTask = new InitialShotTask(this, g, s);
		final CircleShotSpawner bonusSpawner = new CircleShotSpawner(this, g, s, c, laserParams4, task, deadTask);
		applyName(c);
		// Cast time is spawnDelay + 30, so 80 gives 110. That is one frame past the charge shot's
		// 10 + spawnDelay + 19 frames before its end action.
		setCastTime(spawnDelay + 10 + 20);
		// Passes s4 as the right flag, s3 as the left flag and s1 as the block flag.
		setStartHandler(new SequenceHandler(this, s, g, spawnDelay, s4, s3, s1, hasBonus, bonusSpawner));
		
		// FanUpdater fills this set with shooters that are in place, and RingWaveBroadcast reads
		// it.
		final TimedSet pool = new TimedSet();
		// s2 stays raised from cast end until the reset hook clears it together with s4 and s3.
		onCastEnd(new SetFlagAction(this, s2));
		
		onReset(new ResetFlags(this, s4, s3, s2));
		//the fan spawner
		final FanSpawner spawner1 = new FanSpawner(this, g, s, fanLevel, pool, s5);
		addAction(actions.spawner.runItem(spawner1));
		//the straight ring spawner
		final RingBurst.RingBurstConfig rConfig1 = new RingBurst.RingBurstConfig();
		rConfig1.origin = Interpolation.k_2;
		rConfig1.target = Interpolation.k_2;
		rConfig1.wait = 5;
		rConfig1.speed = 0.8f;
		// Fan level 2 gives radius 8 and width 14; the fan-reacting rings below stay fixed at 6
		// and 12.
		rConfig1.radius = fanLevel+6;
		rConfig1.width = fanLevel+12;
		rConfig1.layers = 4;
		rConfig1.color = GameConstants.BULLET_LAYER;
		//the ring that reacts to the fans
		final RingBurst.RingBurstConfig rConfig2 = new RingBurst.RingBurstConfig();
		rConfig2.origin = Interpolation.k_2;
		rConfig2.target = Interpolation.k_2;
		rConfig2.wait = 5;
		rConfig2.speed = 0.7f;
		rConfig2.radius = 6;
		rConfig2.width = 12;
		rConfig2.layers = 4;
		rConfig2.color = GameConstants.BULLET_LAYER;
		//the scatter shots
		LaserShot.LaserParams laserParams2 = new LaserShot.LaserParams();
		laserParams2.speed = 5.0f;
		laserParams2.color = Colors.alphaAsh;
		laserParams2.layer = GameConstants.BULLET_LAYER;
		laserParams2.count = 4;
		laserParams2.width = 0.0f;
		laserParams2.angle = 0.5f;
		final RingWaveSpawner ringSpawner = new RingWaveSpawner(this, s3, s1, g, s, rConfig1, condition1);
		
		final RingWaveBroadcast ringSpawner2 = new RingWaveBroadcast(this, s4, s1, s5, pool,
				g, s, rConfig2, condition1);
		final ScatterSpawner scatterSpawner = new ScatterSpawner(this, s1, g, s, c, laserParams2);
		//now the actual pattern
		beginLoop();
			// RingWaveSpawner raises s3 when it fires, so after one wave this loop waits until a
			// reset or the start action clears s3 again.
			addCondition(new AndCondition(new NotCondition(s3), new NotCondition(s1)));
			//the ring spawner
			waitFrames(20);
				addAction(sequence.tasks.run(ringSpawner));
			endLoop();
			
		
		//the spawner for the ring that reacts to the fans
			beginLoop();
				// Same gating with s4 in place of s3. It also needs s5, so nothing is broadcast
				// before at least one fan has reported in place.
				addCondition(new AndCondition(new AndCondition(new NotCondition(s4), 
						new NotCondition(s1)), s5));
				waitFrames(20);
					addAction(sequence.tasks.run(ringSpawner2));
			
			endLoop();
			//the scatter spawner, every frame
			beginLoop();
				// No gate here; ScatterSpawner checks s1 itself and skips its frame while the
				// block is raised.
				waitFrames(1);
					addAction(sequence.tasks.run(scatterSpawner));
			endLoop();
		
			setCollidable(false);
			trackCounter(stats.counters.spellCounter, false);
			trackCounter(s.unusedCounter, false);
			finishSetup();
			beginPattern();
			// EndCallback tears the spell down on defeat.
			setDefeatCallback(new EndCallback(this, s, g));
	}
	
	
	
	/** The reset hook: the action runs each time the ship's sequences step from active to idle (the preActions), the other side of onCastEnd. */
	public void onReset(Runnable action)
	{
		addPreAction(action);
	}
	
	/** Gates the open loop on condition: each pass waits until it holds (waitUntil). */
	public void addCondition(Condition condition)
	{
		waitUntil(condition);
	}
	
	@Override
	public final void draw(m batch)
	{
		// GL_ONE_MINUS_DST_COLOR, GL_ONE_MINUS_SRC_ALPHA
		batch.a(775, 771);
		// The blend set just above applies to this draw; the call after it restores standard alpha
		// blending for later draws in the batch.
		super.draw(batch);
		// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		batch.a(770, 771);
	}
	
	@Override
	public final void onStart()
	{
		// Starts the runner that holds the charge shot, so its pause can later fire the start and
		// end actions.
		patternRunner.activate();
	}

}
