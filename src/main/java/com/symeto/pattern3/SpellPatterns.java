package com.symeto.pattern3;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * The shot patterns the pattern3 fairies hand their orbs.
 */
final class SpellPatterns {

    private SpellPatterns() {
    }

    /**
     * Fires a ring of spreads from the actor it runs on: arms directions evenly round the circle,
     * each a spread of count shots spacing degrees apart, at speed, in shade (ChainShotPattern hands
     * one to every orb as its death task).
     */
    static final class SpreadRing extends UpdateTask {
        private final GameScreen game;
        private final GameStage stage;
        private final int arms;
        private final AimedShot.AimedParams params = new AimedShot.AimedParams();
        Color shade;
        int count;
        float speed;
        float spacing;

        SpreadRing(GameScreen game, GameStage stage, int arms) {
            this.game = game;
            this.stage = stage;
            this.arms = arms;
            params.speed = 4.0F;
            params.sprite = GameConstants.SMALL_BULLET;
            params.aimed = false;
        }

        @Override
        public final void update(TransformActor parent) {
            params.color = shade;
            for (int i = 0; i < arms; i++) {
                float base = 360.0F * i / arms;
                for (int j = 0; j < count; j++) {
                    AimedShot shot = new AimedShot(game, stage).apply(params);
                    shot.setPosition(parent.getWorldPosition());
                    shot.setRotationFromDegrees(base + (j - (count - 1) / 2.0F) * spacing);
                    shot.addAction(shot.actions.sceneFactory.cruise(shot, speed));
                    accept(shot);
                }
            }
        }
    }
}
