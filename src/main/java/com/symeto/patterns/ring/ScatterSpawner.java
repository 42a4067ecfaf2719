/*
 * Run every frame, this fires two scatter shots from the boss with sideways offsets taken from a
 * cycler. The pair takes opposite progress values, so the two shots sweep across a 100-unit span
 * in opposite directions. It spawns nothing while the block flag is raised.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class ScatterSpawner extends PooledItem
{
	private BossSpellPattern pattern;
	private BooleanState blockFlag;
	private GameScreen screen;
	private GameStage stage;
	private CharacterDef character;
	private LaserShot.LaserParams scatterParams;
	/**
	 * A range of 100 gives offsets bounded by -50 and 50.
	 */
	private final float range = 100;
	private Cycler cycler;
	
	ScatterSpawner(BossSpellPattern pattern, BooleanState blockFlag, GameScreen g, GameStage s, CharacterDef c,
			LaserShot.LaserParams scatterParams)
	{
		super();
		this.pattern = pattern;
		this.blockFlag = blockFlag;
		screen = g;
		stage = s;
		character = c;
		this.scatterParams = scatterParams;
		cycler = new Cycler(10);
	}
	
	@Override
	public void init()
	{
		if (!blockFlag.enabled)
		{
			// The choice between progress and inverse progress flips with the cycle's parity, so
			// the offset sweeps back and forth instead of jumping back to the start.
			float p = cycler.isEvenCycle() ? cycler.progress() : cycler.inverseProgress();
			float x = Interpolation.d.apply(-range / 2f, range / 2f, p);
			final LaserShot ls = screen.hudState.scatterShots(screen, stage).create(scatterParams);
			//spawn offset sideways from the pattern's position
			ls.setPosition(pattern.worldPosition.a + x, pattern.worldPosition.b);
			ls.addAction(pattern.actions.motion.move(ls, 35f, 35f, AngleCache.ANGLE_90, 30, Interpolation.a));
			add(ls);
			//now invert the progress to get the second one
			float p2 = cycler.isEvenCycle() ? cycler.inverseProgress() : cycler.progress();
			float x2 = Interpolation.d.apply(-range / 2f, range / 2f, p2);
			final LaserShot ls2 = screen.hudState.scatterShots(screen, stage).create(scatterParams);
			ls2.setPosition(pattern.worldPosition.a + x2, pattern.worldPosition.b);
			ls2.addAction(pattern.actions.motion.move(ls2, 35f, 35f, AngleCache.ANGLE_90, 30, Interpolation.a));
			add(ls2);
			// Advanced once after both shots, so the pair shares a single step.
			cycler.advance();
		}
	}
	
}
