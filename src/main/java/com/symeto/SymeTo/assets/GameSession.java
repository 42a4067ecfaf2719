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
}
