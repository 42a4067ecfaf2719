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
 * A ring caster for spellcard3's BossStage whose rings start at the player: one shot of every
 * ring flies straight at where the player is when the volley fires.
 */
final class AimedRingAttack extends RingCaster {

    AimedRingAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void computeAspectScale(final ColorScheme scheme) {
        setUp(SpawnTables.AIMED_RING, scheme);

        final AimedShot.AimedParams shotParams = shotParams(scheme);

        final int count = this.stage.byDifficulty(8, 12, 16, 20, 24);
        final int volleys = 3;
        final int interval = 20;
        final AimedRingAttack self = this;
        final PooledItem volley = new PooledItem() {
            @Override
            public void init() {
                // The aim is taken when the volley fires, not when the enemy is set up.
                float start = self.game.player.angleFrom(self);
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(shotParams);
                    shot.setPosition(self.position);
                    shot.setAngle(start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 7.0F, 3.5F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
            }
        };

        fireVolleys(volley, volleys, interval, scheme);
    }
}
