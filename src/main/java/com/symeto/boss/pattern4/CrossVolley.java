package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Pooled spawn for one petal shot that launches from the stage origin. It also attaches a glow
 * effect with the fire sound, and a repeating burst callback.
 */
final class CrossVolley extends PooledItem {
    final PetalStage this$0;
    AimedShot.AimedParams params;
    final GameScreen val$screen;
    final GameStage val$stage;
    final AimedShot.AimedParams val$aimedParams;
    // The boss, the stage and the screen under the names the trail step reads them by.
    final PetalStage petal;
    final GameStage host;
    final GameScreen screen;

    CrossVolley(final PetalStage owner, AimedShot.AimedParams params, final GameScreen screen, final GameStage stage, final AimedShot.AimedParams aimedParams) {
        super();
        this.this$0 = owner;
        this.params = params;
        this.val$screen = screen;
        this.val$stage = stage;
        this.val$aimedParams = aimedParams;
        this.petal = owner;
        this.host = stage;
        this.screen = screen;
    }

    @Override
    public final void init() {
        AimedShot shot = ((AimedShot) this.this$0.petalPool.obtain()).setParams(this.params);
        shot.layer = GameConstants.LAYER_PETAL;
        shot.addAction(this.this$0.shotFactory.creator.setSpeed(shot, 9.0F, AngleCache.ANGLE_0));
        shot.setHitbox(200.0F, 4);
        shot.setPosition(this.this$0.origin);
        // The heading is the evaluated spawn delay, truncated to int, plus a random jitter from
        // range(-5, 5), looked up through AngleCache.
        shot.setAngle(AngleCache.of(this.val$screen.random.range(-5, 5) + (int) this.val$screen.spawnDelay.evaluate(shot)));
        PetalStage owner = this.this$0;
        owner.addAction(owner.shotFactory.creator.accelerate(shot, 5.0F, 3.0F, AngleCache.ANGLE_0, 15, Interpolation.d));
        // The burst callback gets both this item and the new shot, so it can act on either.
        ConditionalBurst burst = new ConditionalBurst(this, shot);
        shot.addAction(this.this$0.shotFactory.timer.repeat(burst, 4, 0));
        this.accept(this.val$screen.effects.shots.glow.attach(this.val$screen, this.val$stage, shot, this.params.color, this.val$screen.assets.sounds.enemy.fire));
        // The glow and the shot are both passed to accept, so this item holds both after init.
        this.accept(shot);
    }
}
