/*
 * Scripts a stage as a fixed timeline of enemy waves. onPrepare sets the time scale, background,
 * tint and entry effect. buildExtra defines six pooled enemy factories, then queues waves one
 * after another on sceneFactory. Each wave sets a label, entry and exit movements from renderer, a
 * spawner built on one factory, and spawn points from spawnManager, then waits a number of frames
 * before runPreRunnables closes it. The factory objects are shared by every wave that names them,
 * so state they hold, such as the circle spawner's flag, carries from one wave into the next.
 */
package com.symeto.boss.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public final class PatternScript extends BasePanel {
	public PatternScript(CharacterFactory game) {
		super(game);
	}

	@Override
	public final void onPrepare() {
		// Assigned explicitly so the stage starts at normal speed whatever value the field held
		// before.
		timeScale = 1.0F;
		setBackground(game.content.backgrounds.pattern3);
		setTint(Colors.BlueGrays.slateLight);
		ready = true;
		delay = 0.4F;
		// SpriteEffect passes 35 here for its own entry effect.
		playEffect(game.content.effects.pattern3Entry, 60);
	}

	@Override
	public final void buildExtra() {
		ColorScheme circlePalette = ColorScheme.CIRCLE_PALETTE;
		ColorScheme shooterPalette = ColorScheme.SHOOTER_PALETTE;
		ColorScheme sparePalette = ColorScheme.SPARE_PALETTE;
		// Inside the anonymous factories below, this means the factory itself, so the stage is
		// reached through this alias to get pattern.game and pass the stage to each enemy.
		PatternScript pattern = this;
		// Each factory builds one enemy kind, and its reset applies a palette to that enemy. The
		// shooter kinds take shooterPalette; the circle and spinner kinds take circlePalette.
		// The wave labels' kinds: chasing shooter = AimedRingSpell, gradual circle creator =
		// SpiralBurstSpell, random shooter = WaveSpinSpell, near change circle creator =
		// RingShotSpell, directed spinner = SpiralSpell.
		PoolFactory chaser = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				// newObject only constructs; no palette is set here, so an enemy gets its palette
				// only when reset runs on it.
				return new AimedRingSpell(pattern.game, pattern);
			}

			@Override
			public final void reset(PatternEnemy enemy, int index) {
				((AimedRingSpell) enemy).computeAspectScale(shooterPalette);
			}
		};
		PoolFactory circleCreator = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new SpiralBurstSpell(pattern.game, pattern);
			}

			@Override
			public final void reset(PatternEnemy enemy, int index) {
				((SpiralBurstSpell) enemy).perform(circlePalette);
			}
		};
		PoolFactory circleSpawner = new PoolFactory() {
			// flipped after every spawned enemy
			private boolean alternate = false;

			@Override
			public final PatternEnemy newObject() {
				return new CircleCreator(pattern.game, pattern);
			}

			@Override
			public final void reset(PatternEnemy enemy, int index) {
				((CircleCreator) enemy).buildWavePattern(circlePalette, this.alternate);
				// XOR with true toggles the flag. Starting from false, five reset calls pass
				// false, true, false, true, false and leave it true. The next circle creator wave
				// that uses this same factory therefore starts with true, not false.
				this.alternate ^= true;
			}
		};
		PoolFactory randomShooter = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new WaveSpinSpell(pattern.game, pattern);
			}

			@Override
			public final void reset(PatternEnemy enemy, int index) {
				((WaveSpinSpell) enemy).perform(shooterPalette);
			}
		};
		PoolFactory nearChanger = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new RingShotSpell(pattern.game, pattern);
			}

			@Override
			public final void reset(PatternEnemy enemy, int index) {
				((RingShotSpell) enemy).perform(circlePalette);
			}
		};
		PoolFactory spinner = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new SpiralSpell(pattern.game, pattern);
			}

			@Override
			public final void reset(PatternEnemy enemy, int index) {
				((SpiralSpell) enemy).computeAspectScale(circlePalette);
			}
		};
		// Queue the stage's enemy waves in order.
		this.runIdleRunnables();
		this.sceneFactory.label = "Chasing shooter from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 80, Interpolation.e));
		// Most waves pass 1 and 0 as the last two arguments. Only the random shooter from left (2,
		// 60) and the six-point side spinner wave (3, 40) use other values there.
		this.sceneFactory.setSpawner(chaser, 1, 0, 1, 0);
		this.sceneFactory.setSpawnPoint(this.spawnManager.topCenter);
		this.waitFrames(100);
		this.runPreRunnables();
		// The two side points are listed left then right. The entries (-200 then 200) and the
		// exits (180 then 0 degrees) that follow are added in the same order.
		CyclicList<Vector2> spawnPoints = new CyclicList();
		spawnPoints.add(this.spawnManager.leftSide);
		spawnPoints.add(this.spawnManager.rightSide);
		this.sceneFactory.label = "Gradual circle creator from sides";
		this.sceneFactory.addEntry(this.renderer.moveTo(-200.0F, 0.0F, 100, 100, Interpolation.f));
		this.sceneFactory.addEntry(this.renderer.moveTo(200.0F, 0.0F, 100, 100, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 180.0F, 60, 60, Interpolation.e));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 0.0F, 60, 60, Interpolation.e));
		this.sceneFactory.setSpawner(circleCreator, 2, 60, 1, 0);
		this.sceneFactory.setSpawnPointList(spawnPoints);
		this.waitFrames(200);
		this.runPreRunnables();
		this.sceneFactory.label = "Directed spinning from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 350.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 180.0F, 60, 100, Interpolation.e));
		this.sceneFactory.setSpawner(spinner, 5, 10, 1, 0);
		// Each spinner wave builds its own offset object with the same 50.0F, rather than relying
		// on one set by an earlier wave.
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		this.sceneFactory.setSpawnPoints(this.spawnManager.spinnerLeft, this.spawnManager.spinnerRight);
		this.waitFrames(100);
		this.runPreRunnables();
		this.sceneFactory.label = "Circle creator from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 80, Interpolation.e));
		// Uses the stateful circleSpawner, so the flag value this wave starts with depends on how
		// many resets earlier waves caused.
		this.sceneFactory.setSpawner(circleSpawner, 5, 15, 1, 0);
		this.sceneFactory.setSpawnPoints(this.spawnManager.circleLeft, this.spawnManager.circleRight);
		this.waitFrames(80);
		this.runPreRunnables();
		this.sceneFactory.label = "Near change circle creator";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 80, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 300, Interpolation.e));
		this.sceneFactory.setSpawner(nearChanger, 1, 0, 1, 0);
		this.sceneFactory.setSpawnPoint(this.spawnManager.topCenter);
		this.waitFrames(120);
		this.runPreRunnables();
		this.sceneFactory.label = "Directed spinning from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 350.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 180.0F, 60, 100, Interpolation.e));
		this.sceneFactory.setSpawner(spinner, 5, 10, 1, 0);
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		// Same setup as the earlier top spinner wave, but the spawn points are given right first,
		// mirroring it.
		this.sceneFactory.setSpawnPoints(this.spawnManager.spinnerRight, this.spawnManager.spinnerLeft);
		this.waitFrames(100);
		this.runPreRunnables();
		this.sceneFactory.label = "Circle creator from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 80, Interpolation.e));
		this.sceneFactory.setSpawner(circleSpawner, 5, 15, 1, 0);
		// Right-then-left, the mirror of the previous circle creator wave.
		this.sceneFactory.setSpawnPoints(this.spawnManager.circleRight, this.spawnManager.circleLeft);
		this.waitFrames(100);
		this.runPreRunnables();
		CyclicList<Vector2> spinnerPoints = new CyclicList();
		spinnerPoints.add(this.spawnManager.leftSide);
		spinnerPoints.add(this.spawnManager.rightSide);
		this.sceneFactory.label = "Directed spinning from sides";
		this.sceneFactory.addEntry(this.renderer.moveTo(-200.0F, 0.0F, 100, 100, Interpolation.f));
		this.sceneFactory.addEntry(this.renderer.moveTo(200.0F, 0.0F, 100, 100, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 180.0F, 60, 60, Interpolation.e));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 0.0F, 60, 60, Interpolation.e));
		this.sceneFactory.setSpawner(spinner, 2, 0, 1, 0);
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		this.sceneFactory.setSpawnPointList(spinnerPoints);
		this.waitFrames(60);
		this.runPreRunnables();
		this.sceneFactory.label = "Random shooter from left";
		this.sceneFactory.addEntry(this.renderer.wander(5.0F, 3.0F, 10.0F, 30, 60));
		this.sceneFactory.setSpawner(randomShooter, 2, 60, 2, 60);
		// A new list is built instead of clearing the old one, so the list object already handed
		// to setSpawnPointList for the side wave is left as it was.
		spawnPoints = new CyclicList();
		spawnPoints.add(this.spawnManager.leftUpper);
		spawnPoints.add(this.spawnManager.leftLower);
		this.sceneFactory.setSpawnPointList(spawnPoints);
		this.waitFrames(200);
		this.runPreRunnables();
		this.sceneFactory.label = "Circle creator from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 80, Interpolation.e));
		this.sceneFactory.setSpawner(circleSpawner, 5, 15, 1, 0);
		this.sceneFactory.setSpawnPoints(this.spawnManager.circleLeft, this.spawnManager.circleRight);
		this.waitFrames(120);
		this.runPreRunnables();
		this.sceneFactory.label = "Chasing shooter from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 80, Interpolation.e));
		this.sceneFactory.setSpawner(chaser, 2, 0, 1, 0);
		this.sceneFactory.setSpawnPoints(this.spawnManager.chaserLeft, this.spawnManager.chaserRight);
		this.waitFrames(60);
		this.runPreRunnables();
		// The six points alternate left and right while stepping from high to mid to low.
		CyclicList<Vector2> wavePoints = new CyclicList();
		wavePoints.add(this.spawnManager.sideLeftHigh);
		wavePoints.add(this.spawnManager.sideRightHigh);
		wavePoints.add(this.spawnManager.sideLeftMid);
		wavePoints.add(this.spawnManager.sideRightMid);
		wavePoints.add(this.spawnManager.sideLeftLow);
		wavePoints.add(this.spawnManager.sideRightLow);
		this.sceneFactory.label = "Directed spinning from sides";
		this.sceneFactory.addEntry(this.renderer.moveTo(-200.0F, 0.0F, 100, 100, Interpolation.f));
		this.sceneFactory.addEntry(this.renderer.moveTo(200.0F, 0.0F, 100, 100, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 180.0F, 60, 60, Interpolation.e));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 0.0F, 60, 60, Interpolation.e));
		this.sceneFactory.setSpawner(spinner, 2, 0, 3, 40);
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		this.sceneFactory.setSpawnPointList(wavePoints);
		this.waitFrames(60);
		this.runPreRunnables();
		this.sceneFactory.label = "Random shooter from right";
		// Same wander as the left wave except the third argument, 170.0F instead of 10.0F.
		this.sceneFactory.addEntry(this.renderer.wander(5.0F, 3.0F, 170.0F, 30, 60));
		this.sceneFactory.setSpawner(randomShooter, 2, 60, 1, 0);
		wavePoints = new CyclicList();
		wavePoints.add(this.spawnManager.rightUpper);
		wavePoints.add(this.spawnManager.rightLower);
		this.sceneFactory.setSpawnPointList(wavePoints);
		this.waitFrames(200);
		this.runPreRunnables();
		this.sceneFactory.label = "Near change circle creator";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 350.0F, 80, 80, Interpolation.f));
		// Unlike the earlier waves, this exit uses moveAtAngle with 3.0F, 90 degrees and
		// Interpolation.a.
		this.sceneFactory.addExit(this.renderer.moveAtAngle(3.0F, 90.0F, 100, 100, Interpolation.a));
		this.sceneFactory.setSpawner(nearChanger, 1, 0, 1, 0);
		this.sceneFactory.setSpawnPoint(this.spawnManager.topRight);
		// Only 20 frames, and no runPreRunnables follows, so the next wave is configured straight
		// after this one. The near change creator at top right and the gradual circle at top left
		// come almost together.
		this.waitFrames(20);
		this.sceneFactory.label = "Gradual circle from top left";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 350.0F, 80, 80, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(3.0F, 90.0F, 100, 100, Interpolation.a));
		this.sceneFactory.setSpawner(circleCreator, 1, 0, 1, 0);
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		this.sceneFactory.setSpawnPoint(this.spawnManager.topLeft);
		this.waitFrames(200);
		this.runPreRunnables();
		this.sceneFactory.label = "Gradual circle from top";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 400.0F, 60, 80, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveVertically(-400.0F, 120, 120, Interpolation.e));
		// Three circle creators over two points, gradualLeft then gradualRight.
		this.sceneFactory.setSpawner(circleCreator, 3, 60, 1, 0);
		this.sceneFactory.setSpawnPoints(this.spawnManager.gradualLeft, this.spawnManager.gradualRight);
		this.waitFrames(200);
		this.runPreRunnables();
		this.sceneFactory.label = "Random shooter from top left";
		this.sceneFactory.addEntry(this.renderer.wander(5.0F, 3.0F, 270.0F, 30, 60));
		// Three spawns across three top points: left, right, then centre.
		this.sceneFactory.setSpawner(randomShooter, 3, 120, 1, 0);
		wavePoints = new CyclicList();
		wavePoints.add(this.spawnManager.topLeft);
		wavePoints.add(this.spawnManager.topRight);
		wavePoints.add(this.spawnManager.topCenter);
		this.sceneFactory.setSpawnPointList(wavePoints);
		this.waitFrames(200);
		this.runPreRunnables();
		this.sceneFactory.label = "Near change circle creator";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 450.0F, 80, 80, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(3.0F, 90.0F, 100, 100, Interpolation.a));
		this.sceneFactory.setSpawner(nearChanger, 1, 0, 1, 0);
		this.sceneFactory.setSpawnPoint(this.spawnManager.topLeft);
		// Same short pairing as before, with the corners swapped: near change at top left, gradual
		// circle at top right.
		this.waitFrames(20);
		this.sceneFactory.label = "Gradual circle from top right";
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 450.0F, 80, 80, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(3.0F, 90.0F, 100, 100, Interpolation.a));
		this.sceneFactory.setSpawner(circleCreator, 1, 0, 1, 0);
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		this.sceneFactory.setSpawnPoint(this.spawnManager.topRight);
		this.waitFrames(100);
		this.runPreRunnables();
		this.sceneFactory.label = "Directed spinning from top";
		// The entry target is 250.0F here, lower than the 350.0F used by the earlier top spinner
		// waves.
		this.sceneFactory.addEntry(this.renderer.moveTo(0.0F, 250.0F, 60, 60, Interpolation.f));
		this.sceneFactory.addExit(this.renderer.moveAtAngle(5.0F, 180.0F, 60, 100, Interpolation.e));
		this.sceneFactory.setSpawner(spinner, 5, 10, 1, 0);
		this.sceneFactory.spawnOffset = new VerticalOffsetVector(this.game, 50.0F);
		this.sceneFactory.setSpawnPoints(this.spawnManager.spinnerRight, this.spawnManager.spinnerLeft);
		// At 300 frames this is the longest wait in the script. The final wave is then closed by
		// runPostRunnables instead of runPreRunnables.
		this.waitFrames(300);
		this.runPostRunnables();
	}

	// ---- this stage's setup names for GameStage's ----

	/** Shows the background effects (showEffect). */
	public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
		showEffect(background);
	}

	/** The background colour (setBackgroundColor). */
	public final void setTint(com.badlogic.gdx.graphics.Color color) {
		setBackgroundColor(color);
	}
}
