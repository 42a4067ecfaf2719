/*
 * Pooled item whose init spawns 30 ring effects around the owner from a random starting angle,
 * plus one owner effect in the spread scheme's glow. Each ring's speed tween is wrapped with the
 * origin flag. Each ring also runs a color sequence: after the flag, it tweens tint and outline to
 * the default glow. Once the condition holds, it tweens them to the spread glow. After the flag
 * again, it destroys itself. The flag and condition are shared with whoever built this item, so
 * their state decides when each ring moves to its next phase.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossStage$99 extends PooledItem {
    @Override
    public final void init() {
        // The start comes from the input handler, between 0 and 360. With 12-degree steps the 30
        // rings still span a full circle; for example, a start of 100 gives 100, 112, … 448.
        float angle = this.context.inputHandler.nextFloat(0.0F, 360.0F);
        for(int angledelta = 0; angledelta < 30; ++angledelta) {
            RingEffect ring = this.context.resultScreen.obtain(this.context, this.target)
                .applyOptions(this.pattern);
            ring.setPosition(this.owner.worldPosition);
            ring.setAngle(angle);
            // The speed tween is wrapped with the same origin flag that the sequence below waits
            // on.
            ring.addAction(this.owner.stageActions.movement
                .untilFlag(this.owner.stageActions.movement.speedTween(ring, 10.0F, 3.0F, AngleCache.ANGLE_90, 60, Interpolation.a), this.origin));
            ring.beginSequence();
            ring.waitFor(this.origin);
            ring.addAction(this.owner.actions.tint
                .tween(ring, ColorScheme.DEFAULT.glow, 30, Interpolation.d));
            ring.addAction(this.owner.actions.outline
                .tween(ring, ColorScheme.DEFAULT.glow, 30, Interpolation.d));
            ring.waitUntil(this.style);
            ring.addAction(this.owner.actions.tint
                .tween(ring, this.spread.glow, 30, Interpolation.d));
            ring.addAction(this.owner.actions.outline
                .tween(ring, this.spread.glow, 30, Interpolation.d));
            // This is the second wait on the origin flag, and the destroy step is queued only
            // after it returns.
            ring.waitFor(this.origin);
            ring.addAction(this.owner.actions.control.destroy(ring));
            ring.endSequence();
            this.accept(ring);
            angle += 12.0F;
        }

        // This effect is added once, after the loop, not once per ring.
        this.accept(this.context.titleMenu.effects.ownerEffect
            .create(this.context, this.target, this.owner, this.spread.glow, this.context.loader.effectAssets.sprites.ownerSprite));
    }

    BossStage$99(BossStage owner, GameScreen gameScreen,
                  GameStage stage, RingEffect.Options options, BooleanState flag,
                  Condition condition, ColorScheme spread) {
        this.owner = owner;
        this.context = gameScreen;
        this.target = stage;
        this.pattern = options;
        this.origin = flag;
        this.style = condition;
        this.spread = spread;
    }

    private GameScreen context;
    private GameStage target;
    private RingEffect.Options pattern;
    private BooleanState origin;
    private Condition style;
    private ColorScheme spread;
    private BossStage owner;
}
