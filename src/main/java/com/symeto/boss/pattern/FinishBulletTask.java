/*
 * Obtains one effect actor showing the finish sprite, puts it on the front layer and parents it to
 * the boss; MainPhaseTask queues this task first in its sequence.
 */
package com.symeto.boss.pattern;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class FinishBulletTask extends PooledItem {

    private BossSpellSequence boss;
    private GameScreen screen;
    private GameStage stage;

    FinishBulletTask(BossSpellSequence boss, GameScreen screen, GameStage stage) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
    }

    @Override
    public final void init() {
        EffectActor fx = screen.titleMenu.obtain(screen, stage,
                screen.loader.playerSprites.finishSprite);
        fx.layer = GameConstants.frontLayer;
        fx.setParent(boss);
        accept(fx);
    }
}
