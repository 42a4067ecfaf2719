/*
 * Drops one non-grazeable AimedShot on the top layer at the source's position and depth, then
 * removes it 60 frames later. The shot gets friction 0.1 and a random velocity of -5 to 5 on each
 * axis. In this card it is the trail that every OrbitRingTask orbiter emits with an interval of 1
 * in phase 1. Its steps match DropAimTask and DropAimTask2.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class DropAimTask3 extends PooledTask {
    DropAimTask3(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, AimedShot.AimedParams aimedParams) {
        super();
        screen = gameScreen;
        stage = gameStage;
        params = aimedParams;
        boss = spellCard;
    }

    @Override
    public final void dispatch(Bullet2 source) {
        AimedShot shot = this.screen.charSelect.obtain(this.screen, this.stage).spawn(this.params);
        shot.grazeable = false;
        shot.renderLayer = GameConstants.LAYER_TOP;
        shot.setFriction(0.1f);
        shot.setPosition(source.position);
        shot.setVelocity(this.screen.inputHandler.nextFloat(-5.0f, 5.0f), this.screen.inputHandler.nextFloat(-5.0f, 5.0f));
        shot.setDepth(source.depth);
        shot.beginScript();
        shot.waitFrames(60);
        shot.addAction(this.boss.actions.motions.remove(shot));
        shot.endScript();
        this.accept(shot);
    }

    private GameScreen screen;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private BossSpellCard boss;
}
