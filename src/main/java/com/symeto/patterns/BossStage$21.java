/*
 * Plays a spell card opening on the boss across 160 frames of waits: a 30-frame glow charge, 60
 * frames later the announce with cut-in, spell card sound and done callback, 80 frames later a
 * shockwave at the stage's effect center, then 20 more frames.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossStage$21 implements Runnable {
    private BossStage owner;
    private GameStage origin;
    private ColorScheme mode;
    private GameScreen scene;
    private Runnable done;

    BossStage$21(final BossStage owner, final GameStage origin, final ColorScheme mode, final GameScreen scene, final Runnable done) {
        this.owner = owner;
        this.origin = origin;
        this.mode = mode;
        this.scene = scene;
        this.done = done;
    }

    @Override
    public final void run() {
        this.owner.effectFactory.spell.charge(this.owner, this.origin, this.mode.glow, 30);
        this.owner.waitFrames(60);
        // done is only passed to announce; when it runs is up to that call.
        this.owner.effectFactory.spell.announce(this.owner, this.origin, true, 3, AngleCache.ANGLE_270, false, this.scene.loader.sequences.cutIn, this.mode, this.scene.loader.sounds.shots.spellCard, this.done);
        this.owner.waitFrames(80);
        this.owner.effectFactory.spell.shockwave(this.owner, this.origin.spriteSet.effectCenter, 100.0f, 5.0f);
        this.owner.waitFrames(20);
    }
}
