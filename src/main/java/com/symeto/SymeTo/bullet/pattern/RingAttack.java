/*
 * Starts a ring attack by queuing three actions on the player ship, in order. The first launches
 * an effect task that attaches a ring flash to the ship, the second launches a RingShotSpawn that
 * fires one shot, and the third is a spin of 360f over count. game and factory are package-visible
 * because RingShotSpawn reads them through its owner.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class RingAttack {

    final GameScreen game;

    final ActionFactory2 factory;

    private final FactoryRegistry actions;

    public RingAttack(GameScreen game, ActionFactory2 factory, FactoryRegistry actions) {
        this.game = game;
        this.factory = factory;
        this.actions = actions;
    }

    public final void spawnRing(PlayerShip ship, GameStage stage,
            SpriteSequence lightRingSheet, ColorScheme colorScheme,
            SoundPlayer audio) {
        PooledItem handler = new RingShotSpawn(this, stage, lightRingSheet, colorScheme, ship, audio);
        PooledItem stars = new PooledItem() {
            @Override
            public final void init() {
                EffectActor effect = game.titleMenu.create(game, stage, game.loader.effects.ringFlash);
                effect.follow(ship.position);
                // The scheme's primary Color object is assigned by reference, so later changes to
                // that object also reach this effect's color field.
                effect.color = colorScheme.primary;
                effect.center();
                effect.renderMode = GameConstants.effectMode;
                accept(effect);
            }
        };
        // count is only used as the spin's length of 20.
        int count = 20;
        ship.addAction(factory.spawnFactory.launch(stars));
        ship.addAction(factory.spawnFactory.launch(handler));
        ship.addAction(factory.sceneFactory.spin(ship, 360f, count, Interpolation.a));
    }
}
