/*
 * Maps an angle in degrees to one of eight 45-degree sectors, counter-clockwise from RIGHT.
 */
package com.symeto.SymeTo.direction;

public enum Direction {
    TOP,
    TOP_RIGHT,
    RIGHT,
    BOTTOM_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    LEFT,
    TOP_LEFT;

    public static Direction fromAngle(float angle) {
        // Shift by half a sector so each direction spans 45 degrees
        float degree = (float) (angle + 22.5);
        while (degree > 360) degree -= 360;
        while (degree < 0) degree += 360;

        // degree can still be exactly 360, since the loop only subtracts above it; 337.5 + 22.5 =
        // 360 lands here as RIGHT, while -30 becomes 352.5 and falls through to BOTTOM_RIGHT.
        if (degree < 45 || degree >= 360) {
            return RIGHT;
        }
        if (degree < 90) {
            return TOP_RIGHT;
        }
        if (degree < 135) {
            return TOP;
        }
        if (degree < 180) {
            return TOP_LEFT;
        }
        if (degree < 225) {
            return LEFT;
        }
        if (degree < 270) {
            return BOTTOM_LEFT;
        }
        if (degree < 315) {
            return BOTTOM;
        }

        return BOTTOM_RIGHT;
    }
}
