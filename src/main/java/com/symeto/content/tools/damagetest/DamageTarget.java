package com.symeto.content.tools.damagetest;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;

/**
 * The damage tests' target: it stands where the stage puts it, never falls, and shows the damage
 * of every hit as a number above it (yellow for a critical hit).
 */
public final class DamageTarget extends PatternEnemy {

    /** Life the target is kept at, so that no amount of damage defeats it. */
    private static final int LIFE = 100000000;

    /** Damage taken since the target came in. */
    public int totalDamage;

    public DamageTarget(GameScreen screen, GameStage stage) {
        super(screen, stage);
        Circle hitbox = screen.shapes.circles.obtain(this);
        hitbox.radius = 30f;
        pattern = hitbox;
        clearPattern();
        life = LIFE;
        maxLife = LIFE;
        damageable = true;
    }

    @Override
    public int takeDamage(int damage, int tag, boolean critical, ManagedEntity source, boolean ex) {
        int dealt = super.takeDamage(damage, tag, critical, source, ex);
        totalDamage += dealt;
        life = LIFE;
        stage.spawnMessage(position.a, (int) position.b + 30, dealt, 1f, 30, critical ? Colors.yellow : Colors.white);
        return dealt;
    }
}
