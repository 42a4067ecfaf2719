/*
 * Pooled task that, on init, fires a full ring of count petal shots (70 as constructed) from the
 * unit's world position and then binds a ring cue effect to the unit. Each shot comes from the
 * stage's petal pool configured with shotParams and follows a scripted speed timeline. The ring's
 * rotation is read from angleState at init time. The unit field must be set before init runs,
 * since every shot starts at its position.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class RingBurst extends PooledItem {
    Bullet2 unit;
    private int count;
    private PetalStage stage;
    private FloatState angleState;
    private AimedParams shotParams;
    private GameScreen screen;
    private GameStage gameStage;

    @Override
    public final void init() {
        for (int i = 0; i < this.count; ++i) {
            AimedShot shot = this.stage.petalPool.getValue().configure(this.shotParams);
            shot.moveTo(this.unit.worldPosition);
            // Shots are evenly spaced from angleState.value; with count 70 each shot sits 360/70 ≈
            // 5.14 degrees after the previous one.
            shot.setAngle(this.angleState.value + 360.0f * (float) i / (float) this.count);
            // rem is count / 10, which is 7 for count 70; it sets both the speed cycle length and
            // endSpeed.
            int rem = this.count / 10;
            int cycleStart = i;
            int cycleOffset = 0;
            boolean cycleReverse = true;
            boolean cycleOnce = false;
            // Starting speed lies between 4 and 7, chosen by the index folded through cycleIndex
            // over rem, so speeds repeat in a band around the ring instead of rising once.
            float speed = Interpolation.a.apply(4.0f, 7.0f, (float) GameUtils.cycleIndex(cycleStart, cycleOffset, rem, cycleReverse, cycleOnce) / (float) rem);
            // Timeline: first speed tween, wait 40, tween from 0 to endSpeed, wait 60, ease down
            // to 3, wait 60, then set speed to 200.
            shot.beginSequence();
            shot.addAction(this.stage.factories.factory3.speedTweenDelayed(shot, speed, 0.0f, AngleCache.ANGLE_90, 60, Interpolation.a, 60));
            shot.waitFrames(40);
            // For count 70 this is 4 + 0.2 * 7 = 5.4.
            float endSpeed = 4.0f + 0.2f * (float) rem;
            shot.addAction(this.stage.factories.factory3.speedTweenDelayed(shot, 0.0f, endSpeed, AngleCache.ANGLE_270, 60, Interpolation.e, 60));
            shot.waitFrames(60);
            float slowSpeed = 3.0f;
            shot.addAction(this.stage.factories.factory3.speedTween(shot, endSpeed, slowSpeed, AngleCache.ANGLE_270, 60, Interpolation.f));
            shot.waitFrames(60);
            float fadeSpeed = 200.0f;
            shot.addAction(this.stage.factories.factory3.setSpeed(shot, fadeSpeed));
            shot.endSequence();
            // Binding ties the shot to this pooled item.
            this.bind(shot);
        }
        this.bind(this.screen.titleMenu.effects.cues.create(this.screen, this.gameStage, this.unit, this.shotParams.cue, this.screen.loader.assets.effects.ringCue));
    }

    RingBurst(PetalStage stage, AimedParams shotParams, GameScreen screen, GameStage gameStage, FloatState angleState) {
        this.count = 70;
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.angleState = angleState;
        this.shotParams = shotParams;
    }
}
