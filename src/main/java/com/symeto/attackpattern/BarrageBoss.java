/*
 * Wraps one BarrageAttack in a boss sprite whose timeline mirrors the barrage's. After an optional
 * delay it spawns the barrage, plays the charge sound, and grows and spins toward startSpread over
 * cfg.frames. It then holds through cfg.shotCount frames, shrinks, unspins and fades over
 * cfg.exitFrames, and removes itself. The barrage is parented to the boss and kept in a field so
 * pause can destroy it.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.entities.Transformable;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Lightweight boss that carries a single {@link BarrageAttack}, grows while it
 * fires, then shrinks, fades and removes itself.
 */
public final class BarrageBoss extends EnemyBase implements Transformable {

    /**
     * Child attack, built in the constructor and destroyed by pause.
     */
    private BarrageAttack barrage;

    public BarrageBoss(final GameScreen screen, GameStage stage, final BarrageAttack.BarrageConfig cfg, int waitFrames, float startSpread) {
        super(screen, stage);

        persistent = true;
        setAnimation(textures.textures.charge);
        setColor(Colors.bossTint);
        setOverlay(textures.textures.aura);
        setPosition2(0f, 0f);
        layerRef = GameConstants.LAYER_BARRAGE;
        setTint(Color.E, 0f);

        // The barrage is built, parented and synced here, but only spawned as a sequence step
        // after any delay.
        barrage = new BarrageAttack(screen, stage, cfg);
        barrage.setParent(this);
        barrage.syncToParent();
        barrage.initEffects();

        beginSequence();

        // A wait of zero or less adds no delay.
        if (waitFrames > 0) waitFrames(waitFrames);

        addAction(spriteFactory.lifecycle.spawn(barrage));
        addAction(spriteFactory.audio.play(stage, screen.content.audio.sfx.charge));

        // startSpread serves as both scale and spin target: 1.5 gives scale 1.5 on both axes and a
        // spin to 1.5.
        addAction(spriteFactory.tween.scaleTo(this,
                startSpread, startSpread, cfg.frames, Interpolation.k_2));
        addAction(spriteFactory.rotation.spinTo(this,
                startSpread, cfg.frames, Interpolation.k_2));

        // These two waits match the barrage's approach and active phases, so the shrink starts
        // together with the barrage's exit.
        waitFrames(cfg.frames);

        waitFrames(cfg.shotCount);
        addAction(spriteFactory.tween.scaleTo(this,
                0f, 0f, cfg.exitFrames, Interpolation.k_2));
        addAction(spriteFactory.rotation.spinTo(this,
                0f, cfg.exitFrames, Interpolation.k_2));
        addAction(spriteFactory.tween.fadeTo((Transformable) this,
                0f, cfg.exitFrames, (Interpolation) Interpolation.k_2));
        waitFrames(cfg.exitFrames);
        addAction(spriteFactory.lifecycle.remove(this));
        endSequence();
    }

    @Override
    public void pause() {
        // Destroys the barrage and drops pending events before adding a 20-frame stop, shrink and
        // fade.
        barrage.destroy();
        clearEvents();
        addAction(spriteFactory.movement.stop((Transformable) this));
        addAction(spriteFactory.tween.scaleTo(this, 0f, 0f, 20, Interpolation.f));
        addAction(spriteFactory.tween.fadeTo((Transformable) this, 0f, 20, (Interpolation) Interpolation.f));
        waitFrames(20);
    }
}
