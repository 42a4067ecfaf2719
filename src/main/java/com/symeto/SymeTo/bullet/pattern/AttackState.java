/*
 * Mutable holder for one attack: the game screen, the factory objects, and four Vector2 values.
 * The vectors are allocated once in the constructor, and tasks such as RandomWander then overwrite
 * them in place instead of reallocating them.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.GameScreen;

public final class AttackState {

    public GameScreen game;
    public ActionFactory2 factory;
    public FactoryRegistry actions;

    public Vector2 velocity;
    public Vector2 position;

    public Vector2 offset;
    public Vector2 altOffset;

    public AttackState(GameScreen game, ActionFactory2 factory,
            FactoryRegistry actions) {
        this.game = game;
        this.factory = factory;
        // childActions and factory start as the same ActionFactory2 instance, so changes made to
        // that object are seen through either field.
        this.childActions = factory;
        this.actions = actions;
        this.velocity = new Vector2();
        this.position = new Vector2();
        this.offset = new Vector2();
        this.altOffset = new Vector2();
    }

    /** The action factories (factory) under the ring tasks' name. */
    public ActionFactory2 childActions;
}
