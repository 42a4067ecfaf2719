package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.timeline.EventSlot;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Two 80-shot rings from the stage centre at one random angle. Every shot and its speed slot also
 * go to the shared lists.
 */
final class BurstCollector extends PooledItem {
    private PetalStage stage;
    private IntState angleState;
    private GameScreen screen;
    private GameStage gameStage;
    private BurstParams burstParams;
    private a_2 ringActors;
    private a_2 expiryList;

    @Override
    public final void init() {
        // Stored in the shared angleState, so both rings and any other holder see the same base
        // angle.
        this.angleState.setValue(this.screen.inputHandler.nextInt(0, 360));
        this.fireRing(0.0f);
        // The second ring uses 3 in place of 5 at both ends of the speed curves.
        this.fireRing(-2.0f);
        this.bind(this.screen.titleMenu.effects.cues.create(this.screen, this.gameStage, this.stage, this.burstParams.cue, this.screen.loader.assets.effects.shotCue));
    }

    private void fireRing(float speedOffset) {
        // 80 shots put neighbours 4.5 degrees apart.
        for (int i = 0; i < 80; ++i) {
            BurstShot e = this.stage.burstPool.obtain().configure(this.burstParams);
            e.moveTo(this.stage.centerPoint);
            e.setAngle(this.angleState.value + 360.0f * (float) i / 80.0f);
            // start and end speeds swap over each group of 8 shots
            float burstDistance = 5.0f + speedOffset;
            float burstSpeed = 0.0f;
            float bulletSpeed = Interpolation.a.apply(burstDistance, burstSpeed, GameUtils.cycleIndex(i, 0, 8, false, false) / 8.0f);
            // The variables are reused here. burstDistance becomes the end speed, 2 above its
            // curve, and burstSpeed becomes the 20-frame duration.
            burstDistance = Interpolation.a.apply(burstSpeed, 5.0f + speedOffset, GameUtils.cycleIndex(i, 0, 8, false, false) / 8.0f) + 2.0f;
            burstSpeed = 20.0f;
            EventSlot burst = new EventSlot(this.stage.spawner.actions.speedTween(e, bulletSpeed, burstDistance, AngleCache.ANGLE_90, (int) burstSpeed, Interpolation.a));
            e.addAction(burst.getEvent());
            // The shot and its slot are appended in the same order, one pair per shot.
            this.ringActors.a(e);
            this.expiryList.a(burst);
            this.bind(e);
        }
    }

    BurstCollector(PetalStage stage, IntState angleState, GameScreen screen, GameStage gameStage, BurstParams burstParams, a_2 ringActors, a_2 expiryList) {
        this.angleState = angleState;
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.burstParams = burstParams;
        this.ringActors = ringActors;
        this.expiryList = expiryList;
    }
}
