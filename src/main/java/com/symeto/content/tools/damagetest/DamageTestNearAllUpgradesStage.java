package com.symeto.content.tools.damagetest;

/** Damage test: target near, every upgrade. */
public final class DamageTestNearAllUpgradesStage extends DamageTestStage {

    public DamageTestNearAllUpgradesStage() {
        super(true, true, false);
    }
}
