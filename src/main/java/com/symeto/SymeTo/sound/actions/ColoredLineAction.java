/*
 * For a pattern enemy and an entity, this callback builds an effect actor from the shape pool
 * through the title menu, tints it with Color.a at 20, aims it with GameUtils.aimAtTarget from the
 * entity and enemy, sets the default layer and queues the emitter's trail for it on the stats
 * stage.
 */
package com.symeto.SymeTo.sound.actions;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.view.effect.EffectActor;

public final class ColoredLineAction extends Callbacks.DualArgCallback {
    public GameScreen settings;
    public GameStage stats;
    public ActionFactory2 emitter;
    public SpritePool shape;

    @Override
    public final void onEvent(PatternEnemy enemy, ManagedEntity entity) {
        GameStage gameStage = this.stats;
        EffectActor createEffect = this.settings.titleMenu.createEffect(this.settings, gameStage, this.shape);
        createEffect.setTint(Color.a, 20.0f);
        GameUtils.aimAtTarget(entity, enemy, createEffect);
        createEffect.layer = GameConstants.DEFAULT_LAYER;
        // The trail is built only after tint, aim and layer are set.
        gameStage.addEvent(this.emitter.trailFactory.createTrail(createEffect));
    }

    /**
     * The four configured references are not cleared here, so a reused callback keeps them until
     * they are overwritten.
     */
    @Override
    public final void onReset() {
        super.onReset();
    }
}
