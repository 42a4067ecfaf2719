/*
 * A large familiar that orbits a host anchor. When its routine runs, it turns to the bottom,
 * drifts and emits trail particles. castSpell cancels any orbit already in the timeline slot,
 * queues appear and a new orbit, and gives the orbit a callback that acts only once. That callback
 * may queue vanish and always sets the latch. MultiPhaseBoss builds two of these and aims beams
 * from their positions.
 */
package com.symeto.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.timeline.EventSlot;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class SpellBossPattern extends Bullet {

	private GameScreen game;
	private Bullet2 host;
	private EventSlot timeline;
	private BooleanState latch;
	/**
	 * Passed to emit as its final count.
	 */
	private int burstCount = 30;
	private boolean spellActive;

	public SpellBossPattern(GameScreen screen, GameStage stage, Bullet2 anchor) {
		super(screen, stage);
		this.game = screen;
		this.host = anchor;
		this.timeline = new EventSlot();
		this.latch = new BooleanState(false);
		this.spellActive = false;

		setSprite(screen.loader.sprites.familiars.large);
		velocityScale = GameConstants.VELOCITY_FAMILIAR;
		setScale(2.4f);
		hitRadius = 20f;
		animated = true;
		animationFrame = screen.inputHandler.nextInt(0, 100);

		playSpawnEffect(20f, stage.delay, Easing.SMOOTH, 2.4f);
		if (stage.currentSpell != null) {
			applySpell(stage.currentSpell, stage.spellTurns);
			commitSpell();
		}

		// The anchor is offered this familiar first, and then the familiar activates itself.
		anchor.activateIfMatch(this);
		activate();
	}

	public final void castSpell(boolean status) {
		spellActive = true;
		// Cancelling and detaching the old event first means repeated calls, such as halt's
		// castSpell(false), replace the orbit instead of adding a second one.
		if (timeline.getEvent() != null) {
			timeline.cancel();
			timeline.detachSlot();
		}

		addAction(spawnRegistry.motion.appear(this));

		final SpellBossPattern self = this;
		final java.lang.Runnable o = new java.lang.Runnable() {
			// The flag is per callback instance, so each castSpell call's callback acts at most
			// once however often the orbit invokes it.
			private boolean fired = false;
			@Override
			public final void run() {
				if (!fired) {
					fired = true;
					// With status true the familiar vanishes; with false only the latch is set.
					if (status) {
						self.addAction(self.spawnRegistry.motion.vanish(self));
					}
					self.latch.setEnabled(true);
				}
			}
		};

		timeline.addEvent(spawnRegistry.tweens.orbit(this, host, 20f, 5f, 1000f,
				Interpolation.a, 30f, o));
		addAction(timeline.getEvent());
	}

	@Override
	public final void playRoutine() {
		// Clearing first makes the routine replace whatever was queued, including a running orbit.
		clearActions();
		addAction(spriteFactory.tweens.setVelocity(this, 100f));
		addAction(spriteFactory.motion.alignTo(this, Direction.BOTTOM));
		addAction(spriteFactory.motion.drift(this, 5f, 60, Interpolation.a));

		// The trail and pulse start 20 frames after the drift is queued. The final 1000-frame wait
		// keeps the sequence alive after them.
		waitFrames(20);
		addAction(spriteFactory.motion.emit(this, game.loader.particles.trail, 60, Bullet.FireMode.DEFAULT,
				burstCount));
		addAction(spriteFactory.tweens.pulse(this, 1f, 10f, AngleCache.AIMED, 30, Interpolation.a));
		waitFrames(1000);
	}

	/** Drops every queued action. */
	public void clearActions() {
		clearEvents();
	}
}
