/*
 * dispatch runs against a source bullet and places everything at its worldPosition, not at
 * stage.origin. The angle keeps running across rows instead of resetting, but each row adds a full
 * 360 degrees, so every row starts on the same heading.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.effects.BurstShot;

/**
 * At the source's position fires {@code rows} rings of {@code columns}
 * {@link BurstShot}s, each row slower than the one before, followed by one
 * {@link ShotBullet}.
 */
final class BossStage$28 extends PooledTask {
	private BossStage stage;

	private int rows;

	private int columns;

	private GameScreen screen;

	private GameStage gameStage;

	private BurstShot.BurstParams params;

	private ColorScheme colors;

	BossStage$28(BossStage stage, int rows, int columns, GameScreen screen, GameStage gameStage, BurstShot.BurstParams params,
			ColorScheme colors) {
		super();
		this.stage = stage;
		this.rows = rows;
		this.columns = columns;
		this.screen = screen;
		this.gameStage = gameStage;
		this.params = params;
		this.colors = colors;
	}

	@Override
	public final void dispatch(Bullet2 source) {
		// With columns 4 the headings are 270, 360, 450 and 540, then 630 for the first shot of
		// the next row.
		float angle = 270;
		for (int j = 0; j < rows; j++) {
			for (int k = 0; k < columns; k++) {
				BurstShot bs = new BurstShot(screen, gameStage).activateIfMatch(params);
				bs.setOrigin(source.worldPosition);
				bs.setRotationFromDegrees(angle);
				// The shift lowers speed by 2 per row: rows 0, 1 and 2 get 10, 8 and 6.
				bs.addAction(stage.bullets.shooter.emitRing(bs, 10 - (j << 1), 2F, angle, 20, Interpolation.a));
				accept(bs);
				angle += 360F / columns;
			}
		}

		// This ShotBullet is configured after the loop, so it is accepted last, after every
		// BurstShot.
		final ShotBullet bg = new ShotBullet(screen, gameStage, screen.loader.sounds.clip, colors, 0.5F, true);
		bg.spiralBurst(150F, 30, Interpolation.s);
		bg.setOrigin(source.worldPosition);
		bg.addAction(stage.bullets.shooter.spin(bg, 5F, 0));
		bg.radialBurst(50, 30, Interpolation.a);
		accept(bg);
	}
}
