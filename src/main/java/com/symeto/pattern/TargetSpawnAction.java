/*
 * Shows a target-marker effect from the effect pool on the boss. It attaches the effect to the
 * boss anchor, snaps it there, sets its colour and sprite and spawns it. SpiralPhaseAction runs it
 * as its second action when the phase starts.
 */
package com.symeto.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class TargetSpawnAction extends PooledItem {
    private SpiralBossAttack boss;
    private GameScreen game;
    private GameStage stage;

    TargetSpawnAction(SpiralBossAttack outer, GameScreen game, GameStage stage) {
        boss = outer;
        this.game = game;
        this.stage = stage;
    }

    @Override
    public final void init() {
        EffectActor action = game.effectPool.create(game, stage,
                game.assets.effects.targetMarker);
        action.attachTo(boss.anchor);
        action.color = Color.E;
        // attachTo comes first, so the effect has an anchor to snap to.
        action.snapToAnchor();
        action.spriteId = GameConstants.TARGET_EFFECT;
        spawn(action);
    }
}
