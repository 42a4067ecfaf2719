/*
 * Treats the boss's clear condition as met when no fairy in the shared set has its active flag
 * set.
 */
package com.symeto.minion;

import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.Bullet2;

import java.util.Iterator;

final class ChildrenDoneCondition implements Condition {

    ChildrenDoneCondition(BossEnemy o, TimedSet children) {
        owner = o;
        this.children = children;
    }

    private BossEnemy owner;
    private TimedSet children;

    @Override
    public final boolean test() {
        // Starts true, so an empty set counts as done; the loop stops at the first active fairy.
        boolean d = true;
        Iterator<Bullet2> it = children.iterator();
        while (it.hasNext()) {
            HomingFairy r = (HomingFairy) it.next();
            if (r.active) { d = false; break; }
        }
        return d;
    }

}
