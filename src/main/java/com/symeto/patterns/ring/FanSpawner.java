/*
 * Spawns a head bullet that follows the boss, then hangs rotating, extending fans off it, with
 * more fans at higher levels. Each fan is a ReverseShooter whose sequence ends by attaching a
 * FanUpdater. That updater adds the shooter to the shared set and raises the fan flag, which opens
 * the fan-ring loop in BossSpellPattern.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class FanSpawner extends PooledItem
{
	private BossSpellPattern pattern;
	private GameScreen screen;
	private GameStage stage;
	private int fanLevel;
	final TimedSet spawnedBullets;
	final BooleanState fanFlag;
	FanSpawner(BossSpellPattern pattern, GameScreen g, GameStage s, int fanLevel,
			final TimedSet spawnedBullets, final BooleanState fanFlag) 
	{
		super();
		this.pattern = pattern;
		screen = g;
		stage = s;
		this.fanLevel = fanLevel;
		//each ReverseShooter is added to this set once its fan is in place
		this.spawnedBullets = spawnedBullets;
		//set once a fan is in place
		this.fanFlag = fanFlag;
	}
	private int spawnInterval = 20;
	private int fanInterval = 30;
	@Override
	public final void init()
	{
		// The head trails the boss; every shooter is parented to it, so the fans move with it.
		final Bullet2 head = screen.scoreBoard.create(screen, stage);
		head.completed = false;
		head.moveTo(pattern.worldPosition);
		head.addAction(pattern.actions.motion.follow(head, pattern, 0.3f));
		pattern.attach(head);
		head.spawnEffects();
		add(head);
		final Bullet2 wrapper = head;
		
		//more fans with a higher level
		spawnFan(wrapper, 360, 40, 20, 90);
		spawnFan(wrapper, -360, -40, 20, 90);
		// Fan count by level: level 0 gives 2, 1 gives 3, 2 gives 4, 3 gives 5, and 4 or more
		// gives 6.
		if (this.fanLevel > 0)
		{
			spawnFan(wrapper, 360, 70, -15, 90);
		}
		if (this.fanLevel >= 2)
		{
			spawnFan(wrapper, -360, -70, -15, 90);
		}
		if (this.fanLevel >= 3)
		{
			spawnFan(wrapper, 360, 80, -55, 85);
		}
		if (this.fanLevel >= 4)
		{
			spawnFan(wrapper, -360, -80, -55, 95);
		}
	}
	
	private void spawnFan(Bullet2 wrapper, int rotSpeed, int finalSpeed, int stopFrames, float rotation)
	{
		final ReverseShooter shooter2 = new ReverseShooter(screen, stage);
		//the head rotates, extends and retracts while the shooter moves out;
		//a FanUpdater reports the shooter once it is in place
		shooter2.disableInheritRotation();
		shooter2.setParent(wrapper);
		// Each shooter starts 15 units off the head.
		shooter2.setPosition(0, 15);
		shooter2.head.setRotationFromDegrees(rotation);
		shooter2.head.beginSequence();
		shooter2.head.waitFrames(20);
		// Head timing: rotation runs from frame 20 over 30 frames, extension to 50 starts at frame
		// 50 over 20 frames, and the retract comes after a further 20.
		shooter2.head.addAction(pattern.sequence.motion.rotate(shooter2.head, rotSpeed, 30, Interpolation.f));
		shooter2.head.endSequence();
		shooter2.head.beginSequence();
		shooter2.head.waitFrames(50);
		shooter2.head.addAction(pattern.sequence.extension.extendTo(shooter2.head, 50f, 20, Interpolation.a));
		shooter2.head.waitFrames(20);
		shooter2.head.addAction(pattern.sequence.extension.retract(shooter2.head));
		shooter2.head.endSequence();
		shooter2.beginSequence();
		shooter2.waitFrames(20);
		// The move starts at frame 20; the updater is added 30 frames after that.
		shooter2.addAction(pattern.sequence.motion.moveBy(shooter2, finalSpeed, stopFrames, 30, Interpolation.f));
		shooter2.waitFrames(30);
		shooter2.addAction(pattern.sequence.motion.attachUpdater(shooter2, new FanUpdater(this, shooter2), false));
		shooter2.endSequence();
		shooter2.spawnEffects();
		add(shooter2);
	}
}
