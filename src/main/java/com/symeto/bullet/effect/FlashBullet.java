/*
 * A non-colliding effect-layer flash that scales up, waits both given delays, fades alpha to zero
 * over ten frames and removes itself; pausing clears queued events and runs the same fade and
 * removal.
 */
package com.symeto.bullet.effect;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class FlashBullet extends com.symeto.SymeTo.bullet.Bullet
{
	public FlashBullet(final GameScreen game, final GameStage stage, final int delayFrames, final int extraDelayFrames)
	{
		super(game, stage);

		collidable = false;
		setShader(Shaders.effects.flash);
		setColor(com.badlogic.gdx.graphics.Color.e);
		setAlpha(0.3f);
		setOffset(0f, 0f);
		
		layer = GameConstants.EFFECT_LAYER;
		
		beginSequence();
		{
			addAction(ActorActions.Transform.scaleTo(this, 3000f, 3000f, 20, Interpolation.a));
			// The hold is delayFrames plus extraDelayFrames, so 5 and 3 wait eight frames before
			// fading.
			waitFrames(delayFrames);
			waitFrames(extraDelayFrames);
			// フェードアウト
			addAction(ActorActions.Transform.alphaTo((TransformActor) this, 0f, 10, Interpolation.a));
			// Waiting the ten fade frames lets alpha reach zero before removal.
			waitFrames(10);
			addAction(ActorActions.Lifecycle.remove(this));
			fadeOut();
		}
	}

	@Override
	public final void pause()
	{
		// Clearing queued events first keeps the constructor's sequence from running its own fade
		// and removal too.
		clearEvents();
		// フェードアウト
		addAction(ActorActions.Transform.alphaTo((TransformActor) this, 0f, 10, (Interpolation) Interpolation.j));
		waitFrames(10);
		addAction(ActorActions.Lifecycle.remove(this));
	}
}
