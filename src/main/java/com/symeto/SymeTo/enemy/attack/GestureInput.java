package com.symeto.SymeTo.enemy.attack;

import com.badlogic.gdx.math.Vector2;

/**
 * The gesture listener under the short method names the player ship's listener implements: a tap
 * reaches a(x, y); the other gestures reach the matching short names and are not used.
 */
public abstract class GestureInput implements com.badlogic.gdx.d.a_2.b_2 {
    /** A tap at (x, y). */
    public abstract boolean a(float x, float y);

    /** The end of a pinch. */
    public abstract boolean a();

    /** A pan to (x, y) by (deltaX, deltaY). */
    public abstract boolean a(float x, float y, float deltaX, float deltaY);

    /** A pinch between the two pointers. */
    public abstract boolean a(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);

    /** A long press at (x, y). */
    public abstract boolean b(float x, float y);

    /** A zoom from the first distance to the second. */
    public abstract boolean c(float initialDistance, float distance);

    /** A fling with the given velocity. */
    public abstract boolean d(float velocityX, float velocityY);

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return a(x, y);
    }

    @Override
    public boolean longPress(float x, float y) {
        return b(x, y);
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return d(velocityX, velocityY);
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return a(x, y, deltaX, deltaY);
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return c(initialDistance, distance);
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return a(initialPointer1, initialPointer2, pointer1, pointer2);
    }

    @Override
    public void pinchStop() {
        a();
    }
}
