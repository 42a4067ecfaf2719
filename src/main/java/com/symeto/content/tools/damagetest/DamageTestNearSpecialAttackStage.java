package com.symeto.content.tools.damagetest;

/** Damage test: target near, no upgrades, special attack. */
public final class DamageTestNearSpecialAttackStage extends DamageTestStage {

    public DamageTestNearSpecialAttackStage() {
        super(true, false, true);
    }
}
