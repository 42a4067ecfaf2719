/*
 * Pooled task that, on init, launches shotCount (five) carried shots from the stage center, each
 * riding on a freshly obtained bullet and repeatedly spawning short-lived child petals. Each
 * carrier bullet loops through a grow-and-pull-back cycle. Each shot runs a tracked speed tween
 * that receives the shared angleState, the player sprite and the supplied updater. A child is
 * spawned only while its parent shot is still present; it steers toward a random angle, then
 * swells, recolours, shrinks and despawns. All shots are bound to this item, and a shot cue effect
 * is bound at the end.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

final class SpiralAttack extends PooledItem {
    private PetalStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private IntState angleState;
    private AimedParams shotParams;
    private BurstParams burstParams;
    private Updater<Bullet2> updater;
    private AimedParams pairParams;
    private int shotCount;

    @Override
    public final void init() {
        // One random base angle between 65 and 115 is drawn per init and shared by every shot in
        // the fan.
        int baseAngle = this.screen.inputHandler.nextInt(65, 115);
        for (int i = 0; i < this.shotCount; ++i) {
            // spreadPosition spreads the shots over 90 degrees around baseAngle; the result is
            // cast to int because AngleCache.getAngle takes an int.
            Rotation angle = AngleCache.getAngle((int) GameUtils.spreadPosition(this.shotCount, i, 90.0f, baseAngle, true, Interpolation.a));
            Bullet2 bullet = this.screen.scoreBoard.obtain(this.screen, this.gameStage);
            bullet.addAction(this.stage.spawner.actions.drift(bullet, -2.0f, 0));
            // The carrier starts invisible; in the loop it holds scale 0 for 40 frames, then grows
            // to 0.7 while its speed curves from -5 to 0.
            bullet.setScale(0.0f);
            // One loop cycle lasts 40 + 120 = 160 frames and repeats until the loop is stopped
            // elsewhere.
            bullet.beginLoop();
            bullet.addAction(this.stage.factories.factory3.scaleTo(bullet, 0.0f, 40, Interpolation.e));
            bullet.waitFrames(40);
            bullet.addAction(this.stage.factories.factory3.speedCurve(bullet, -5.0f, 0.0f, 70, Interpolation.e, 70));
            bullet.addAction(this.stage.factories.factory3.scaleTo(bullet, 0.7f, 70, Interpolation.d));
            bullet.waitFrames(120);
            bullet.endLoop();
            // The shot is built from shotParams and burstParams with the bullet passed in as its
            // carrier.
            AimedShot shot = this.stage.createCarriedShot(this.shotParams, this.burstParams, bullet);
            shot.moveTo(this.stage.centerPoint);
            // Speed eases from 10 to 5 over 60 frames; the angleState, player and updater passed
            // here are shared by all five shots.
            shot.addAction(this.stage.spawner.actions.trackedSpeedTween(shot, 10.0f, 5.0f, angle, 60, Interpolation.a, this.angleState, this.gameStage.spriteSet.player, this.updater));
            this.bind(shot);
            // Captures the effectively final shot, so each spawner belongs to exactly one parent
            // shot.
            PooledItem childSpawner = new PooledItem() {
                @Override
                public final void init() {
                    // Once the parent shot is removed, later repeats spawn nothing.
                    if (!shot.isRemoved()) {
                        AimedShot child = SpiralAttack.this.stage.petalPool.getValue().configure(SpiralAttack.this.pairParams);
                        child.moveTo(shot.position);
                        child.addAction(SpiralAttack.this.stage.spawner.actions.steer(child, 0.05f, AngleCache.getAngle(SpiralAttack.this.screen.inputHandler.nextInt(1, 360))));
                        child.beginSequence();
                        child.waitFrames(110);
                        // The target size is pairParams.speed * 2 + 20; for example, a speed of 3
                        // gives 26.
                        child.addAction(SpiralAttack.this.stage.factories.shapes.resize(child, SpiralAttack.this.pairParams.speed * 2.0f + 20.0f, 20, Interpolation.f));
                        child.addAction(SpiralAttack.this.stage.factories.factory2.colorTo(child, SpiralAttack.this.stage.quinaryTint.color, 20, Interpolation.f));
                        child.addAction(SpiralAttack.this.stage.factories.curves.tintTo(child, SpiralAttack.this.stage.quinaryTint.color, 20, Interpolation.f));
                        child.waitFrames(20);
                        child.addAction(SpiralAttack.this.stage.factories.shapes.resize(child, 0.0f, 20, Interpolation.e));
                        child.waitFrames(20);
                        child.addAction(SpiralAttack.this.stage.factories.cleanup.despawn(child));
                        child.endSequence();
                        // This unqualified bind resolves to the anonymous item's own bind, so the
                        // children belong to the spawner, not to SpiralAttack.
                        bind(child);
                    }
                }
            };
            // Runs childSpawner with an interval of 25 for as long as the shot runs this action.
            shot.addAction(this.stage.spawner.actions.repeatEvery(shot, childSpawner, 25.0f));
        }
        this.bind(this.screen.titleMenu.effects.cues.create(this.screen, this.gameStage, this.stage, this.shotParams.cue, this.screen.loader.assets.effects.shotCue));
    }

    SpiralAttack(PetalStage stage, GameScreen screen, GameStage gameStage, AimedParams shotParams, BurstParams burstParams, Updater<Bullet2> updater, AimedParams pairParams) {
        this.shotCount = 5;
        // angleState starts at 11, and this one instance is shared by every tracking tween this
        // task creates.
        this.angleState = new IntState(11);
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.shotParams = shotParams;
        this.burstParams = burstParams;
        this.updater = updater;
        this.pairParams = pairParams;
    }
}
