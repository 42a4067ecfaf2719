/*
 * Bullet that trails another bullet and fades with it. It is parented to the target's shadow
 * without inheriting position. Each update first folds in the alias fields. It then moves from its
 * last position by a step built from the target's x, its shadow's y and that last position, scaled
 * by sizeScale. Finally it eases alpha toward the target tint's M value times speedScale, or
 * toward 0 while isScaled(target) is false. setAlpha and updateTargetLine share alphaState and
 * skipNextUpdate. pause clears the target and runs timed.spawn to 0 over 30 frames.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class FollowerBullet extends Bullet {

    /**
     * Multiplier on the target tint's M value that gives the alpha the follower eases toward;
     * slowDown sets it to 0.3.
     */
    public float speedScale = .35f;
    /**
     * Factor applied to velocity's components to get each update's step from the last position;
     * shrink sets it to 0.05.
     */
    public float sizeScale = .2f;
    
    private Bullet target;
    private float baseSpeed;
    private FloatState alphaState;
    private float spread;

    /**
     * Set while the next scaled update must snap straight onto the target instead of stepping from
     * lastX and lastY.
     */
    private boolean firstFrame = true;
    private float lastX = 0f;
    private float lastY = 0f;
    /**
     * Raised by every setAlpha and cleared at the end of each update. Only a setAlpha made between
     * updates survives, and it makes the next update skip its alpha lerp toward the target's tint.
     */
    private boolean skipNextUpdate = false;
    
    public FollowerBullet(GameScreen s, GameStage g, PatternEnemy b, Color color, SpriteSequence sequence, float f) {
        this(s, g, (Bullet) b, color, sequence, f);

        beginSequence();
        {
            // When the sequence reaches this callback, activate() is posted to the enemy rather
            // than called here.
            addAction(factories.moves.callback(new Runnable() {
                @Override
                public void run() {
                    b.post(new Runnable() {
                        @Override
                        public void run() {
                            activate();
                        }
                    }, true);
                }
            }));
        }
        endSequence();
    }
    
    private FollowerBullet(GameScreen s, GameStage g, Bullet b, Color color, SpriteSequence sequence, float f) {
        this(s, g, b, color, sequence, sequence.scale, f);
    }

    public FollowerBullet(GameScreen s, GameStage g, Bullet b, Color color,
                          SpriteSequence sequence, float startSpeed, float f) {
        super(s, g);

        target = b;
        baseSpeed = startSpeed;
        spread = f;
        
        setParent(b.getShadow());
        disableInheritPosition();
        
        setBodyFrames(sequence.fromSprite);
        setAnimation(sequence.toSprite);

        addAction(actions.kinds.pulse(this, spread, 0));
        
        setColor(color);
        
        // alphaState must exist before the setAlpha below, because the override writes to it.
        alphaState = new FloatState(0f);
        
        setAlpha(0f);
        alphaState.setValue(0f);

        layer = GameConstants.followerLayer;
        advance(0f);

        addAction(actions.scales.scale(this, startSpeed, startSpeed, 30, Interpolation.f));
        
        b.attach(this);
        activateListeners();
        // Attached to b, it leaves the field with b.
        spawnEffects();
    }

    @Override
    public final void setAlpha(float a) {
        super.setAlpha(a);
        alphaState.setValue(a);
        skipNextUpdate = true;
    }

    public final void slowDown() {
        speedScale = 0.3f;
    }

    public final void getInputHandler() {
        setAlpha(1f);
        alphaState.setValue(1f);
    }

    public final void shrink() {
        sizeScale = .05f;
    }
    
    @Override
    public final void updateTargetLine() {
        super.updateTargetLine();
        takeSettingAliases();

        boolean scaled = GameUtils.isScaled(target);

        if (scaled) {
            // First scaled frame after being unscaled: snap to the target's x and its shadow's y,
            // so the steps that follow start from there.
            if (firstFrame) {
                lastX = target.worldPosition.a;
                lastY = target.getShadow().worldPosition.b;
                placeAt(lastX, lastY);
            } else {
                velocity.a(target.worldPosition.a, target.getShadow().worldPosition.b);
                velocity.c(-lastX, -lastY);
                float x = lastX + velocity.a * sizeScale;
                float y = lastY + velocity.b * sizeScale;
                placeAt(x, y);
                lastX = x;
                lastY = y;
            }
            
            firstFrame = false;
        } else {
            // Resetting this makes the follower snap back onto the target, rather than drift, once
            // the target is scaled again.
            firstFrame = true;
        }

        if (scaled) {
            if (!skipNextUpdate) {
                setAlpha(alphaState.lerpTo(target.getTintColor().M * speedScale));
            }
        } else {
            setAlpha(alphaState.lerpTo(0f));
        }

        skipNextUpdate = false;
    }

    @Override
    public final void pause() {
        target = null;
        addAction(factories.timed.spawn((TransformActor) this, 0f, 30, Interpolation.e));
        waitFrames(30);
    }

    public final void scatter(final float dir, final int delay) {
        beginSequence();
        {
            waitFrames(30);

            // Inside the anonymous Runnable, this would not be the follower, so the follower is
            // captured as self.
            final FollowerBullet self = this;   
            
            addAction(factories.moves.schedule(this, new Runnable() {
                @Override
                public void run() {
                    // Two offset moves run delay frames apart: the first with baseSpeed times dir,
                    // the second with plain baseSpeed.
                    self.addAction(self.factories.timed.obtainOffsetBullet(self, dir * self.baseSpeed,
                                                                           dir * self.baseSpeed, delay, Interpolation.d));
                    self.waitFrames(delay);
                    self.addAction(self.factories.timed.obtainOffsetBullet(self, self.baseSpeed,
                                                                           self.baseSpeed, delay, Interpolation.d));
                    self.waitFrames(delay);
                }
            }));
        }
        endSequence();
    }

    /** Another pulse like the one the constructor starts, of spread after delay frames. */
    public final void pulse(float spread, int delay) {
        addAction(actions.kinds.pulse(this, spread, delay));
    }

    /** The bosses' names for pulse, called with the same values in the same place. */
    public final void fadeTo(float amount, int delay) {
        pulse(amount, delay);
    }

    public final void setFollow(float amount, int delay) {
        pulse(amount, delay);
    }

    public final void addPhase(float amount, int delay) {
        pulse(amount, delay);
    }

    /**
     * speedScale and sizeScale under the names some bosses set them by; a value set here (0 or
     * more) is taken over on the next update.
     */
    public float speedFraction = -1f;
    public float SizeScale = -1f;
    public float sizeStep = -1f;

    /**
     * Each alias at 0 or above is copied over and then reset to -1. sizeStep is handled after
     * SizeScale, so if both were set, sizeStep wins.
     */
    private void takeSettingAliases() {
        if (speedFraction >= 0f) {
            speedScale = speedFraction;
            speedFraction = -1f;
        }
        if (SizeScale >= 0f) {
            sizeScale = SizeScale;
            SizeScale = -1f;
        }
        if (sizeStep >= 0f) {
            sizeScale = sizeStep;
            sizeStep = -1f;
        }
    }
}
