package com.symeto.characters.teleporter;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.sound.SpritePool;

/**
 * The decoy the teleporting boss leaves at the position its trigger marked; it bursts into smoke
 * and is removed (dismissed) when the boss teleports back.
 */
final class BossDecoy extends EnemyBase {
    final SpellBoss boss;
    /** Set once the decoy has burst, so it bursts and is removed only once. */
    boolean dismissed = false;

    BossDecoy(GameScreen game, GameStage stage, SpellBoss boss) {
        super(game, stage);
        this.boss = boss;
        // it takes no hits: its hitbox is the empty default (getPattern with none set), which its
        // removal frees like any
        setPattern(getPattern());
    }

    /** Shows the decoy fully again (called on every resume while a position is marked). */
    void refresh() {
        setAlpha(1f);
    }

    /**
     * Bursts into count particles of pool, leaving at minSpeed to maxSpeed; the effect is played
     * once at the decoy (see emitParticles).
     */
    void burst(SpritePool pool, float minSpeed, float maxSpeed, int count) {
        emitParticles(pool, count, 0, maxSpeed);
    }
}
