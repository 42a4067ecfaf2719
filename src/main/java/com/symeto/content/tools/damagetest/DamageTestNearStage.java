package com.symeto.content.tools.damagetest;

/** Damage test: target near, no upgrades. */
public final class DamageTestNearStage extends DamageTestStage {

    public DamageTestNearStage() {
        super(true, false, false);
    }
}
