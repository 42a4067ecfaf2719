package com.symeto.SymeTo.entities.enemies;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.entities.Transformable;
import com.badlogic.gdx.graphics.Color;

/**
 * A pattern enemy whose defeat runs in two steps: the start callbacks run when its life is spent,
 * the end callbacks when whoever closes the defeat runs them (a start callback's script does).
 */
public abstract class Enemy extends PatternEnemy implements Transformable {

    /** One step of the defeat, given the enemy it runs for. */
    public interface Callback {
        void invoke(Enemy enemy);
    }

    /** Null until the first callback of the kind is added. */
    public com.badlogic.gdx.utils.a_2<Callback> startCallbacks;
    public com.badlogic.gdx.utils.a_2<Callback> endCallbacks;

    /** Set when the enemy faces a fixed angle (aimAngle, degrees) rather than its motion. */
    public boolean aimed;
    public float aimAngle;

    /** The ship the enemy's minions go for: the stage's target when the defeat starts. */
    public PlayerShip target;

    /** The track set for the enemy (a boss gives the stage's theme). */
    public NamedAlpha theme;

    public Enemy(GameScreen game, GameStage stage) {
        super(game, stage);
        target = stage.target;
        addDeathCallback(new DefeatStart());
    }

    public final void onStart(Callback callback) {
        if (startCallbacks == null) startCallbacks = new com.badlogic.gdx.utils.a_2<Callback>();
        startCallbacks.a(callback);
    }

    public final void onEnd(Callback callback) {
        if (endCallbacks == null) endCallbacks = new com.badlogic.gdx.utils.a_2<Callback>();
        endCallbacks.a(callback);
    }

    /** Runs the start callbacks in the order they were added. */
    public final void runStart() {
        if (stage.target != null) target = stage.target;
        if (startCallbacks != null) {
            for (int index = 0; index < startCallbacks.b; index++) {
                startCallbacks.a(index).invoke(this);
            }
        }
    }

    /**
     * Sets life and its maximum at once; the flag is the setters' queue flag and changes nothing here.
     * A boss whose phases gave its life (resize; their thresholds are the life totals) keeps it:
     * its defeat set-up comes after the phases.
     */
    public final void setHealth(int health, boolean onUpdate) {
        if (phase != 0) return;
        life = health;
        maxLife = health;
        if (health > 0) dead = false;
    }

    /** The hit counts dropped by the enemy, as setScore. */
    public final void setDamage(int amount, boolean onUpdate) {
        setScore(amount, onUpdate);
    }

    public final void setTheme(NamedAlpha track, boolean onUpdate) {
        theme = track;
    }

    public final void setTheme(NamedAlpha track) {
        theme = track;
    }

    /** Drops every queued action (clearEvents). */
    public final void clearActions() {
        clearEvents();
    }

    public final void setVulnerable(boolean vulnerable) {
        damageable = vulnerable;
    }

    /** Queued as the enemy's death callback: the defeat starts when its life is spent. */
    private final class DefeatStart extends EnemyBase.Callback {
        @Override
        public void onEvent(EnemyBase enemy) {
            runStart();
        }
    }

    /**
     * The opening step of a boss's defeat, as the other bosses' defeat callbacks open: the stage
     * freezes for two frames and the enemy stops being suspended.
     */
    public static final class Enemy$5 implements Enemy.Callback {
        private final Enemy owner;

        public Enemy$5(Enemy owner) {
            this.owner = owner;
        }

        @Override
        public final void invoke(Enemy enemy) {
            owner.stage.freezeFrames = 2;
            owner.setSuspended(false);
        }
    }

    /** The ending burst of a boss's defeat: a wide ring in the boss's main colour. */
    public static final class Enemy$9 implements Enemy.Callback {
        private final Enemy owner;
        private final Color color;

        public Enemy$9(Enemy owner, Color color) {
            this.owner = owner;
            this.color = color;
        }

        @Override
        public final void invoke(Enemy enemy) {
            owner.fireWideRing(color);
        }
    }
}
