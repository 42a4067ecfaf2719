package com.symeto.content.tools.damagetest;

/** Damage test: target far, every upgrade, special attack. */
public final class DamageTestFarAllUpgradesSpecialAttackStage extends DamageTestStage {

    public DamageTestFarAllUpgradesSpecialAttackStage() {
        super(false, true, true);
    }
}
