/*
 * Pooled item whose init builds a root bullet attached to the owner and rotated by a movement
 * action. The root starts at scale zero and scales to 1 over a 30-frame tween. Five shot emitters
 * hang off the root at an offset of 100 units, and each emitter has a looping child that runs a
 * BossStage$1ShotOnDispatch task. The offset vector is a field reused across the loop and turned
 * after each emitter, so each emitter's placement depends on its turn in the loop.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.effects.AimedShot;

final class RingSpawner extends PooledItem {
    @Override
    public final void init() {
        Bullet2 root = new Bullet2(this.screen, this.stage);
        root.setParent(this.owner);
        root.addAction(this.owner.stageActions.movement.rotate(root, 3.0F, 0));
        root.addAction(this.owner.stageActions.movement.attach(root));
        this.accept(root);
        // Scale is set to zero after accept, so the scale tween below grows the root from nothing.
        root.setScale(0.0F);
        root.addAction(this.owner.stageActions.movement.scaleTo(root, 1.0F, 30, Interpolation.f));
        // Each init resets the offset to 0, 100. Otherwise the turns from an earlier call would
        // carry over into this one.
        this.offset.a(0.0F, 100.0F);

        // five emitters spaced 72 degrees apart around the root
        for(int i = 0; i < 5; ++i) {
            ShotBullet shot = new ShotBullet(this.screen, this.stage,
                this.screen.loader.bulletAssets.shotSprite, this.scheme, 0.3F, true);
            shot.spiralBurst(80.0F, 10, Interpolation.n);
            shot.setParent(root);
            // Rotation and position both read the current offset, so they must run before the
            // offset is turned at the end of the loop.
            shot.setRotationFromVector(this.offset);
            shot.setPosition(this.offset);
            shot.addAction(this.owner.stageActions.movement.attach(shot));
            this.accept(shot);
            Bullet2 orbit = new RingProjectile(this, this.screen, this.stage);
            // The child is queued for removal as soon as it is created. Its loop then waits one
            // frame and runs the dispatch task on every pass.
            orbit.queueForRemoval();
            orbit.setParent(shot);
            orbit.beginLoop();
            orbit.waitFrames(1);
            orbit.addAction(
                this.owner.actions.spawners.runTask(orbit, new BossStage$1ShotOnDispatch(this.owner, this.screen, this.stage, this.params, this.scheme)));
            orbit.endLoop();
            this.accept(orbit);
            // Five turns of 72 bring the offset back to its starting direction, for example 0, 72,
            // 144, 216, 288.
            this.offset.f(72.0F);
        }
    }

    RingSpawner(BossStage owner, GameScreen gameScreen, GameStage stage,
                ColorScheme scheme, AimedShot.AimedParams params) {
        this.offset = new Vector2();
        this.owner = owner;
        this.screen = gameScreen;
        this.stage = stage;
        this.scheme = scheme;
        this.params = params;
    }

    private GameScreen screen;
    private GameStage stage;
    private BossStage owner;
    private ColorScheme scheme;
    private AimedShot.AimedParams params;
    private Vector2 offset;
}
