package com.symeto.stage.enemy;

import com.symeto.content.tools.damagetest.DamageTestStage;

/** The generic damage check: one target near the ship, which keeps the upgrades it has equipped. */
public final class EnemySlowType extends DamageTestStage {

    public EnemySlowType() {
        super(Distance.NEAR, Upgrades.EQUIPPED, false);
    }
}
