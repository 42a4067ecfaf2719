package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * A spinning carrier follows its target while two shots sit on it at opposite sides. Each shot
 * gets a release action, 40 frames apart, and runs its own SweepPattern.
 */
final class FanStart extends PooledItem {
    private PetalStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedParams shotParams;
    private AimedParams pairParams;
    private BurstParams burstParams;
    private AimedParams ringParams;
    /**
     * This is allocated once in the constructor and rewritten on every init.
     */
    private Vector2 offset;

    @Override
    public final void init() {
        Bullet2 bullet = this.screen.scoreBoard.obtain(this.screen, this.gameStage);
        bullet.setParent(this.stage);
        bullet.setScale(0.0f);
        bullet.addAction(this.stage.spawner.actions.follow(bullet));
        bullet.disableInheritRotation();
        // Each 240-frame loop grows to scale 2 while turning +720 degrees, then shrinks to 0 while
        // turning -720. It ends at the scale and rotation it started with.
        bullet.beginLoop();
        bullet.addAction(this.stage.factories.factory3.scaleTo(bullet, 2.0f, 120, Interpolation.d));
        bullet.addAction(this.stage.factories.factory3.rotateBy(bullet, 720.0f, 120, Interpolation.d));
        bullet.waitFrames(120);
        bullet.addAction(this.stage.factories.factory3.scaleTo(bullet, 0.0f, 120, Interpolation.d));
        bullet.addAction(this.stage.factories.factory3.rotateBy(bullet, -720.0f, 120, Interpolation.d));
        bullet.waitFrames(120);
        bullet.endLoop();
        AimedShot left = this.stage.petalPool.getValue().configure(this.shotParams);
        AimedShot right = this.stage.petalPool.getValue().configure(this.shotParams);
        left.kind = GameConstants.ORBIT_SHOT;
        right.kind = GameConstants.ORBIT_SHOT;
        left.setParent(bullet);
        right.setParent(bullet);
        // the two shots start on opposite sides at a random angle
        this.offset.a(100.0f, 0.0f).f(this.screen.inputHandler.nextInt(1, 360));
        left.moveTo(this.offset);
        left.setOffset(this.offset);
        this.offset.f(180.0f);
        right.moveTo(this.offset);
        right.setOffset(this.offset);
        left.beginSequence();
        // Left is released at frame 200 and right at frame 240, so their releases are 40 frames
        // apart.
        left.waitFrames(200);
        left.addAction(this.stage.factories.factory3.release(left));
        left.endSequence();
        right.beginSequence();
        right.waitFrames(240);
        right.addAction(this.stage.factories.factory3.release(right));
        right.endSequence();
        left.addAction(this.stage.spawner.timers.schedule(new SweepPattern(this.stage, left, this.gameStage, this.ringParams, this.burstParams, this.screen, this.pairParams), 2, 0));
        right.addAction(this.stage.spawner.timers.schedule(new SweepPattern(this.stage, right, this.gameStage, this.ringParams, this.burstParams, this.screen, this.pairParams), 2, 0));
        // The carrier and both shots are bound to this item.
        this.bind(bullet);
        this.bind(left);
        this.bind(right);
    }

    FanStart(PetalStage stage, GameScreen screen, GameStage gameStage, AimedParams shotParams, AimedParams pairParams, BurstParams burstParams, AimedParams ringParams) {
        this.offset = new Vector2();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.shotParams = shotParams;
        this.pairParams = pairParams;
        this.burstParams = burstParams;
        this.ringParams = ringParams;
    }
}
