package com.symeto.SymeTo.assets;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.bullet.Bullet2;

/**
 * events and ids are final references. Their contents can change, but the arrays cannot be
 * replaced. Lives and bombs both start at 3.
 */
public final class GameSession extends ReflectionCalculator {
    public int score;
    /** The player the patterns aim at (gameSession.target.position); the stage sets it when it picks its player. */
    public com.symeto.SymeTo.enemy.attack.PlayerShip target;
    public final a_2<SoundPlayer> events = new a_2<>();
    public final a_2<Integer> ids = new a_2<>();

    private int startingLives = 3;
    private int startingBombs = 3;

    /**
     * The aiming helpers the patterns read through the session (game.gameSession.angleToPlayer(..)),
     * as the ReflectionCalculator gives them: from the bullet to the player, or from the first to
     * the second.
     */
    public float aimAt(Bullet2 bullet) { return angleToPlayer(bullet); }
    public float nextAngle(Bullet2 bullet) { return angleToPlayer(bullet); }
    public float computeAngle(Bullet2 bullet) { return angleToPlayer(bullet); }
    public float spawnPoint(Bullet2 bullet) { return angleToPlayer(bullet); }
    public float aimAngle(Bullet2 from, Bullet2 to) { return angleBetween(from, to); }
    public float computeAngle(com.badlogic.gdx.math.Vector2 from, com.badlogic.gdx.math.Vector2 to) { return distanceBetween(from, to); }

    /**
     * Moves to along the ray from from through to, out to where the ray leaves the field of the
     * given size (centred on the origin, grown by margin on every side); from is not changed. A from
     * outside the field, or a to on from, leaves to on from, a segment of length 0
     * (gameSession.clipSegment(stageSize, fromPoint, toPoint, 0f) lines a handle with shots up to the edge).
     */
    public final void clipSegment(com.symeto.SymeTo.debug.ViewportSize size, com.badlogic.gdx.math.Vector2 from, com.badlogic.gdx.math.Vector2 to, float margin) {
        // ViewportSize.height is the field's x extent and width its y extent (the viewport's world width and height).
        float halfW = size.height / 2f + margin, halfH = size.width / 2f + margin;
        float dx = to.a - from.a, dy = to.b - from.b;
        if (Math.abs(from.a) > halfW || Math.abs(from.b) > halfH || (dx == 0f && dy == 0f)) {
            to.a(from.a, from.b);
            return;
        }
        float t = Float.MAX_VALUE;
        if (dx > 0f) t = Math.min(t, (halfW - from.a) / dx); else if (dx < 0f) t = Math.min(t, (-halfW - from.a) / dx);
        if (dy > 0f) t = Math.min(t, (halfH - from.b) / dy); else if (dy < 0f) t = Math.min(t, (-halfH - from.b) / dy);
        to.a(from.a + dx * t, from.b + dy * t);
    }
}
