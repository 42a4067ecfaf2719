/*
 * Spawns a pair of ring effects from the boss, one at angle and one opposite, each given
 * changeSpeed with 10 and 3 over 30 frames and a loop that fires its own child task every 3
 * frames, so each ring trails aimed shots as it travels. A flash with the boss shot sound follows,
 * then the pair turns 11 degrees for the next call. Fields the child tasks read are
 * package-private.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;

final class BossStage$16 extends PooledItem {
    final BossStage owner;
    final GameScreen scene;
    final GameStage origin;
    private RingEffect.Options styleA;
    final AimedShot.AimedParams aimedA;
    final float[] angles;
    private RingEffect.Options styleB;
    final AimedShot.AimedParams aimedB;
    private ColorScheme mode;
    /**
     * Starts at 270 and grows by 11 per init; each child task copies it when built.
     */
    float angle;

    BossStage$16(final BossStage owner, final GameScreen scene, final GameStage origin, final RingEffect.Options styleA, final AimedShot.AimedParams aimedA, final float[] angles, final RingEffect.Options styleB, final AimedShot.AimedParams aimedB, final ColorScheme mode) {
        this.angle = 270.0f;
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.styleA = styleA;
        this.aimedA = aimedA;
        this.angles = angles;
        this.styleB = styleB;
        this.aimedB = aimedB;
        this.mode = mode;
    }

    @Override
    public final void init() {
        final RingEffect first = new RingEffect(this.scene, this.origin).activateIfMatch(this.styleA);
        first.setPosition(this.owner.worldPosition);
        first.setRotationFromDegrees(this.angle);
        first.addAction(this.owner.spawnRegistry.movement.changeSpeed(first, 10.0f, 3.0f, AngleCache.ANGLE_90, 30, Interpolation.a));
        // Handed the ring itself, so every fire reads that ring's current worldPosition rather
        // than the boss's.
        final BossStage$16$1 firstTask = new BossStage$16$1(this, first);
        first.beginLoop();
        first.waitFrames(3);
        first.addAction(this.owner.spriteFactory.spawns.fire(firstTask));
        first.endLoop();
        this.accept(first);
        final RingEffect second = new RingEffect(this.scene, this.origin).activateIfMatch(this.styleB);
        second.setPosition(this.owner.worldPosition);
        // The +180 sets this ring opposite the first; since the first ring's shots add 180 and
        // these do not, both rings fire back toward the side they came from.
        second.setRotationFromDegrees(this.angle + 180.0f);
        second.addAction(this.owner.spawnRegistry.movement.changeSpeed(second, 10.0f, 3.0f, AngleCache.ANGLE_90, 30, Interpolation.a));
        this.accept(second);
        final BossStage$16$2 secondTask = new BossStage$16$2(this, second);
        second.beginLoop();
        second.waitFrames(3);
        second.addAction(this.owner.spriteFactory.spawns.fire(secondTask));
        second.endLoop();
        this.accept(this.scene.titleMenu.effects.spawnFlash.create(this.scene, this.origin, this.owner, this.mode.glow, this.scene.loader.sounds.shots.bossShot));
        // Updated after both child tasks are built, so they keep this call's angle.
        this.angle += 11.0f;
    }
}
