/*
 * Runnable given to a curve head; running it sets the shared released flag to true, the condition
 * that bounds the head's homing.
 */
package com.symeto.attackpattern;

import com.symeto.SymeTo.Utils.BooleanState;

final class CurveFinisher implements Runnable {
    private CurveAttack owner;
    private BooleanState released;

    CurveFinisher(CurveAttack attack, BooleanState flag) {
        owner = attack;
        released = flag;
    }

    @Override
    public final void run() {
        released.setEnabled(true);
    }
}
