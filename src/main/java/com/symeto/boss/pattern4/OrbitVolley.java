package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * A row of carried shots across the stage width, one per column, each given an aimed speed tween.
 * Odd and even columns swap speeds on each wave.
 */
final class OrbitVolley extends PooledItem {
    private PetalStage stage;
    private GameStage gameStage;
    private GameScreen screen;
    private AimedParams shotParams;
    private BurstParams burstParams;
    private IntState sweepState;
    private float spacing;
    private int columns;
    private float step;
    private float width;
    private boolean flip;

    @Override
    public final void init() {
        for (int i = 0; i < this.columns; ++i) {
            Bullet2 bullet = this.screen.scoreBoard.obtain(this.screen, this.gameStage);
            bullet.addAction(this.stage.spawner.actions.drift(bullet, 2.0f, 0));
            bullet.setScale(0.0f);
            bullet.beginLoop();
            bullet.addAction(this.stage.factories.factory3.scaleTo(bullet, 0.0f, 60, Interpolation.d));
            bullet.waitFrames(60);
            bullet.addAction(this.stage.factories.factory3.scaleTo(bullet, 0.6f, 60, Interpolation.d));
            bullet.waitFrames(60);
            bullet.endLoop();
            AimedShot shot = this.stage.createCarriedShot(this.shotParams, this.burstParams, bullet);
            // Column centres: a width of 480 gives 4 columns and a step of 120, so x = -180, -60,
            // 60, 180.
            shot.setOffset(-this.width / 2.0f + this.step / 2.0f + this.step * (float) i, this.stage.centerPoint.b);
            // neighbouring columns alternate between fast and slow, swapped on every wave
            int rand = (i % 2 == 0) ? (this.flip ? 2 : 0) : (this.flip ? 0 : 2);
            // rand 0 tweens from 9 to 3 and rand 2 from 7 to 5. Both pairs add up to 12.
            shot.addAction(this.stage.spawner.actions.aimedSpeedTween(shot, (float) (9 - rand), (float) (3 + rand), AngleCache.ANGLE_90, 60, Interpolation.a, this.sweepState, this.gameStage.spriteSet.player));
            this.bind(shot);
            this.bind(this.screen.titleMenu.effects.cues.create(this.screen, this.gameStage, shot, this.shotParams.cue, this.screen.loader.assets.effects.shotCue));
        }
        // Toggled after the loop, so the whole wave uses one setting. flip starts true, so the
        // first wave gives even columns the 7-to-5 tween.
        this.flip ^= true;
    }

    OrbitVolley(PetalStage stage, GameStage gameStage, GameScreen screen, AimedParams shotParams, BurstParams burstParams) {
        this.sweepState = new IntState(11);
        this.spacing = 100.0f;
        // A width under 100 gives zero columns, and init then fires nothing.
        this.columns = (int) Math.floor(gameStage.stageSize.width / this.spacing);
        this.step = gameStage.stageSize.width / (float) this.columns;
        this.width = gameStage.stageSize.width;
        this.flip = true;
        this.stage = stage;
        this.gameStage = gameStage;
        this.screen = screen;
        this.shotParams = shotParams;
        this.burstParams = burstParams;
    }
}
