package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Each run spawns one carrier bullet with two shots on it, 100 units either side, and gives each
 * shot its own BurstPattern and cue link.
 */
final class CrossBurst implements Runnable {
    final PetalStage stage;
    private GameScreen screen;
    final GameStage gameStage;
    private AimedParams shotParams;
    final AimedParams pairParams;
    private BurstParams burstParams;
    private AimedParams ringParams;

    CrossBurst(PetalStage stage, GameScreen screen, GameStage gameStage, AimedParams shotParams, AimedParams pairParams, BurstParams burstParams, AimedParams ringParams) {
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.shotParams = shotParams;
        this.pairParams = pairParams;
        this.burstParams = burstParams;
        this.ringParams = ringParams;
    }

    @Override
    public final void run() {
        Bullet2 bullet = this.screen.scoreBoard.obtain(this.screen, this.gameStage);
        bullet.queueForRemoval();
        bullet.setParent(this.stage);
        // The carrier starts at scale 0 and grows to full size over the 30-frame scaleTo below.
        bullet.setScale(0.0f);
        bullet.disableInheritRotation();
        bullet.addAction(this.stage.spawner.actions.glide(bullet, 6.0f, 4.0f, 100, Interpolation.a));
        bullet.addAction(this.stage.spawner.actions.scaleTo(bullet, 1.0f, 30, Interpolation.f));
        AimedShot left = this.stage.petalPool.getValue().configure(this.shotParams);
        AimedShot right = this.stage.petalPool.getValue().configure(this.shotParams);
        left.kind = GameConstants.PAIR_SHOT;
        right.kind = GameConstants.PAIR_SHOT;
        left.setParent(bullet);
        right.setParent(bullet);
        // The offsets mirror each other: left sits at +100 x facing ANGLE_0, and right sits at
        // -100 x facing ANGLE_180.
        left.setOffset(100.0f, 0.0f);
        right.setOffset(-100.0f, 0.0f);
        left.setDirection(AngleCache.ANGLE_0.getDegrees());
        right.setDirection(AngleCache.ANGLE_180.getDegrees());
        // Each shot gets its own pattern instance, but both share the same param objects.
        BurstPattern leftPattern = new BurstPattern(this.stage, left, this.gameStage, this.ringParams, this.burstParams, this.screen, this.pairParams);
        BurstPattern rightPattern = new BurstPattern(this.stage, right, this.gameStage, this.ringParams, this.burstParams, this.screen, this.pairParams);
        left.addAction(this.stage.spawner.timers.schedule(leftPattern, 2, 0));
        right.addAction(this.stage.spawner.timers.schedule(rightPattern, 2, 0));

        // Runs for either shot of the pair; each instance refers to its own shot
        final class PairLink extends PooledItem {
            private final AimedShot shot;

            PairLink(AimedShot shot) {
                this.shot = shot;
            }

            @Override
            public final void init() {
                // The check and the cue both use this.shot, so each link depends only on its
                // own shot.
                if (!this.shot.isRemoved()) {
                    bind(CrossBurst.this.screen.titleMenu.effects.cues.create(CrossBurst.this.screen, CrossBurst.this.gameStage, this.shot, CrossBurst.this.shotParams.cue, CrossBurst.this.screen.loader.assets.effects.shotCue));
                }
            }
        }

        left.addAction(this.stage.spawner.timers.schedule(new PairLink(left), 2, 0));
        right.addAction(this.stage.spawner.timers.schedule(new PairLink(right), 2, 0));
        // The carrier and both shots each get their own despawnOnExit action on the stage.
        this.stage.addAction(this.stage.factories.cleanup.despawnOnExit(bullet));
        this.stage.addAction(this.stage.factories.cleanup.despawnOnExit(left));
        this.stage.addAction(this.stage.factories.cleanup.despawnOnExit(right));
    }
}
