/*
 * Keeps the owner, stage and screen it is built with, and each run queues the owner's waits and
 * the helper's charge and declare calls in that order; onFinish goes to declare and is not run
 * here.
 */
package com.symeto.boss.pattern4;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Spell-card intro: a 60-frame wait, a 30-frame charge in mainTint.base, the declaration, then 30
 * more frames. onFinish is passed to declare.
 */
final class ComboLoop implements Runnable {
    private PetalStage owner;
    private GameStage stage;
    private GameScreen screen;
    private Runnable onFinish;

    ComboLoop(PetalStage owner, GameStage stage, GameScreen screen, Runnable runnable) {
        super();
        this.owner = owner;
        this.stage = stage;
        this.screen = screen;
        this.onFinish = runnable;
    }

    @Override
    public final void run() {
        this.owner.waitFrames(60);
        this.owner.stage1SpellCards.helper.charge(this.owner, this.stage, this.owner.mainTint.base, 30);
        // This wait is as long as the charge, so the declaration starts once the charge is over.
        this.owner.waitFrames(30);
        // Uses the same mainTint as the charge.
        this.owner.stage1SpellCards.helper.declare(this.owner, this.stage, true, 6, AngleCache.ANGLE_270, true, this.screen.assets.textures.spellBackground, this.owner.mainTint, this.screen.assets.sounds.enemy.charge, this.onFinish);
        this.owner.waitFrames(30);
    }
}
