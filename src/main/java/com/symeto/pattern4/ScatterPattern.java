package com.symeto.pattern4;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * The scatter pieces the spell card stage hands to its ring volley attacks.
 */
final class ScatterPattern {

    private ScatterPattern() {}

    /**
     * Each dispatch adds a scatter effect at the given bullet in tint, with the burst shot sound.
     * One task can be shared by many attacks; tint is read on every dispatch.
     */
    static final class ScatterTask extends PooledTask {
        private final GameScreen screen;
        private final GameStage stage;
        Color tint;

        ScatterTask(GameScreen screen, GameStage stage) {
            this.screen = screen;
            this.stage = stage;
        }

        @Override
        public void dispatch(Bullet2 b) {
            add(screen.titleMenu.emitters.scatterEmitter.emit(screen, stage, b, tint, screen.loader.sfx.shots.burst));
        }
    }
}
