/*
 * Scripts a stage. onPrepare sets its pacing, creators, spell count, bullet style and intro
 * effect, and buildExtra defines the enemy pools and the phase timeline. Each PoolFactory builds
 * one enemy type in newObject and configures it in reset with the shared CharacterColors. The
 * timeline is a run of phases: each adds motions to emitter, a spawn from one factory, a placement
 * rule and a wait. spreadTask is handed to the spiral wave enemies and spawns five swinging,
 * wandering enemies around a given parent.
 */
package com.symeto.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.RandomSpread;
import com.symeto.SymeTo.common.CharacterColors;
import com.symeto.SymeTo.common.Transition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.logic.actions.spawn.Emitter;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.objects.style.palette.ColorIds;

public final class LevelScript extends BasePanel {

	public LevelScript(CharacterFactory levelFactory) {
		super(levelFactory);
	}

	@Override
	public final void onPrepare() {
		timeScale = 1f;
		addCreator(game.assets.colors.lightGreen);
		addCreator(Transition.Tint.green);
		int color = ColorIds.GREEN;
		spellCount = 3;

		ready = true;
		speedFactor = 0.4f;
		bulletStyle = game.assets.effects.shot;
		addEffect(game.assets.effects.intro, 35);
	}

	@Override
	public final void buildExtra() {
		final CharacterColors dialogText = CharacterColors.TEXT;
		final CharacterColors mainColor = CharacterColors.MAIN;
		// conf1 is one swing configuration shared by every enemy spreadTask spawns. Its two
		// durations are overwritten before each swing call, and its callback stays null.
		final Emitter.Configuration conf1 = new Emitter.Configuration();
		conf1.amplitude = 50;
		conf1.firstDuration = 7;
		conf1.secondDuration = 7;
		conf1.firstInterpolation = Interpolation.f;
		conf1.secondInterpolation = Interpolation.e;
		conf1.callback = null;
		final LevelScript script = this;
		//@formatter:off
		final PooledTask spreadTask = new PooledTask() {
			// angle is drawn at random once per task object and persists across dispatch calls.
			// Five steps of 72 add up to 360, so each call starts from the same base direction,
			// with fresh jitter of up to 10 degrees per enemy.
			private float angle = script.game.inputHandler.randomFloat(0f, 360f);
			private int count = 5;
			private Vector2 offset = new Vector2();

			@Override
			public final void dispatch(Bullet2 parent) {
				// five enemies fanned out 72 degrees apart around the parent
				for (int n = 0; n < 5; ++n) {
					final SpiralPattern enemy = new SpiralPattern(script.game, script);
					// Each enemy gets a wander motion (300, true, 100) and no finish Runnable, and
					// starts at the parent's position.
					enemy.setMotion(script.spawner.randomMoves.wander(enemy, 300, true, 100.0f));
					enemy.setOnFinish((Runnable) null);
					enemy.setPosition(parent.position);

					// offset is rebuilt for each enemy through a, c and d, using a random 50 to
					// 100 and the current angle plus jitter. Its a and b fields then feed moveBy.
					offset.a(1.0f, 0.0f);
					offset.c(script.game.inputHandler.randomFloat(50.0f, 100.0f));
					offset.d(angle + script.game.inputHandler.randomFloat(-10.0f, 10.0f));

					// The random duration is used three times: as the lifetime, split between the
					// swing's two halves, and as moveBy's length. For 25, firstDuration is 25 / 2
					// = 12 by integer division and secondDuration is 13, so the halves always sum
					// to the duration.
					int duration = script.game.inputHandler.randomInt(20, 30);
					enemy.setLifetime(duration);
					conf1.firstDuration = duration / 2;
					conf1.secondDuration = duration - conf1.firstDuration;
					enemy.beginSequence();
					enemy.paths.moves.swing(enemy, conf1);
					enemy.endSequence();

					enemy.addAction(script.movers.linear.moveBy(enemy, offset.a, offset.b, duration, Interpolation.a));
					spawn(enemy);
					angle += 72f;
				}
			}
		};
		PoolFactory shotFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new IntegerShotSpell(script.game, script);
			}

			// reset receives the pool index: even indices pass true and odd ones pass false, so
			// consecutive shot enemies alternate that flag.
			@Override
			public final void reset(PatternEnemy object, int index) {
				((IntegerShotSpell) object).setup(dialogText, Boolean.valueOf(index % 2 == 0));
			}
		};
		PoolFactory scatterFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new ScatterPattern(script.game, script);
			}

			@Override
			public final void reset(PatternEnemy object, int index) {
				((ScatterPattern) object).setup(dialogText, mainColor);
			}
		};
		PoolFactory burstFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new MultiBurstSpell(script.game, script);
			}

			@Override
			public final void reset(PatternEnemy object, int index) {
				((MultiBurstSpell) object).setup(dialogText);
			}
		};
		PoolFactory spiralFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new SpiralWaveSpell(script.game, script);
			}

			// Every spiral wave enemy receives the same spreadTask instance, so they share its
			// angle field, its offset vector and conf1.
			@Override
			public final void reset(PatternEnemy object, int index) {
				((SpiralWaveSpell) object).setup(dialogText, spreadTask);
			}
		};
		PoolFactory waveFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new DelayedWaveSpell(script.game, script);
			}

			@Override
			public final void reset(PatternEnemy object, int index) {
				((DelayedWaveSpell) object).setup(dialogText);
			}
		};
		PoolFactory aimedFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new AimedBurstSpell(script.game, script);
			}

			@Override
			public final void reset(PatternEnemy object, int index) {
				((AimedBurstSpell) object).setup(mainColor);
			}
		};
		PoolFactory radialFactory = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new RadialBurstPattern(script.game, script);
			}

			@Override
			public final void reset(PatternEnemy object, int index) {
				((RadialBurstPattern) object).setup(mainColor);
			}
		};
		// A phase adds its motions first, then the spawn. Next comes the line, range, cycle or
		// origin that places the spawned enemies, then waitFrames before endPhase.
		beginPhase();
		emitter.addMotion(moves.moveTo(0.0f, 300.0f, 30, 40, Interpolation.f));
		emitter.addExitMotion(moves.moveVertical(-300.0f, 30, 80, Interpolation.e));
		emitter.spawn(shotFactory, 5, 30, 1, 0);
		emitter.setLine(spawnPoints.top5, spawnPoints.top22);
		waitFrames(160);
		endPhase();
		// This phase has two spawns. Burst enemies come from side22 to side20 flying at 0, and
		// scatter enemies come from side7 to side5 flying at 180; a later phase mirrors these
		// sides and angles.
		emitter.addMotion(moves.fly(10.0f, 2.5f, 0.0f, 20, 0));
		emitter.spawn(burstFactory, 7, 35, 1, 0, 60);
		emitter.setLine(spawnPoints.side22, spawnPoints.side20);
		emitter.addMotion(moves.fly(10.0f, 2.5f, 180.0f, 20, 0));
		emitter.spawn(scatterFactory, 7, 35, 1, 0);
		emitter.setLine(spawnPoints.side7, spawnPoints.side5);
		waitFrames(160);
		endPhase();
		emitter.addMotion(moves.wander(300, true, 100.0f));
		// The spiral wave count comes from select(4, 5, 6). Enemies are placed in a random range
		// between top3 and top24 rather than along a line.
		emitter.spawn(spiralFactory, select(4, 5, 6).intValue(), 20, 1, 0);
		emitter.setRandomRange(spawnPoints.top3, spawnPoints.top24);
		waitFrames(200);
		endPhase();
		emitter.addMotion(moves.fly(10.0f, 2.5f, 180.0f, 20, 0));
		emitter.spawn(burstFactory, 7, 35, 1, 0, 60);
		emitter.setLine(spawnPoints.side9, spawnPoints.side7);
		emitter.addMotion(moves.fly(10.0f, 2.5f, 0.0f, 20, 0));
		emitter.spawn(scatterFactory, 7, 35, 1, 0);
		emitter.setLine(spawnPoints.side20, spawnPoints.side18);
		waitFrames(200);
		endPhase();
		// The three wave phases spawn 1, 2 and then 3 enemies. Each exit move's vertical distance
		// is the negative of its moveTo height: 400, 350 and 300.
		emitter.addMotion(moves.moveTo(0.0f, 400.0f, 60, 70, Interpolation.f));
		emitter.addExitMotion(moves.moveVertical(-400.0f, 80, 100, Interpolation.e));
		emitter.spawn(waveFactory, 1, 0, 1, 0);
		emitter.setLine(spawnPoints.top7, spawnPoints.top20);
		waitFrames(80);
		endPhase();
		emitter.addMotion(moves.moveTo(0.0f, 350.0f, 60, 70, Interpolation.f));
		emitter.addExitMotion(moves.moveVertical(-350.0f, 80, 100, Interpolation.e));
		emitter.spawn(waveFactory, 2, 0, 1, 0);
		emitter.setLine(spawnPoints.top7, spawnPoints.top20);
		waitFrames(80);
		endPhase();
		emitter.addMotion(moves.moveTo(0.0f, 300.0f, 60, 70, Interpolation.f));
		emitter.addExitMotion(moves.moveVertical(-300.0f, 80, 100, Interpolation.e));
		emitter.spawn(waveFactory, 3, 0, 1, 0);
		emitter.setLine(spawnPoints.top7, spawnPoints.top20);
		waitFrames(200);
		endPhase();
		emitter.addMotion(moves.wander(300, true, 100.0f));
		emitter.spawn(spiralFactory, select(4, 5, 6).intValue(), 20, 1, 0);
		emitter.setRandomRange(spawnPoints.top3, spawnPoints.top24);
		waitFrames(150);
		endPhase();
		// The aimed burst phase pauses 30 on exit instead of moving away. Its wait of 500 is the
		// longest of the timeline.
		emitter.addMotion(moves.moveTo(0.0f, 300.0f, 100, 70, Interpolation.f));
		emitter.addExitMotion(moves.pause(30));
		emitter.spawn(aimedFactory, 1, 0, 1, 0);
		emitter.setLine(spawnPoints.top7, spawnPoints.top20);
		waitFrames(500);
		endPhase();
		// The random offsets of up to 3 degrees on both fly angles are drawn once, while
		// buildExtra runs, not per spawned enemy. setCycle then cycles through top22 and top5.
		emitter.addMotion(moves.fly(5.0f, 5.0f, game.inputHandler.randomFloat(-3.0f, 3.0f) + 240.0f, 30, 10));
		emitter.addMotion(moves.fly(5.0f, 5.0f, game.inputHandler.randomFloat(-3.0f, 3.0f) + 300.0f, 30, 10));
		emitter.spawn(radialFactory, 20, 20, 1, 0);
		emitter.setCycle(new CyclicList().add(spawnPoints.top22).add(spawnPoints.top5));
		waitFrames(250);
		endPhase();
		emitter.addMotion(moves.fly(10.0f, 2.5f, 0.0f, 20, 0));
		emitter.spawn(burstFactory, 7, 35, 1, 0, 60);
		emitter.setLine(spawnPoints.side22, spawnPoints.side20);
		// These scatter enemies fly at 270 and are placed around top13 by a RandomSpread of 100.
		emitter.addMotion(moves.fly(4.0f, 4.0f, 270.0f, 60, 60));
		emitter.spawn(scatterFactory, 5, 50, 1, 0);
		emitter.positionProvider = new RandomSpread(game, 100.0f);
		emitter.setOrigin(spawnPoints.top13);
		waitFrames(250);
		endPhase();
		emitter.addMotion(moves.wander(300, true, 100.0f));
		emitter.spawn(spiralFactory, select(4, 5, 6).intValue(), 10, 1, 0);
		emitter.setRandomRange(spawnPoints.top3, spawnPoints.top24);
		waitFrames(150);
		endPhase();
		emitter.addMotion(moves.fly(10.0f, 2.5f, 180.0f, 20, 0));
		emitter.spawn(burstFactory, 7, 35, 1, 0, 60);
		emitter.setLine(spawnPoints.side9, spawnPoints.side7);
		emitter.addMotion(moves.fly(4.0f, 4.0f, 270.0f, 60, 60));
		emitter.spawn(scatterFactory, 5, 50, 1, 0);
		emitter.positionProvider = new RandomSpread(game, 100.0f);
		emitter.setOrigin(spawnPoints.top13);
		waitFrames(350);
		// The final phase ends with endSequenceLoop instead of endPhase, after its 350-frame wait.
		endSequenceLoop();
		//@formatter:on
	}
}
