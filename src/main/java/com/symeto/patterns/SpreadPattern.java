/*
 * Pooled task that, each time a bullet is dispatched to it, fires one burst shot from that bullet
 * while the bullet lies inside the screen bounds. A running count groups the shots into fives.
 * Within a group, the angle fans across five slots 5 degrees apart. Successive groups alternate
 * between +110 and -110 from the bullet's facing, and the fan direction is mirrored with them.
 * Each shot waits 60 frames and then tints, outlines and speeds up. A bullet effect in the style's
 * color is attached to each shot.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class SpreadPattern extends PooledTask {
    public SpreadPattern(BossStage owner, BurstShot.BurstParams style, Color color,
                  GameStage target, GameScreen screen) {
        this.count = 0;
        this.owner = owner;
        this.target = target;
        this.context = screen;
        this.style = style;
        this.color = color;
    }

    @Override
    public final void dispatch(Bullet2 bullet) {
        if (this.target.spriteSet.screenBounds.contains(bullet.worldPosition)) {
            int local = this.count;
            int chunk = this.count / 5;

            // the side switches every five shots
            boolean rightLeft;
            // Counts 0–4 and 10–14 take the positive side; counts 5–9 and 15–19 take the negative
            // side.
            if (chunk % 2 == 0) {
                rightLeft = true;
            } else {
                rightLeft = false;
            }

            int sign = rightLeft ? 1 : -1;
            float base = rightLeft ? 110.0F : -110.0F;
            // indexToRange places the slot (local % 5) into the range -2 to 2.
            float index = GameUtils.indexToRange(local % 5, -2.0F, 2.0F);
            BurstShot burst = (new BurstShot(this.context, this.target)).activateIfMatch(this.style);
            burst.setPosition(bullet.worldPosition);
            // Example: with rotation 0, the positive side, and slot value -2, the angle is 0 + 90
            // + 110 - 10 = 190. On the negative side both terms flip, giving 90 - 110 + 10 = -10.
            burst.setAngle(bullet.worldRotation.g() + 90.0F + base + index * 5.0F * (float) sign);
            burst.beginSequence();
            burst.waitFrames(60);
            burst.addAction(this.owner.actions.tint.tween(burst, this.color, 60, Interpolation.a));
            burst.addAction(this.owner.actions.outline.tween(burst, this.color, 60, Interpolation.a));
            burst.addAction(this.owner.actions.control.speedTween(burst, 0.0F, 2.0F, AngleCache.ANGLE_90, 300, Interpolation.a));
            burst.endSequence();
            this.accept(burst);
            this.accept(this.context.titleMenu.effects.bulletEffect
                .create(this.context, this.target, burst, this.style.color,
                    this.context.loader.effectAssets.sprites.bulletSprite));
            // The count advances only for on-screen bullets, so off-screen dispatches do not shift
            // the five-shot groups.
            ++this.count;
        }
    }

    private final BurstShot.BurstParams style;
    private final Color color;
    private GameScreen context;
    private GameStage target;
    private BossStage owner;
    private int count;
}
