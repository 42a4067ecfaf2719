/*
 * init spawns ten AimedShots from one shared parameter set at the owner's position. Each shot
 * carries a speed change and the attached split task. One ring emitter in the scheme's glow color
 * is spawned after them. The angle field persists between calls.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Ten fast shots that slow down and split; the ring turns 7 degrees per call.
 */
final class BossStage$136 extends PooledItem {
    private BossStage owner;
    private GameStage stage;
    private GameScreen context;
    private AimedShot.AimedParams params;
    private ColorScheme shade;
    private PooledTask split;
    private ColorScheme color;
    private float angle = 270.0F;

    BossStage$136(BossStage owner, GameStage stage, GameScreen context, AimedShot.AimedParams params, ColorScheme shade, PooledTask split, ColorScheme color) {
        this.owner = owner;
        this.stage = stage;
        this.context = context;
        this.params = params;
        this.shade = shade;
        this.split = split;
        this.color = color;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 10; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(owner.getWorldPosition());
            // 10 × 36 = 360; the first call starts at 270 and the second at 277.
            shot.setRotationFromDegrees(angle + n * 36.0F);
            // The changeSpeed values 12 and 2 make the slowdown, and the next line ties the split
            // task to the same shot.
            shot.addAction(owner.shots.paths.changeSpeed(shot, 12.0F, 2.0F, AngleCache.ANGLE_0, 40, Interpolation.a));
            shot.addAction(owner.actions.patterns.attach(shot, split));
            spawn(shot);
        }
        // One emitter is made per call, after all ten shots; it gets the owner and the enemy shoot
        // sound.
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
        // The turn is applied after every shot is spawned, so all ten shots in one call share a
        // single base angle.
        angle += 7.0F;
    }
}
