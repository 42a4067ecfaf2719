/*
 * Start handler for each cast. It restarts the boss's actions with a spin, flash and charge sound,
 * then spawns the charge shot on the pattern runner. It installs fresh start and end actions that
 * raise and lower the block flag around slow motion and the boss light. The charge shot runs the
 * start action at once and the end action 10 + spawnDelay + 19 frames later. When the bonus option
 * is on, the circle spawner also runs ten times.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameScreen;

final class SequenceHandler extends Handler
{
	private BossSpellPattern pattern;
	private GameStage stage;
	private GameScreen screen;
	private int spawnDelay;
	final BooleanState rightFlag;
	final BooleanState leftFlag;
	final BooleanState blockFlag;
	private boolean hasBonus;
	private PooledItem circleTask;
	
	SequenceHandler(BossSpellPattern pattern, GameStage stage, GameScreen screen, int spawnDelay, 
			BooleanState rightFlag, BooleanState leftFlag, BooleanState blockFlag, boolean hasBonus, PooledItem circleTask)
	{
		super();
		this.pattern = pattern;
		this.stage = stage;
		this.screen = screen;
		this.spawnDelay = spawnDelay;
		this.rightFlag = rightFlag;
		this.leftFlag = leftFlag;
		this.blockFlag = blockFlag;
		this.hasBonus = hasBonus;
		this.circleTask = circleTask;
	}
	
	@Override
	public final void run4()
	{
		// Cleared first so actions from a previous cast do not stack with the new ones.
		pattern.resetActions();
		
		pattern.addAction(pattern.actions.visuals.spin(pattern, 360f, 30, Interpolation.a));
		pattern.addAction(pattern.actions.visuals.flash(pattern, com.badlogic.gdx.graphics.Color.A, Interpolation.d, 20, 2));
		pattern.addAction(pattern.actions.sound.play(stage, screen.loader.audio.boss.chargeSound));
		//now spawn the shot
		final Bullet shot = new AdditiveShot(screen, stage, pattern, spawnDelay);
		shot.moveTo(pattern.worldPosition);
		pattern.addAction(pattern.actions.spawner.spawn(shot));
		// Attached to the runner so the runner owns the shot while it plays.
		pattern.patternRunner.attach(shot);
		shot.activateListeners();
		// New instances on each run give every cast its own started guard; each action runs at
		// most once per cast whether the shot or a runner pause fires it.
		pattern.startAction = new Runnable()
		{
			private boolean started = false;
			@Override
			public final void run()
			{
				if (!started)
				{
				// Clearing right and left while raising the block means both ring loops can fire
				// again once the end action lowers the block.
				rightFlag.setEnabled(false);
				leftFlag.setEnabled(false);
				blockFlag.setEnabled(true);
				started = true;
				stage.setSlowMotion(true);
				stage.slowMotionFactor = 30000;
				final Bullet castRoot = pattern;
				castRoot.lightColor = com.badlogic.gdx.graphics.Color.a;
				castRoot.lightOn = true;
				}
				
			}
		};
		pattern.endAction = new Runnable()
		{
			private boolean started = false;
			@Override
			public final void run()
			{
				if (!started)
				{
					blockFlag.setEnabled(false);
					started = true;
					stage.setSlowMotion(false);
					pattern.lightOn = false;
				}
				
			}
		};
		// With spawnDelay 80, the start action runs at frame 0 and the end action at frame 10 + 80
		// + 19 = 109.
		shot.beginSequence();
		shot.addAction(pattern.sequence.motion.call(pattern.startAction));
		shot.waitFrames(10);
		shot.waitFrames(spawnDelay);
		shot.waitFrames(19);
		shot.addAction(pattern.sequence.motion.call(pattern.endAction));
		shot.endSequence();
		//bonus circle shots
		if (hasBonus)
		{
			pattern.beginSequence();
			for (int i = 0; i < 10; i++)
			{
				pattern.addAction(pattern.sequence.tasks.run(circleTask));
				pattern.waitFrames(1);
			}
			pattern.endSequence();
		}
		
	}
}
