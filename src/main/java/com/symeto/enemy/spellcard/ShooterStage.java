/*
 * Defines one scrolling stage: onPrepare sets the music, tint, level 3, fog, background and an
 * overlay, and buildExtra scripts thirteen enemy waves in order. Each wave is filled in on the
 * shared wave field with a name, entry and exit paths, and a spawn call using one of six pool
 * factories. Some waves also get an offset and jitter, and each gets its spawn positions, then a
 * frame wait and nextWave. Each factory creates one spellcard enemy type bound to this stage and
 * calls its build method on reset, which ties each enemy type to one color scheme. The script runs
 * between beginWaves and endWaves, and the last wave closes with endWaves instead of nextWave.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.SpawnList;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.style.Tint;
import com.symeto.SymeTo.bullet.layer.BulletLayer;

/// <summary>
/// Stage script: a sequence of enemy waves entering from the top and the sides.
/// </summary>
public final class ShooterStage extends BasePanel {

    public ShooterStage(CharacterFactory factory) { super(factory); }

    /**
     * Sets the stage's display state before any wave runs; since the enemies get this stage as
     * their scene, level 3 is the value they pass to setLevel(scene.level) during build.
     */
    @Override public final void onPrepare() {
		scrollSpeed = 1.0F;
		setMusic(game.assets.music.stageTheme);
		setBackgroundTint(Tint.Background.DEFAULT);
		int defaultLayer = BulletLayer.DEFAULT;
		level = 3;
		scrolling = true;
		fogAlpha = 0.4F;
		backgroundTexture = game.assets.textures.background;
		addOverlay(game.assets.textures.overlay, 35);
	}

	@Override
	public final void buildExtra() {
		// The color schemes are read once and captured by the factories: the fan enemy gets
		// accent, the creator gets secondary, and the ray, burst, circle and constant enemies get
		// primary.
		final ColorScheme secondary = ColorScheme.SECONDARY;
		final ColorScheme primary = ColorScheme.PRIMARY;
		final ColorScheme accent = ColorScheme.ACCENT;
		final ShooterStage self = this;

		// Each factory's newObject makes a fresh enemy with this stage as its scene, and reset
		// casts to that same class and rebuilds it, so a factory must only be handed its own
		// enemies; the ver argument is not read.
		PoolFactory fanFactory = new PoolFactory() {
			@Override
			public PatternEnemy newObject() { return new AimedFanSpell(self.game, self); }
			@Override
			public void reset(PatternEnemy _obj, int ver) { ((AimedFanSpell)_obj).build(accent); }
		};
		PoolFactory rayFactory = new PoolFactory() {
			@Override
			public PatternEnemy newObject() { return new RaySpell(self.game, self); }
			@Override
			public void reset(PatternEnemy _obj, int ver) { ((RaySpell)_obj).build(primary); }
		};
		PoolFactory burstFactory = new PoolFactory() {
			@Override
			public PatternEnemy newObject() { return new BurstShotSpell(self.game, self); }
			@Override
			public void reset(PatternEnemy _obj, int ver) { ((BurstShotSpell)_obj).build(primary); }
		};
		PoolFactory creatorFactory = new PoolFactory() {
			@Override
			public PatternEnemy newObject() { return new ShooterCreatorSpell(self.game, self); }
			@Override
			public void reset(PatternEnemy _obj, int ver) { ((ShooterCreatorSpell)_obj).build(secondary); }
		};
		PoolFactory circleFactory = new PoolFactory() {
			@Override
			public PatternEnemy newObject() { return new CircleShooterSpell(self.game, self); }
			@Override
			public void reset(PatternEnemy _obj, int ver) { ((CircleShooterSpell)_obj).build(primary); }
		};
		PoolFactory constantFactory = new PoolFactory() {
			@Override
			public PatternEnemy newObject() { return new ConstantShooterSpell(self.game, self); }
			@Override
			public void reset(PatternEnemy _obj, int ver) { ((ConstantShooterSpell)_obj).build(primary); }
		};

		// beginWaves opens the wave script; after it, each block fills in the current wave and
		// nextWave moves on to the next.
		beginWaves();
		wave.name = "Top directed shooters";

		wave.addEntryPath(paths.enter((float) 0, (float) 350, 100, 40, Interpolation.f));
		wave.addExitPath(paths.exit((float) 5, (float) 180, 60, 60, Interpolation.e));

		wave.spawn(fanFactory, 5, 50, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 50f);
		wave.jitter = new RandomFloat(this.game, -5f, 5f);
		wave.spawnBetween(points.topLeft, points.topRight);
		waitFrames(100);
		nextWave();

		wave.name = "Rays creator from the left and right";

		// The two entry paths, at 0 and 180 degrees, pair with the two side spawn points in the
		// SpawnList below.
		wave.addEntryPath(paths.straight((float) 10, (float) 0, (float) 0, 40, 40));
		wave.addEntryPath(paths.straight((float) 10, (float) 0, (float) 180, 40, 40));

		wave.addExitPath(paths.exit((float) 5, (float) 90, 60, 60, Interpolation.e));

		wave.spawn(rayFactory, 2, 100, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 100f);
		wave.jitter = new RandomFloat(this.game, -5f, 5f);

		// This wave uses an explicit SpawnList instead of spawnBetween, so its enemies appear at
		// these fixed points.
		SpawnList<Vector2> s2 = new SpawnList<Vector2>();
		s2.add(points.leftSide);
		s2.add(points.rightSide);
		wave.setSpawnPoints(s2);
		waitFrames(100);
		nextWave();

		wave.name = "Many zakko From top";

		wave.addEntryPath(paths.straight((float) 5, (float) 5, (float) 270, 40, 0));

		// This burst block appears three times in the script, unchanged; on the first three
		// settings these enemies fire nothing at all, and on the fourth they matter only through
		// their death follow-ups.
		wave.spawn(burstFactory, 30, 5, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 50f);
		wave.jitter = new RandomFloat(this.game, -5f, 5f);
		wave.spawnBetween(points.topLeft, points.topRight);
		waitFrames(100);
		nextWave();

		wave.name = "Constant Shooter from the left and right";

		wave.addEntryPath(paths.straight((float) 5, (float) 3, (float) 270, 40, 40));

		// This block and the later creator block from the top share the same upper spawn points
		// and the same path, and differ only in the spawn call's third argument: 200 here, 0
		// there.
		wave.spawn(creatorFactory, 2, 200, 1, 0);

		SpawnList<Vector2> s4 = new SpawnList<Vector2>();
		s4.add(points.upperLeft);
		s4.add(points.upperRight);
		wave.setSpawnPoints(s4);
		waitFrames(100);
		nextWave();

		wave.name = "Many zakko From top";

		wave.addEntryPath(paths.straight((float) 5, (float) 5, (float) 270, 40, 0));

		wave.spawn(burstFactory, 30, 5, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 50f);
		wave.jitter = new RandomFloat(this.game, -5f, 5f);
		wave.spawnBetween(points.topLeft, points.topRight);
		waitFrames(100);
		nextWave();

		wave.name = "Constant Shooter creator from top";

		wave.addEntryPath(paths.straight((float) 5, (float) 3, (float) 270, 40, 40));

		wave.spawn(creatorFactory, 2, 0, 1, 0);

		SpawnList<Vector2> s7 = new SpawnList<Vector2>();
		s7.add(points.upperLeft);
		s7.add(points.upperRight);
		wave.setSpawnPoints(s7);
		waitFrames(100);
		nextWave();

		wave.name = "Rays creator from the center";

		wave.addEntryPath(paths.straight((float) 10, (float) 2, (float) 270, 40, 40));

		wave.spawn(rayFactory, 1, 0, 1, 0);

		// A one-element SpawnList places the ray enemy at points.center.
		SpawnList<Vector2> s10 = new SpawnList<Vector2>();
		s10.add(points.center);
		wave.setSpawnPoints(s10);
		waitFrames(100);
		nextWave();

		wave.name = "Circle Shooters from the top";

		wave.addEntryPath(paths.enter((float) 0, (float) 300, 80, 80, Interpolation.f));
		wave.addExitPath(paths.sweep((float) -300, 80, 60, Interpolation.e));

		wave.spawn(circleFactory, 4, 60, 1, 0);

		wave.spawnBetween(points.upperLeft, points.upperRight);
		waitFrames(100);
		nextWave();

		wave.name = "Many zakko From top";

		wave.addEntryPath(paths.straight((float) 5, (float) 5, (float) 270, 40, 0));

		wave.spawn(burstFactory, 30, 5, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 50f);
		wave.jitter = new RandomFloat(this.game, -5f, 5f);
		wave.spawnBetween(points.topLeft, points.topRight);
		waitFrames(100);
		nextWave();

		wave.name = "Constant Shooter from the top";

		wave.addEntryPath(paths.straight((float) 10, (float) 0, (float) 270, 60, 60));

		wave.addExitPath(paths.exit((float) 3, (float) 270, 60, 30, Interpolation.a));

		// The two constant shooter blocks are identical, and each is followed by a longer wait of
		// 160 frames instead of 100.
		wave.spawn(constantFactory, 10, 30, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 100f);
		wave.spawnBetween(points.farLeft, points.farRight);
		waitFrames(160);
		nextWave();

		wave.name = "Rays creator from the top";

		wave.addEntryPath(paths.straight((float) 10, (float) 2, (float) 270, 40, 40));

		wave.addExitPath(paths.exit((float) 5, (float) 180, 120, 60, Interpolation.a));

		wave.spawn(rayFactory, 3, 50, 1, 0);

		// This wave uses spawnAlong instead of spawnBetween, and its 200-frame wait is the longest
		// in the script.
		wave.spawnAlong(points.topCenterLeft, points.topCenterRight);
		waitFrames(200);
		nextWave();

		wave.name = "Constant Shooter from the top";

		wave.addEntryPath(paths.straight((float) 10, (float) 0, (float) 270, 60, 60));

		wave.addExitPath(paths.exit((float) 3, (float) 270, 60, 30, Interpolation.a));

		wave.spawn(constantFactory, 10, 30, 1, 0);

		wave.offset = new VerticalOffsetVector(this.game, 100f);
		wave.spawnBetween(points.farLeft, points.farRight);
		waitFrames(160);
		nextWave();

		wave.name = "Constant Shooter creator from the left";

		wave.addEntryPath(paths.straight((float) 5, (float) 4, (float) 270, 40, 40));

		wave.spawn(creatorFactory, 5, 100, 1, 0);

		// The last wave spreads creators between the far points, and its wait is followed by
		// endWaves, so no nextWave comes after it.
		wave.spawnBetween(points.farLeft, points.farRight);
		waitFrames(100);
		endWaves();
	}
}
