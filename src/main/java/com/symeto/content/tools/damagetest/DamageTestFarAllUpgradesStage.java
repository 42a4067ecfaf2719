package com.symeto.content.tools.damagetest;

/** Damage test: target far, every upgrade. */
public final class DamageTestFarAllUpgradesStage extends DamageTestStage {

    public DamageTestFarAllUpgradesStage() {
        super(false, true, false);
    }
}
