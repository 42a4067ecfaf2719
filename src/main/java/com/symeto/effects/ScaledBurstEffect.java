/*
 * Pooled burst effect with scaled units. Glow values are stored multiplied by sizeScale, drift
 * speed by speedScale, and launch speed by speedScale times timeScale. Each getter divides by the
 * same factor, so callers read back what they set. activateIfMatch sets the texture, colour, layer
 * and fades from a Settings object, and starts a growth to twice its count. update returns a
 * reused instance to a blank state, including the private line angle. updateTargetLine applies
 * that angle.
 */
package com.symeto.effects;

import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

public class ScaledBurstEffect extends ParticleEntity{
	/**
	 * Example: setGlowSize(10) stores 26 and getGlowSize returns about 10. A launch speed of 1 is
	 * stored as about 2.692 (2.3846 × 1.129), and a drift speed of 1 as 2.3846.
	 */
	private static float sizeScale = 2.6f, speedScale = 2.3846f, timeScale = 1.129f;
	/**
	 * Holds Settings.angle from activation until each updateTargetLine. It is zeroed on
	 * construction and on update so a pooled instance does not keep an old angle.
	 */
	private float _angle = 0;
	
	public ScaledBurstEffect(ReferencedPool<ScaledBurstEffect> pool, GameScreen gameScreen) {
		super(pool, gameScreen);
		_angle = 0;
	}
	
	@Override
	public final void bindGame (GameScreen gameScreen) {
		bindScreen(gameScreen);
		bindAssets(gameScreen);
		bindActions(gameScreen);
		bindQueue(gameScreen);
		bindKind(gameScreen, BulletKind.EFFECT);
		bindStage(gameScreen);
    }
	
	@Override
	public final void update () {
		resetActions();
		resetQueue();
		resetTransform();
		resetColor();
		_angle = 0;
		resetGlow();
		resetSpeed();
		resetTextures();
		resetChildren();
		resetParent();
		resetTimers();
		removed = false;
	}
	
	@Override
	public void dispose () {
		super.dispose();
	}
	
	@Override
	public final void setGlowSize (float scaleTime) {
		super.setGlowSize(scaleTime * sizeScale);
	}
	
	@Override
	public final void setGlow (com.badlogic.gdx.graphics.Color color, float intensity) {
		super.setGlow(color, intensity * sizeScale);
	}
	
	@Override
	public final float getGlowSize () {
		return super.getGlowSize() / sizeScale;
	}
	
	@Override
	public final void setLaunchSpeed (float angle) {
		// Launch speed takes both factors and drift speed only speedScale. Each getter must divide
		// by exactly the factor its setter used.
		super.setLaunchSpeed(angle * speedScale * timeScale);
	}
	
	@Override
	public final void setDriftSpeed (float angle) {
		super.setDriftSpeed(angle * speedScale);
	}
	
	@Override
	public final float getLaunchSpeed () {
		return super.getLaunchSpeed() / (speedScale * timeScale);
	}

	@Override
	public final float getDriftSpeed () {
		return super.getDriftSpeed() / speedScale;
	}
	
	@Override
	public final void updateTargetLine () {
		// Writes _angle into angle before the base update runs, so the base update sees the angle
		// from the latest activation.
		setLineAngle(_angle);
		super.updateTargetLine();
	}
	
	/** Turns the drawn burst to degrees, apart from its rotation (the image angle). */
	private void setLineAngle (float degrees) {
		this.angle = degrees;
	}
	
	/**
	 * Configures the burst from sett with no checks and returns this for chaining. A non-null
	 * sett.color replaces sett.tint in the caller's object. With count 5, the fade-in value is 10
	 * × 2.3846 ≈ 23.85, and the burst resizes to 10 over 10 with k_2.
	 */
	public final ScaledBurstEffect activateIfMatch (Settings sett) {
		this.setDrawMode(1);
		if (sett.fadeOut)
			this.enableFade();
		if (sett.fadeIn)
			this.setFadeIn((sett.count << 1) * speedScale, 15);
		this.setRotation(0.0f);
		this.setTexture(assets.textures.burst);
		if (sett.color != null) sett.tint = sett.color;
		this.setColor(sett.tint);
		this.setGlowTexture(assets.textures.burstGlow);
		this.drawLayer = sett.lifetime;
		this.setOffset(0, 0);
		
		_angle = sett.angle;
		
		// Intensity 0 stays 0 after the sizeScale multiplication in setGlow.
		this.setGlow(sett.tint, 0.0f);
		
		this.addAction(actions.scale.resizeTo(this, sett.count << 1, 10, com.badlogic.gdx.math.Interpolation.k_2));
		
		return this;
	}
	
	@Override
	public final void setStage (GameStage stage) {
		this.stage = stage;
	}

	// Starting the burst under the names other scripts use.
	public final ScaledBurstEffect spawn (Settings sett) {
		return this.activateIfMatch(sett);
	}

	public final ScaledBurstEffect configure (Settings sett) {
		return this.activateIfMatch(sett);
	}

	public final ScaledBurstEffect create (Settings sett) {
		return this.activateIfMatch(sett);
	}
	
	public static final class Settings {
		public com.badlogic.gdx.graphics.Color tint;
		public float angle;
		public int count, lifetime;
		public boolean 
			fadeIn = true, 
			fadeOut = true;
		// pattern4's names: color (the tint when set), the sprite index and the spacing it
		// gives the burst.
		public com.badlogic.gdx.graphics.Color color;
		public int sprite;
		public float spacing;
		public boolean glowing = true;
	}

	/** Opens a block of steps that repeats until the effect ends (beginLoop). */
	public final void beginRepeat () {
		beginLoop();
	}

	/** Closes the block opened by beginRepeat (endLoop). */
	public final void endRepeat () {
		endLoop();
	}
}
