/*
 * Fires thirty bullets downward from the boss anchor on each init call, then adds one burst effect
 * in mainColor. Each bullet first slows from a random start speed to a lower end speed. Its
 * sequence then waits on signal, fades to the default color and waits on barrier. After that it
 * takes a new color and either resumes its end speed or curves toward a random fixed angle. It is
 * destroyed once signal has been awaited a second time.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.conditions.NotCondition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossStage$101 extends PooledItem {
	private BossStage boss;
	private GameScreen screen;
	private GameStage gameStage;
	private AimedShot.AimedParams style;
	private BooleanState signal;
	private NotCondition barrier;
	private ColorScheme altColor;
	private ColorScheme mainColor;
	private int counter = 0;
	
	BossStage$101(BossStage boss, GameScreen screen, GameStage gameStage, AimedShot.AimedParams style, BooleanState signal, NotCondition barrier, ColorScheme altColor, ColorScheme mainColor) {
		this.boss = boss;
		this.screen = screen;
		this.gameStage = gameStage;
		this.style = style;
		this.signal = signal;
		this.barrier = barrier;
		this.altColor = altColor;
		this.mainColor = mainColor;
	}
	
	@Override
	public final void init() {
		for(int i = 0; i < 30; i++) {
			float offset = 0.0F;
			// Redraw until the offset lies within [-4, 4]
			do offset = screen.inputHandler.gaussian(); while(Math.abs(offset) > 4.0F);
			// endSpeed is drawn with startSpeed as its upper bound, so the first motion goes from
			// a faster to a slower or equal speed; startSpeed 12 gives an endSpeed between 1 and
			// 12.
			float startSpeed = screen.inputHandler.range(3.0F, 30.0F);
			float endSpeed = screen.inputHandler.range(1.0F, startSpeed);
			AimedShot bullet = screen.charSelect.obtain(screen, gameStage).apply(style);
			bullet.setPosition(boss.anchor.a, boss.anchor.b);
			// offset / 4 lies in [-1, 1] and scales the random ±10 spread: offset 2 with a draw of
			// 8 gives 270 + 8 * 0.5 = 274 degrees, while offsets near 0 keep bullets close to 270.
			bullet.setAngle(270.0F + screen.inputHandler.range(-10.0F, 10.0F) * (offset / 4.0F));
			// The 30-frame slowdown is wrapped by stopOn with signal, the same state the sequence
			// below waits on first.
			bullet.addAction(boss.patterns.motions.stopOn(boss.patterns.motions.accelerate(bullet, startSpeed, endSpeed, AngleCache.CURRENT, 30, Interpolation.a), signal, 0));
			// Bullets in this branch take altColor and a new heading: aim is a fixed angle drawn
			// from 120 to 420, reached by accelerating from 0 to a random 0.5 to 3 over 60 frames.
			if(screen.inputHandler.range(0, 100) < 20) {
				Rotation aim = AngleCache.fixed(screen.inputHandler.range(120, 420));
				bullet.beginSequence();
					bullet.await(signal);
					bullet.addAction(boss.factories.colors.blendTo(bullet, ColorScheme.DEFAULT.color, 30, Interpolation.d));
					bullet.addAction(boss.factories.fades.fadeTo(bullet, ColorScheme.DEFAULT.color, 30, Interpolation.d));
					bullet.await(barrier);
					bullet.addAction(boss.factories.colors.blendTo(bullet, altColor.color, 30, Interpolation.d));
					bullet.addAction(boss.factories.fades.fadeTo(bullet, altColor.color, 30, Interpolation.d));
					bullet.addAction(boss.factories.curves.accelerate(bullet, 0.0F, screen.inputHandler.range(0.5F, 3.0F), aim, 60, Interpolation.a));
					bullet.await(signal);
					bullet.addAction(boss.factories.curves.destroy(bullet));
				bullet.endSequence();
			} else {
				bullet.beginSequence();
					bullet.await(signal);
					bullet.addAction(boss.factories.colors.blendTo(bullet, ColorScheme.DEFAULT.color, 30, Interpolation.d));
					bullet.addAction(boss.factories.fades.fadeTo(bullet, ColorScheme.DEFAULT.color, 30, Interpolation.d));
					bullet.await(barrier);
					bullet.addAction(boss.factories.colors.blendTo(bullet, mainColor.color, 30, Interpolation.d));
					bullet.addAction(boss.factories.fades.fadeTo(bullet, mainColor.color, 30, Interpolation.d));
					bullet.addAction(boss.factories.curves.setSpeed(bullet, endSpeed, AngleCache.CURRENT));
					bullet.await(signal);
					bullet.addAction(boss.factories.curves.destroy(bullet));
				bullet.endSequence();
			}
			accept(bullet);
		}
		accept(screen.titleMenu.bossEffects.burst.create(screen, gameStage, boss, mainColor.color, screen.loader.palette.tones.primary));
		counter = ++counter % 50;
	}
}
