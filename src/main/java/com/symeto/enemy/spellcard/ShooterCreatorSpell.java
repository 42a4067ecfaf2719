package com.symeto.enemy.spellcard;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;

/**
 * The "constant shooter creator" of ShooterStage: a larger enemy that, every 90 frames while it
 * stays, leaves a constant shooter (ConstantShooterSpell, in the same scheme) where it stands.
 */
final class ShooterCreatorSpell extends PatternEnemy {

    ShooterCreatorSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    public final void build(final ColorScheme colors) {
        Circle hitbox = game.shapes.circles.obtain(this);
        hitbox.radius = 30f;
        pattern = hitbox;
        clearPattern();
        initLife(GameConstants.ZAKO_HIT_POINTS * 10);
        setColor(colors.glow);
        final ShooterCreatorSpell self = this;
        // The wave's entry and exit steps (its start and end hooks), in a sequence as the
        // burst and fan casters run them; the volleys below repeat beside it.
        beginSequence();
        disposeCurrentScreen();
        runOnReset();
        endSequence();
        beginLoop();
        delay(90);
        addAction(actions.motion.call(new Runnable() {
            @Override
            public void run() {
                ConstantShooterSpell shooter = new ConstantShooterSpell(self.game, self.stage);
                shooter.build(colors);
                shooter.setPosition(self.position.a, self.position.b);
                self.addAction(self.actions.spawning.spawn(shooter));
            }
        }));
        endLoop();
    }
}
