/*
 * Per-bullet callback: each dispatch spawns one pooled aimed shot at the given bullet's world
 * position and rotation moving at speed 3, plus a bullet flash with the bullet shot sound on that
 * bullet. It keeps no per-call state, so one instance can serve many bullets.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossStage$1ShotOnDispatch extends PooledTask {
    private BossStage owner;
    private GameScreen scene;
    private GameStage origin;
    private AimedShot.AimedParams bulletStyle;
    private ColorScheme mode;

    BossStage$1ShotOnDispatch(final BossStage owner, final GameScreen scene, final GameStage origin, final AimedShot.AimedParams bulletStyle, final ColorScheme mode) {
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.bulletStyle = bulletStyle;
        this.mode = mode;
    }

    @Override
    public final void dispatch(final Bullet2 bullet2) {
        final AimedShot shot = this.scene.charSelect.obtain(this.scene, this.origin).withParams(this.bulletStyle);
        shot.setPosition(bullet2.worldPosition);
        // Copies worldRotation through setRotation, not the degrees setter used for literal angles
        // elsewhere.
        shot.setRotation(bullet2.worldRotation);
        shot.addAction(this.owner.spawnRegistry.movement.setSpeed(shot, 3.0f, AngleCache.ANGLE_90));
        this.accept(shot);
        this.accept(this.scene.titleMenu.effects.bulletFlash.create(this.scene, this.origin, bullet2, this.mode.glow, this.scene.loader.sounds.shots.bulletShot));
    }
}
