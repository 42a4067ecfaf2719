/*
 * Red marker sprite that rides a fixed row near the bottom of the stage under a PatternEnemy's x,
 * drawn only while the bossPositionIndicator setting is on. It works like BossIndicator but as a
 * Bullet. A 150-frame timed.spawn toward the enemy tint's M value comes first. Then activeFlag and
 * alphaState are set, and updateTargetLine eases alpha toward that value, or toward 0 while the
 * enemy is not scaled. pause drops the owner and runs timed.spawn to 0 over 30 frames.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ShadowFollower extends Bullet {

    private PatternEnemy owner;
    private BooleanState activeFlag;
    private BooleanState visibleFlag;
    private FloatState alphaState;
    
    private float fadeAmount = .8f;
    private float baseY;
    
    public ShadowFollower(GameScreen s, GameStage g, PatternEnemy b) {
        super(s, g);

        owner = b;
        // Half the stage height below zero, plus 70, which is 47 units above BossIndicator's row:
        // a stage 720 high gives -290.
        baseY = -g.stageSize.height / 2 + 70f;
        
        activeFlag = new BooleanState(false);
        alphaState = new FloatState(0f);
        visibleFlag = s.saveManager.settings.bossPositionIndicator;
        
        setRegion(sprites.hud.bossMarker);
        layer = GameConstants.indicatorLayer;
        setColor(Colors.red);

        advance(1f);
        setAlpha(0f);
        alphaState.setValue(0f);

        b.attach(this);
        activateListeners();
        
        beginSequence();
        {
            addAction(factories.timed.spawn((TransformActor) this, b.getTintColor().M, 150, Interpolation.a));
            waitFrames(150);

            addAction(factories.bindings.bind(activeFlag, true));
            addAction(factories.bindings.bind(alphaState, b.getTintColor().M));
        }
        endSequence();
    }

    /**
     * Lerp the actual alpha on top of a fade amount
     */
    @Override
    public final void setAlpha(float a) {
        // Input above 1 is clamped, then applied through Interpolation.a between 0 and fadeAmount,
        // which is 0.8 here.
        super.setAlpha(Interpolation.a.apply(0f, fadeAmount, Math.min(a, 1f)));
    }

    @Override
    public final void updateTargetLine() {
        super.updateTargetLine();

        // Position follows only while the owner is scaled; otherwise the marker keeps its last x.
        if (GameUtils.isScaled(owner)) {
            placeAt(owner.worldPosition.a, baseY);
        }

        if (activeFlag.enabled) {
            if (GameUtils.isScaled(owner)) {
                setAlpha(alphaState.lerpTo(owner.getTintColor().M));
            } else {
                setAlpha(alphaState.lerpTo(0f));
            }
        }
    }

    @Override
    public final void renderFront(com.badlogic.gdx.graphics.g2d.m r) {
        if (visibleFlag.enabled) {
            super.renderFront(r);
        }
    }

    @Override
    public final void pause() {
        owner = null;

        addAction(factories.timed.spawn((TransformActor) this, 0f, 30, Interpolation.e));
        waitFrames(30);
    }
}
