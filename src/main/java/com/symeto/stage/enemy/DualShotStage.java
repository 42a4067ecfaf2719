package com.symeto.stage.enemy;

import com.symeto.content.tools.damagetest.DamageTestStage;

/** The damage test: two targets, one near the ship and one far, with the upgrades it has equipped. */
public final class DualShotStage extends DamageTestStage {

    public DualShotStage() {
        super(Distance.BOTH, Upgrades.EQUIPPED, false);
    }
}
