package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.bullets.enemy.shots.SparkShot;
import com.symeto.effects.BurstShot;

/**
 * Fires one spark from the current position of its source ring.
 */
final class AimedSpreadSpell$1Shot extends PooledItem {
    private AimedSpreadSpell spell;
    private SparkShot.SparkParams params;
    private FloatState angle;
    private Bullet2 source;

    AimedSpreadSpell$1Shot(AimedSpreadSpell spell, Bullet2 source, SparkShot.SparkParams params, FloatState angle) {
        this.spell = spell;
        this.params = params;
        this.angle = angle;
        this.source = source;
    }

    @Override
    public final void init() {
        BurstShot spark = spell.game.sparkShots.obtain(spell.game, spell.stage).configure(params);
        spark.setPosition(source.position);
        // Direction is the source's velocity value, plus the shared sway angle as it is at this
        // moment, plus 270.
        spark.setAngle(source.velocity.g() + angle.value + 270.0F);
        // Start and end speeds are both 8, so the spark travels at a constant speed.
        spark.addAction(spell.actionsTo.move.speedRamp(spark, 8.0F, 8.0F, AngleCache.STRAIGHT, 30, Interpolation.a));
        spawn(spark);
    }
}
