package com.symeto.enemy.spellcard;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;

/**
 * The "circle shooter" of ShooterStage: it comes in from the top, and every 60 frames while it
 * stays fires a ring (fireRing) in its scheme's glow colour.
 */
final class CircleShooterSpell extends PatternEnemy {

    CircleShooterSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    public final void build(final ColorScheme colors) {
        Circle hitbox = game.shapes.circles.obtain(this);
        hitbox.radius = 25f;
        pattern = hitbox;
        clearPattern();
        initLife(GameConstants.ZAKO_HIT_POINTS * 3);
        setColor(colors.glow);
        final CircleShooterSpell self = this;
        // The wave's entry and exit steps (its start and end hooks), in a sequence as the
        // burst and fan casters run them; the volleys below repeat beside it.
        beginSequence();
        disposeCurrentScreen();
        runOnReset();
        endSequence();
        beginLoop();
        delay(60);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireRing(colors.glow);
            }
        }));
        endLoop();
    }
}
