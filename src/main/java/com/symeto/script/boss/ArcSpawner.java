/*
 * Builds laser chains at every entity in the shared targets list. Each entity gets a lead laser
 * that moves and reports hits to ArcHit, followed by ten trailing lasers that each chase the one
 * before. The targets list is filled by OnFinish once WaveShooter instances finish moving, so an
 * empty list yields no lasers.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.EntityList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class ArcSpawner extends PooledItem {
	final WaveBoss owner;
	final GameScreen screen;
	final GameStage stage;
	private EntityList targets;
	private CharacterDef spawnData;
	private LaserParams shot$, shot$$;
	/**
	 * One ArcHit instance is shared by every lead laser this spawner creates.
	 */
	private Callbacks.DualArgCallback hitCallback = new ArcHit(this);

	ArcSpawner (final WaveBoss owner, final GameScreen screen, final GameStage stage, final EntityList targets, final CharacterDef spawnData, final LaserParams shot, final LaserParams shot$$) {
		this.owner = owner;
		this.screen = screen;
		this.stage = stage;
		this.targets = targets;
		this.spawnData = spawnData;
		this.shot$ = shot;
		this.shot$$ = shot$$;
	}

	@Override
	public final void init() {
		for (Bullet2 boss : targets) {
			LaserShot laser = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot$);
			laser.scale = 1.5f;
			laser.setPosition(boss.position);
			laser.addAction(owner.actions.motion.accelerate(laser,  10, 20, AngleCache.BASE_ANGLE, 30, Interpolation.a));
			laser.addAction(owner.actions.motion.approach(laser, 700, 3, 400));
			laser.setRotation(90);
			this.register(laser);
			laser.setHitListener(this.hitCallback);
			LaserShot focus = laser;
			for (int j = 0; j < 10; j += 1) {
				// shot$$ is a shared params object, so its speed must be rewritten before each
				// apply. The progress runs from 0.1 at j=0 to 1.0 at j=9, blending from
				// shot$.speed toward 4.
				this.shot$$.speed = Interpolation.e.apply(shot$.speed, 4, (float)(j+1)/10);
				final LaserShot laser$ = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot$$);
				laser$.scale = 2;
				laser$.collides = false;
				laser$.setPosition(laser.position);
				laser$.disableHit();
				laser$.addAction(owner.actions.motion.follow(laser$, focus, 0.8f));
				// Each new laser follows the previous focus, which links to it; moving focus
				// forward after this builds a chain of ten behind the lead.
				focus.linkTo(laser$);
				this.register(laser$);
				focus = laser$;
			}
		}
	}
}
