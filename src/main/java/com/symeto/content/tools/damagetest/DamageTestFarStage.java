package com.symeto.content.tools.damagetest;

/** Damage test: target far, no upgrades. */
public final class DamageTestFarStage extends DamageTestStage {

    public DamageTestFarStage() {
        super(false, false, false);
    }
}
