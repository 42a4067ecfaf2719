package com.symeto.content.tools.damagetest;

/** Damage test: target near, every upgrade, special attack. */
public final class DamageTestNearAllUpgradesSpecialAttackStage extends DamageTestStage {

    public DamageTestNearAllUpgradesSpecialAttackStage() {
        super(true, true, true);
    }
}
