/*
 * True while the owner's current worldPosition is outside input by containsPoint; the position is
 * read on each test, so the result follows the bullet.
 */
package com.symeto.SymeTo.Utils.conditions;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.geometry.RectGenerator;

public final class NotPressedCondition implements Condition {
    private Bullet2 owner;
    private RectGenerator input;

    public NotPressedCondition(Bullet2 owner, RectGenerator input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final boolean test() {
        return !this.input.containsPoint(this.owner.worldPosition);
    }
}
