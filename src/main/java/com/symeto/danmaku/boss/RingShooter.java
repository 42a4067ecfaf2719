/*
 * Builds a bullet that carries a glowing InnerRing and sweeps its heading in an endless loop. The
 * ring is parented to the shooter and kept in step by a follow action. Each pass turns 180 one way
 * with a dip down and back up, then turns 180 the other way with the dips reversed. The inner ring
 * spins, grows to 12, spreads its aura to 50, and swaps between the front and back layers every 60
 * frames.
 */
package com.symeto.danmaku.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class RingShooter extends Bullet2 {

    public RingShooter(GameScreen game, GameStage stage, com.badlogic.gdx.graphics.Color color) {
        super(game, stage);
        InnerRing ring = new InnerRing(game, stage, color);
        ring.setParent(RingShooter.this);
        ring.spawnEffects();
        addAction(spawnRegistry.lifecycle.follow(ring));
        // The second half mirrors the first: right 180 with up then down, instead of left 180 with
        // down then up, and each 30-degree turn is followed by a 30-frame wait.
        beginLoop();
        addAction(spriteFactory.movement.turnBy(this, PositionOffsets.left180, 60, Interpolation.d));
        addAction(spriteFactory.movement.turnBy(this, PositionOffsets.down30, 30, Interpolation.d));
        waitFrames(30);
        addAction(spriteFactory.movement.turnBy(this, PositionOffsets.up30, 30, Interpolation.d));
        waitFrames(30);
        addAction(spriteFactory.movement.turnBy(this, PositionOffsets.right180, 60, Interpolation.d));
        addAction(spriteFactory.movement.turnBy(this, PositionOffsets.up30, 30, Interpolation.d));
        waitFrames(30);
        addAction(spriteFactory.movement.turnBy(this, PositionOffsets.down30, 30, Interpolation.d));
        waitFrames(30);
        endLoop();
    }

    /**
     * As an inner class, each InnerRing needs an enclosing RingShooter, which is why only
     * RingShooter's constructor builds one.
     */
    final class InnerRing extends Bullet {
        public InnerRing(GameScreen game, GameStage stage, com.badlogic.gdx.graphics.Color color) {
            super(game, stage);
            setTexture(atlas.orbs.core);
            setColor(color);
            setOverlayTexture(atlas.orbs.halo);
            setOffset(0f, 0f);
            layer = GameConstants.LAYER_GLOW;
            // The halo starts at zero alpha and uses the same colour as the core.
            setOverlayColor(color, 0.0f);
            addAction(spawnRegistry.motion.spin(this, 5f, 0));
            // The core scales to 12 and the aura expands to 50, both over 30 frames.
            addAction(spawnRegistry.transform.scaleTo(this, 12.0f, 12.0f, 30, Interpolation.f));
            addAction(spawnRegistry.aura.expand(this, 50f, 30, Interpolation.f));
            beginLoop();
            // Alternates the ring between two layers every 60 frames.
            addAction(spriteFactory.movement.setLayer(this, GameConstants.LAYER_FRONT));
            waitFrames(60);
            addAction(spriteFactory.movement.setLayer(this, GameConstants.LAYER_BACK));
            waitFrames(60);
            endLoop();
        }

        /** The halo around the core: drawn behind it as its glow image. */
        void setOverlayTexture(com.badlogic.gdx.graphics.g2d.o region) {
            setGlowTexture(region);
        }

        /** The halo's colour and strength (0 keeps it unseen until the aura expands). */
        void setOverlayColor(com.badlogic.gdx.graphics.Color color, float alpha) {
            setGlow(color, alpha);
        }
    }
}
