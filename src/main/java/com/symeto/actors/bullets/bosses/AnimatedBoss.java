package com.symeto.actors.bullets.bosses;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.stage.boss.BossSpellAttack;

/**
 * The boss's animated spell effect under the name Stage1 gives it: it fades in, spawns bursts on a
 * loop, fades out and is removed after timeWaitDuration ticks (BossSpellAttack).
 */
public final class AnimatedBoss extends BossSpellAttack {

    public AnimatedBoss(GameScreen screen, GameStage stage, int timeWaitDuration, Color color) {
        super(screen, stage, timeWaitDuration, color);
    }
}
