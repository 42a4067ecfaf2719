/*
 * Builds a rotating ring on each init. It makes a parent bullet at the boss's position with orbit
 * and spin actions, then 30 RingEffect children bound to that parent, each given its own angle and
 * an accelerate action. The spin sign alternates between calls through flip, so consecutive rings
 * turn opposite ways.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossStage2$18 extends PooledItem {

    private BossStage2 owner;
    private GameScreen screen;
    private GameStage stage;
    private RingEffect.Options options;
    private boolean flip;

    BossStage2$18(BossStage2 owner, GameScreen screen, GameStage stage,
                  RingEffect.Options options) {
        flip = true;
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.options = options;
    }

    @Override
    public final void init() {
        // centre that the ring bullets are bound to
        Bullet2 parent = screen.scoreBoard.obtain(screen, stage);
        parent.setPosition(owner.position);
        parent.addAction(owner.bulletActions.paths.orbit(parent));
        // flip starts true, so the first ring spins at 0.1F, the second at -0.1F, and so on.
        float spin = flip ? 0.1F : -0.1F;
        parent.addAction(owner.bulletActions.paths.spin(parent, spin, 0));
        spawn(parent);

        // Thirty children 12 apart cover a full 360: 270, 282, up to 270 + 29*12 = 618.
        float angle = 270.0F;
        for(int i = 0; i < 30; ++i) {
            RingEffect child = screen.resultScreen
                    .obtain(screen, stage).configure(options);
            child.setParent(parent);
            child.setAngle(angle);
            child.addAction(owner.bulletActions.paths.accelerate(
                    child, 10.0F, 3.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
            spawn(child);
            angle += 12.0F;
        }
        flip = !flip;
    }
}
