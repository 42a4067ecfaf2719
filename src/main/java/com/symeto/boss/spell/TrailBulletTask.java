/*
 * Attaches a new TrailBullet to each source it is dispatched for, drawn in the scheme's glow with
 * 0.3, 1200.0 and 70. In phase 3, RingChainTask fires it from each ring when the ring bursts,
 * alongside RingBurstTask.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;

final class TrailBulletTask extends PooledTask {
    TrailBulletTask(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, ColorScheme colorScheme) {
        super();
        screen = gameScreen;
        stage = gameStage;
        scheme = colorScheme;
        boss = spellCard;
    }

    @Override
    public final void dispatch(Bullet2 source) {
        this.accept(new TrailBullet(this.screen, this.stage, source, this.scheme.glow, 0.3f, 1200.0f, 70));
    }

    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;
    private BossSpellCard boss;
}
