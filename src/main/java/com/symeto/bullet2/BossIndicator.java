/*
 * Salmon text label that tracks a PatternEnemy's x along a fixed row near the bottom of the stage,
 * drawn only while the bossPositionIndicator setting is on. A 150-frame fade toward the enemy
 * tint's M value comes first. Then activeFlag is raised, and from there updateTargetLine eases
 * alpha toward that value while isScaled(owner) holds, or toward 0 otherwise. pause drops the
 * owner and fades out over 30 frames.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TextActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class BossIndicator extends TextActor {

    private PatternEnemy owner;
    private BooleanState activeFlag;
    private BooleanState visibleFlag;
    private FloatState alphaState;
    
    private float fadeAmount = .6f;
    private float baseY;
    
    public BossIndicator(GameScreen s, GameStage g, PatternEnemy b) {
        super(s, g);

        owner = b;
        // Half the stage height below zero, plus 23: a stage 720 high gives -360 + 23 = -337.
        baseY = -g.stageSize.height / 2 + 23f;
        
        activeFlag = new BooleanState(false);
        alphaState = new FloatState(0f);
        // Holds the settings object itself rather than its current value, so flipping the setting
        // takes effect on the next render.
        visibleFlag = s.saveManager.settings.bossPositionIndicator;
    
        setFont(s.loader.fonts.main, s.loader.text.bundle.a("inGame-bossIndicator"));
        layer = GameConstants.indicatorLayer;
        setColor(Colors.salmon);
        
        setAlpha(0f);
        alphaState.setValue(0f);

        b.attach(this);
        activateListeners();
        
        beginSequence();
        {
            addAction(factories.fades.fade(this, b.getTintColor().M, 150, Interpolation.a));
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
        // which is 0.6 here.
        super.setAlpha(Interpolation.a.apply(0f, fadeAmount, Math.min(a, 1f)));
    }

    @Override
    public final void updateTargetLine() {
        super.updateTargetLine();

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

        addAction(factories.fades.fade(this, 0f, 30, Interpolation.e));
        waitFrames(30);
    }
}
