/*
 * On init, count shots are spread symmetrically about rotation 0, with each shot's speed eased by
 * how far off centre it sits, then one ring emitter is spawned at the boss in the glow color.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A fan of count large shots, spread degrees apart, alternating the two params.
 */
final class BossStage$74 extends PooledItem {
    private BossStage owner;
    private int count;
    private GameScreen context;
    private GameStage stage;
    private float spread;
    private AimedShot.AimedParams first;
    private AimedShot.AimedParams second;
    private float range;
    private ColorScheme color;

    BossStage$74(BossStage owner, int count, GameScreen context, GameStage stage, float spread, AimedShot.AimedParams first, AimedShot.AimedParams second, float range, ColorScheme color) {
        this.owner = owner;
        this.count = count;
        this.context = context;
        this.stage = stage;
        this.spread = spread;
        this.first = first;
        this.second = second;
        this.range = range;
        this.color = color;
    }

    @Override
    public final void init() {
        for (int n = 0; n < count; n++) {
            // Offsets are centred on zero: count 5 with spread 10 gives -20, -10, 0, 10, 20, while
            // count 4 gives -15, -5, 5, 15 and leaves no shot at 0.
            float offset = (n - (count - 1) / 2.0F) * spread;
            // Even indices take first and odd take second, so the centre shot of an odd count uses
            // first only when (count - 1) / 2 is even.
            AimedShot shot = new AimedShot(context, stage).apply(n % 2 == 0 ? first : second);
            shot.setPosition(owner.getWorldPosition());
            // The target speed works out to shot.speed * range / (range + |offset|): with range
            // 20, a shot at offset 20 ends at half speed, while the centre shot keeps full speed.
            shot.setRotationFromDegrees(offset);
            // Shots nearer the edge of the range start slower.
            shot.addAction(owner.shots.paths.changeSpeed(shot, 2.0F, shot.speed * (1.0F - Math.abs(offset) / (range + Math.abs(offset))), AngleCache.ANGLE_0, 30, Interpolation.a));
            spawn(shot);
        }
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
    }
}
