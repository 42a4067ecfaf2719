package com.symeto.SymeTo.level;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.GameStage;

/** The game stage under the name the enemies' scripts use. */
public abstract class Level extends GameStage {

    /** Angle in degrees of the line from one point to the other. */
    public static float angleBetween(Vector2 from, Vector2 to) {
        return (float) Math.toDegrees(Math.atan2(to.b - from.b, to.a - from.a));
    }
}
