package com.symeto.content.tools.damagetest;

/** Damage test: target far, no upgrades, special attack. */
public final class DamageTestFarSpecialAttackStage extends DamageTestStage {

    public DamageTestFarSpecialAttackStage() {
        super(false, false, true);
    }
}
