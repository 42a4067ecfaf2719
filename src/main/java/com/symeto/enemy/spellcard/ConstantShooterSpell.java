package com.symeto.enemy.spellcard;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;

/**
 * The "constant shooter" of ShooterStage: a small enemy that fires one shot at the player every
 * 30 frames for as long as it is on the field (fireAimed), in its scheme's glow colour.
 */
final class ConstantShooterSpell extends PatternEnemy {

    ConstantShooterSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    public final void build(ColorScheme colors) {
        Circle hitbox = game.shapes.circles.obtain(this);
        hitbox.radius = 25f;
        pattern = hitbox;
        clearPattern();
        initLife(GameConstants.ZAKO_HIT_POINTS);
        setColor(colors.glow);
        final ConstantShooterSpell self = this;
        // The wave's entry and exit steps (its start and end hooks), in a sequence as the
        // burst and fan casters run them; the volleys below repeat beside it.
        beginSequence();
        disposeCurrentScreen();
        runOnReset();
        endSequence();
        beginLoop();
        delay(30);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                self.fireAimed(3, 0f);
            }
        }));
        endLoop();
    }
}
