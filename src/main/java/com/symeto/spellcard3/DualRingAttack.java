/*
 * Sets up a ring caster with the DUAL_RING table and builds one volley that spawns two equal rings
 * from the caster's position. Each ring takes its shot parameters from its own colour scheme.
 * fireVolleys then runs the volley eight times, fifteen frames apart. The volley keeps one start
 * angle across runs. The first ring begins at that angle and the second at its negation, so the
 * two rings turn opposite ways.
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
 * A caster of two rings at once for spellcard3's BossStage, one in each colour, their starts
 * turning opposite ways from volley to volley.
 */
final class DualRingAttack extends RingCaster {

    DualRingAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void performAttack(final ColorScheme scheme, final ColorScheme secondScheme) {
        setUp(SpawnTables.DUAL_RING, scheme);

        final AimedShot.AimedParams firstParams = shotParams(scheme);
        final AimedShot.AimedParams secondParams = shotParams(secondScheme);

        // Sets the ring size by difficulty level. The gap between neighbouring shots is 360 /
        // count: 60 degrees at 6 shots and about 25.7 at 14.
        final int count = this.stage.byDifficulty(6, 8, 10, 12, 14);
        final int volleys = 8;
        final int interval = 15;
        final DualRingAttack self = this;
        // One instance serves every volley, so both starts keep turning between them.
        final PooledItem volley = new PooledItem() {
            private float start = 270.0F;

            @Override
            public void init() {
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(firstParams);
                    shot.setPosition(self.position);
                    shot.setAngle(this.start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 5.0F, 3.0F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(secondParams);
                    shot.setPosition(self.position);
                    // Negating start mirrors the first ring. On the first volley 270 becomes -270,
                    // the same heading as 90; on the second, 280 becomes -280, which is 80.
                    shot.setAngle(-this.start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 4.0F, 2.5F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                // Advanced only after both rings, so the two rings of a volley share one start.
                // After eight volleys it has reached 350.
                this.start += 10.0F;
            }
        };

        fireVolleys(volley, volleys, interval, scheme);
    }
}
