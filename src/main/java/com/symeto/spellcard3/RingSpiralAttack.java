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
 * A caster of spiralling rings for spellcard3's BossStage: every volley is a ring whose start turns
 * a step further, the positive way or the other as the stage alternates its enemies.
 */
final class RingSpiralAttack extends RingCaster {

    RingSpiralAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void performAttack(final ColorScheme scheme, final boolean clockwise) {
        setUp(SpawnTables.RING_SPIRAL, scheme);

        final AimedShot.AimedParams shotParams = shotParams(scheme);

        final int count = this.stage.byDifficulty(8, 10, 12, 14, 16);
        final int volleys = 30;
        final int interval = 4;
        final float step = clockwise ? -7.0F : 7.0F;
        final RingSpiralAttack self = this;
        // One instance serves every volley, so the start angle keeps turning between them.
        final PooledItem volley = new PooledItem() {
            private float start = 270.0F;

            @Override
            public void init() {
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(shotParams);
                    shot.setPosition(self.position);
                    shot.setAngle(this.start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 6.0F, 3.0F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                this.start += step;
            }
        };

        fireVolleys(volley, volleys, interval, scheme);
    }
}
