/*
 * Creates a halo sprite enemy that keeps references to its screen, character, owner ship and
 * listener list, and watches removals for its linked FairyShooter. When that exact actor is
 * removed, it marks itself inactive, restores full alpha and attaches a vanish effect to itself.
 */
package com.symeto.minion;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.event.RemovalListener;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.events.ChangeListener;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class HomingFairy extends EnemyBase {
    /**
     * The removal listener compares this by reference. Removals of any other actor are ignored.
     */
    FairyShooter enragedForm;
    boolean active = false;
    /**
     * ship and config both hold the same character passed to the constructor.
     */
    final GameScreen world;
    final CharacterDef ship;
    final CharacterDef config;
    final PlayerShip owner;
    /** The fairy's listener list (eventListeners), under the name the ring spawn checks. */
    final PooledItem<ChangeListener> controller;

    public HomingFairy(GameScreen screen, GameStage stage, CharacterDef character, PlayerShip parent) {
        super(screen, stage);
        world = screen;
        ship = character;
        config = character;
        owner = parent;
        controller = eventListeners;
        animSpeed = 20;
        setRegion(res.enemies.fairy.halo);
        setScale(2.1f);
        layer = GameConstants.LAYER_FRONT;
        setGlow(Color.E, 0f);
        final HomingFairy self = this;
        // When the linked shooter is removed, fade this sprite out
        addRemovalListener(new RemovalListener() {
            @Override public void onRemoved(TransformActor removed) {
                if (removed != self.enragedForm) return;
                self.active = false;
                self.setAlpha(1f);
                // The vanish effect targets this fairy and is added through its own action list.
                EffectActor fade = screen.effects.presets.vanish.make(
                    screen, self.stage, 
                    self, Color.m, null
                );
                self.addAction(self.actions.entities.add(fade));
            }
        });
    }

}
