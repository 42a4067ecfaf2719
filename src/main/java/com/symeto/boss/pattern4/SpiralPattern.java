/*
 * Launches two sets of count petal shots from the owner's position. Each petal curves out, drops
 * trail shots, grows and then shrinks, and finally runs a ring task and removes itself. init first
 * draws a random integer segment for the petal angles and a random float into the shared
 * baseAngle. The rings read baseAngle when they fire, not when they are built. The second set sits
 * half a spacing between the first and swaps paramsA, paramsB, burstParams for paramsC, paramsD,
 * paramsE, and RingPattern for RingBurst.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

final class SpiralPattern extends PooledItem {
    final PetalStage owner;
    private int count = 3;
    private int length = 100;
    private AimedParams shotParams;
    final GameScreen screen;
    private FloatState baseAngle;
    private BurstParams burstParams;
    private AimedParams paramsC;
    final GameStage stage;
    AimedParams paramsD;
    private AimedParams paramsA;
    AimedParams paramsB;
    private AimedParams paramsE;

    SpiralPattern(PetalStage owner, AimedParams aimedParams, AimedParams aimedParams1,
                  AimedParams aimedParams2, AimedParams aimedParams3, BurstParams burstParams,
                  AimedParams aimedParams4, GameScreen screen, FloatState baseAngle,
                  GameStage stage, AimedParams shotParams) {
        this.owner = owner;
        this.screen = screen;
        this.baseAngle = baseAngle;
        this.stage = stage;
        this.shotParams = shotParams;
        this.paramsA = aimedParams;
        this.paramsB = aimedParams1;
        this.paramsC = aimedParams2;
        this.paramsD = aimedParams3;
        this.burstParams = burstParams;
        this.paramsE = aimedParams4;
    }

    @Override
    public final void init() {
        // segment only rotates the petals, while baseAngle is drawn separately and rotates the
        // rings, so petal and ring orientations are independent.
        int segment = screen.inputHandler.nextInt(1, 360);
        baseAngle.setValue(screen.inputHandler.nextFloat(0f, 360f));
        for (int i = 0; i < count; ++i) {
            AimedShot shot = owner.petalPool.obtain().setup(paramsA);
            shot.setPosition(owner.position);
            // With count 3 the petals point at segment, segment+120 and segment+240.
            shot.setAngle(segment + 360f * i / count);
            // The accelerate and rotate actions both run for length frames, 100 here, matching the
            // sequence below.
            shot.addAction(owner.bulletActions.motion.accelerate(shot, 10f, 5f, AngleCache.ANGLE_90, length, Interpolation.f));
            shot.addAction(owner.bulletActions.motion.rotate(shot, 2f, 5f, length, Interpolation.f));
            shot.renderLayer = GameConstants.TOP_LAYER;
            // A new ring object is built per petal, all sharing the same baseAngle instance.
            RingPattern ringPattern = new RingPattern(owner, burstParams, screen, stage, baseAngle);
            ringPattern.shot = shot;

            shot.beginSequence();
            // Petal i waits 100 - 40 - 10*i frames, that is 60, 50 or 40 frames, so with the
            // 20-frame grow and 20-frame shrink the rings fire at frames 100, 90 and 80. The last
            // petal bursts first.
            shot.waitFrames(length - 40 - i * 10);
            // The grow target is taken from shotParams.radius, not from paramsA, giving twice that
            // radius plus 20.
            shot.addAction(owner.effectActions.sizing.resizeTo(shot, shotParams.radius * 2f + 20f, 20, Interpolation.f));
            shot.waitFrames(20);
            shot.addAction(owner.effectActions.sizing.resizeTo(shot, 0f, 20, Interpolation.e));
            shot.waitFrames(20);
            // The ring task is queued before the removal, so its init can still read the petal's
            // position.
            shot.addAction(owner.effectActions.tasks.run(ringPattern));
            shot.addAction(owner.effectActions.tasks.remove(shot));
            shot.endSequence();
            final SpiralPattern self = this;
            // Leaves a short-lived shot behind the petal while it is alive
            PooledItem spiralPattern = new PooledItem() {
                @Override
                public final void init() {
                    // The removal check stops trail shots once the petal is gone, even if the
                    // scheduler still has runs left.
                    if (shot.isRemoved()) return;
                    // A trail shot gets no motion action, so it stays where it was dropped. It
                    // lives 50 frames, shrinks over 20 and then removes itself.
                    AimedShot aShot = self.owner.petalPool.obtain().setup(self.paramsB);
                    aShot.setPosition(shot.position);
                    aShot.beginSequence();
                    aShot.waitFrames(50);
                    aShot.addAction(self.owner.effectActions.sizing.resizeTo(aShot, 0, 20, Interpolation.e));
                    aShot.waitFrames(20);
                    aShot.addAction(self.owner.effectActions.tasks.remove(aShot));
                    aShot.endSequence();
                    accept(aShot);
                    accept(self.screen.titleMenu.effects.spawnFlash.play(self.screen, self.stage, aShot, self.paramsB.color, self.screen.loader.sounds.shots.light));
                }
            };
            // The same task instance is scheduled on every run, so each run reads the petal's
            // current position through the captured shot.
            shot.addAction(owner.bulletActions.scheduler.repeat(spiralPattern, 4, 0));
            accept(shot);
        }
        for (int i = 0; i < count; ++i) {
            AimedShot shot = owner.petalPool.obtain().setup(paramsC);
            shot.setPosition(owner.position);
            // The extra 360/(count*2) term, 60 degrees for count 3, places this set at segment+60,
            // +180 and +300, between the first set's petals.
            shot.setAngle(segment + 360f * i / count + 360f / (count * 2));
            // The only change from the first set's motion is the second speed argument, 3f instead
            // of 5f.
            shot.addAction(owner.bulletActions.motion.accelerate(shot, 10f, 3f, AngleCache.ANGLE_90, length, Interpolation.f));
            shot.addAction(owner.bulletActions.motion.rotate(shot, 2f, 5f, length, Interpolation.f));
            shot.renderLayer = GameConstants.TOP_LAYER;
            // RingBurst receives paramsE and takes the petal through its unit field. It plays the
            // same role that RingPattern plays for the first set.
            RingBurst ringPattern = new RingBurst(owner, paramsE, screen, stage, baseAngle);
            ringPattern.unit = shot;

            shot.beginSequence();
            shot.waitFrames(length - 40 - i * 10);
            shot.addAction(owner.effectActions.sizing.resizeTo(shot, shotParams.radius * 2f + 20f, 20, Interpolation.f));
            shot.waitFrames(20);
            shot.addAction(owner.effectActions.sizing.resizeTo(shot, 0f, 20, Interpolation.e));
            shot.waitFrames(20);
            shot.addAction(owner.effectActions.tasks.run(ringPattern));
            shot.addAction(owner.effectActions.tasks.remove(shot));
            shot.endSequence();
            final SpiralPattern self = this;
            PooledItem spiralPattern = new PooledItem() {
                @Override
                public final void init() {
                    if (shot.isRemoved()) return;
                    AimedShot aShot = self.owner.petalPool.obtain().setup(self.paramsD);
                    aShot.setPosition(shot.position);
                    aShot.beginSequence();
                    aShot.waitFrames(50);
                    aShot.addAction(self.owner.effectActions.sizing.resizeTo(aShot, 0, 20, Interpolation.e));
                    aShot.waitFrames(20);
                    aShot.addAction(self.owner.effectActions.tasks.remove(aShot));
                    aShot.endSequence();
                    accept(aShot);
                    accept(self.screen.titleMenu.effects.spawnFlash.play(self.screen, self.stage, aShot, self.paramsD.color, self.screen.loader.sounds.shots.light));
                }
            };
            shot.addAction(owner.bulletActions.scheduler.repeat(spiralPattern, 4, 0));
            accept(shot);
        }
    }
}
