/*
 * Spawns a flash burst with the boss flash sound at the given root. It is dispatched by each bonus
 * circle shot alongside ShotRingTask.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class InitialShotTask extends PooledTask
{
	private BossSpellPattern pattern;
	private GameScreen screen;
	private GameStage stage;
	
	InitialShotTask(final BossSpellPattern pattern, final GameScreen screen, final GameStage stage) 
	{
		super();
		this.pattern = pattern;
		this.screen = screen;
		this.stage = stage;
	}

	@Override
	public final void dispatch(final Bullet2 shotRoot) 
	{
		final Bullet2 flash = screen.titleMenu.flashes.burst.spawn(screen, stage, shotRoot, com.badlogic.gdx.graphics.Color.e, 
				screen.loader.audio.boss.flashSound);
		flash.completed = false;
		add(flash);
	}

}
