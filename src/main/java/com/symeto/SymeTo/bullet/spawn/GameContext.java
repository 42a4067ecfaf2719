/*
 * Gathers, for pattern code, the game, the stage, the game's spawner and its stageRunner; apply is
 * the hook subclasses fill in.
 */
package com.symeto.SymeTo.bullet.spawn;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;

public abstract class GameContext {

    public FactoryRegistry renderer;
    public ActionFactory2 resources;
    public GameStage camera;
    public GameScreen game;
    /** The patterns' names for resources (the game's action factories), as Bullet2 names them. */
    public ActionFactory2 actions, motions;

    public GameContext(GameScreen game, GameStage stage) {
        this.game = game;
        renderer = game.spawner;
        resources = game.stageRunner;
        // All three fields start as the same stageRunner object; reassigning one later leaves the
        // others unchanged.
        actions = motions = resources;
        camera = stage;
    }

    /**
     * Does nothing with the bullet or the sink unless overridden.
     */
    public void apply(Bullet2 bullet2, ObjectSink sink) { }
}
