/*
 * Carries a spinning ShotBullet ring as its child: the ring gets spiralBurst with 50 and 10, spins
 * at 10 without inheriting the carrier's rotation, and is tracked by the carrier's lifecycle,
 * while an AimedBurst runs through every with 2 and 0. The constructor calls queueForRemoval on
 * the carrier before building the ring.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.bullet2.ShotBullet;

final class BossStage$1RingCarrier extends TintedActor {
    private BossStage owner;
    private GameScreen scene;
    private GameStage origin;
    private ShotBullet ring;

    /**
     * screen and gameStage go to the super call and the ring; the separately passed scene and
     * origin are stored and given to AimedBurst.
     */
    BossStage$1RingCarrier(final BossStage owner, final GameScreen screen, final GameStage gameStage, final SpriteSequence spriteSequence, final ColorScheme colorScheme, final BurstShot.BurstParams burstParams, final GameScreen scene, final GameStage origin) {
        super(screen, gameStage);
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.queueForRemoval();
        this.ring = new ShotBullet(screen, gameStage, spriteSequence, colorScheme, 0.7f, true);
        this.ring.disableInheritRotation();
        this.ring.setParent(this);
        this.ring.spiralBurst(50.0f, 10, Interpolation.f);
        this.ring.addAction(spawnRegistry.movement.spin(this.ring, 10.0f, 0));
        this.addPendingChild(this.ring);
        this.addAction(spawnRegistry.lifecycle.track(this.ring));
        this.addAction(spawnRegistry.lifecycle.every(new AimedBurst(owner, this, burstParams, this.origin, this.scene), 2, 0));
    }
}
