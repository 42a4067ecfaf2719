/*
 * Sets up a ring caster with the SCATTER_RING table, then fires five volleys thirty frames apart
 * through fireVolleys. Each volley first spawns an evenly spaced ring in the main scheme's colour,
 * with a start angle drawn anew. It then spawns a number of second-scheme shots, each with its own
 * random heading and a random second accelerate figure. The volley keeps no state between runs, so
 * no volley depends on the one before it.
 */
package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * A ring caster for spellcard3's BossStage that scatters: every volley is a ring in the main
 * colour around the caster and shots in the second colour thrown at random angles and speeds.
 */
final class ScatterRingAttack extends RingCaster {

    ScatterRingAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void performAttack(final ColorScheme scheme, final ColorScheme scatterScheme) {
        setUp(SpawnTables.SCATTER_RING, scheme);

        final AimedShot.AimedParams ringParams = shotParams(scheme);
        final AimedShot.AimedParams scatterParams = shotParams(scatterScheme);

        final int count = this.stage.byDifficulty(10, 12, 16, 20, 24);
        // Scattered shots per volley go on top of the ring: 5 at the lowest difficulty and 15 at
        // the highest.
        final int scattered = this.stage.byDifficulty(5, 8, 10, 12, 15);
        final int volleys = 5;
        final int interval = 30;
        final ScatterRingAttack self = this;
        final PooledItem volley = new PooledItem() {
            @Override
            public void init() {
                // A fresh random start is drawn for each volley, so successive rings do not line
                // up with one another.
                float start = self.game.random.range(0.0F, 360.0F);
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(ringParams);
                    shot.setPosition(self.position);
                    shot.setAngle(start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 5.0F, 3.0F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                for (int i = 0; i < scattered; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(scatterParams);
                    shot.setPosition(self.position);
                    shot.setAngle(self.game.random.range(0.0F, 360.0F));
                    // Only the second accelerate figure varies here, drawn between 1.5 and 4.0,
                    // while every ring shot uses 3.0.
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 6.0F, self.game.random.range(1.5F, 4.0F), AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
            }
        };

        fireVolleys(volley, volleys, interval, scheme);
    }
}
