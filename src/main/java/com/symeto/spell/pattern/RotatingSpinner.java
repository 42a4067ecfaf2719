/*
 * Creates a soft-sprite spinner attached to the PlayerShip passed in. It turns by the given
 * rotation while moving to a target offset, is released, is launched briefly along its angle and
 * is then sent outward. Each event it receives fires a fixed-aim line timed shot from its current
 * position, with the spinner sound.
 */
package com.symeto.spell.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.entity.EntityEvents;
import com.symeto.SymeTo.entity.core.GameEntity;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.entity.unit.UnitEvent;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

/**
 * Spinner pattern for MultiWaveSpell
 */
public final class RotatingSpinner extends ScalableEntity {

    public RotatingSpinner(final GameScreen game, final GameStage stage,
                          final CharacterDef character, final PlayerShip player,
                          int rotation, Vector2 target) {
        super(game, stage);

        enableCollision();
        setCollision(200.0f, 15);
        setRadius(15.0f);

        persistent = true;
        setSprite(atlas.effects.spinner);
        setAlpha(0.8f);
        setScale(3.0f);
        layer = GameConstants.layerMid;

        setSprite(atlas.overlays.soft);
        attachTo(player);

        centerOrigin();
        prepare();
        beginSequence();

        // Spin and move both last 20 ticks. Release comes after 19 ticks and the launch one tick
        // later, so the spinner leaves as the move ends.
        addAction(actions.movement.spin(this, rotation, 20, Interpolation.e));
        addAction(actions.movement.moveTo(this, target, 20, Interpolation.f));

        waitTicks(19);

        addAction(actions.movement.release(this));

        waitTicks(1);
        addAction(actions.movement.launch(this, 5.0f, 20.0f, AngleCache.ahead, Interpolation.a));

        // After 15 ticks of launch, velocity is cleared and the final accelerateOut step starts
        // from there.
        waitTicks(15);

        addAction(actions.movement.clearVelocity(this));
        addAction(actions.movement.accelerateOut(this, 1000.0f, 2.0f, 400));

        endSequence();

        final RotatingSpinner self = this;

        // Emission pattern
        addEventListener(new EntityEvents.Listener() {
            @Override
            public void onEvent(GameEntity entity, UnitEvent eventType) {
                // The event type is ignored, so every event fires the pattern. The sound is set on
                // the pattern before it is fired.
                int shape = TimedShot.Shape.line;
                int aim = TimedShot.Aim.fixed;
                com.badlogic.gdx.graphics.Color color = Colors.Palette.cool;
                TimedShot pattern = new TimedShot(game, stage, 15,
                    shape, aim, null);
                pattern.sound = game.assets.audio.sfx.spinnerShot;
                stage.addAction(self.sharedActions.spawner.fire(pattern, self.position, null, null));
            }
        });
    }
}
