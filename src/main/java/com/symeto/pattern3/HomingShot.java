/*
 * Defines the orb projectile that the chain pattern launches: an enemy with its own health and a
 * circular hitbox, which spins as it updates. The constructor sizes the hitbox, the sprite and a
 * hidden ShotController from one radius. It also registers a death listener that first runs the
 * optional onDeath task, then pops, drops items and despawns the orb. explode stops the orb and
 * fires a beam at the current target only when one exists. It then adds burst, spark and debris
 * effects that all read the same game.particles.colors array.
 */
package com.symeto.pattern3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.shape.Circle;

public final class HomingShot extends PatternEnemy {
    private int colorIndex;

    public HomingShot(GameScreen game, GameStage stage, ColorScheme rgb, int health,
            boolean big, final UpdateTask onDeath) {
        super(game, stage);
        // big picks a radius of 20, otherwise 15; the sprite is set to twice that, so a small orb
        // draws at 30 by 30 over a circle of radius 15.
        final float size = big ? 20 : 15;
        makeProjectile();
        solid = false;
        setHealth(health);
        Circle circle = game.collision.circles.obtain(this);
        circle.radius = size;
        pattern = circle;
        clearPattern();
        setSprite(resources.orb.body);
        setGlowTexture(resources.orb.glow);
        setSize(size * 2, size * 2);
        tintColor = colorIndex = GameConstants.TINT_COLOR;
        setTint(rgb.color);
        tweenColor(com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.f);
        cullOffscreen = false;
        // The controller copies the same radius, follows this orb and is attached to it, and it is
        // then handed to lifecycle.bind.
        ShotController controller = new ShotController(game, stage, size, this);
        addAction(behaviors.lifecycle.bind(controller));
        setDeathSound(resources.sounds.enemyBurst);
        setLayer(stage.enemyLayer);
        final HomingShot self = this;

        addDeathListener(new EnemyBase.Callback() {
            @Override
            public final void onDeath(EnemyBase enemy) {
                // onDeath may be null, and in that case the orb only pops, drops items and
                // despawns.
                if (onDeath != null) {
                    stage.addAction(self.behaviors.lifecycle.runTask(self, onDeath));
                }
                self.setHostile(false);
                game.audio.sfx.enemy.pop.play(stage.sfxVolume);
                stage.addAction(self.behaviors.drops.scatter(stage, 3.0f, 5));
                stage.addAction(self.behaviors.lifecycle.despawn(self));
            }
        });
    }

    @Override
    public final void onUpdate() {
        // Turns the orb by 5 degrees on each update, before the base update runs.
        rotateBy(5.0f);
        super.onUpdate();
    }

    @Override
    public final void explode() {
        stopMoving();
        setHostile(false);

        moving = false;

        float[] pos = game.particles.colors;

        if (hasTarget()) {
            BulletFactory effects = actions.effects;
            PlayerShip target = getTarget();
            // The beam is taken from the effects pool and has every field set before it is added,
            // with no delay and a duration of 20.
            BulletFactory.BeamAction beam = effects.beamPool.obtain();
            beam.scene = effects.scene;
            beam.target = target;
            beam.delay = 0.0f;
            beam.duration = 20;
            beam.colors = pos;
            addAction(beam);
        }

        // The burst, the sparks and the debris all receive the same colors array that the beam
        // received.
        addAction(actions.effects.burst(this, pos));

        addAction(actions.effects.sparks(this, pos));

        addAction(actions.debris.scatter(this, pos));

        // The delay of 20 matches the beam's duration of 20.
        delay(20);
    }

    final class ShotController extends ParticleEntity {

        ShotController(GameScreen game, GameStage stage, float radius,
                TransformActor host) {
            super(game, stage);
            setMode(1);
            hide();
            setRadius(radius);
            follow(host);
            lockRotation();
            host.attach(this);
            setOwner(host);
        }
    }

    /** The orb is culled once margin beyond the field, in cull mode mode (b.configure(100, 4) on the falling pellets), as setCullArea. */
    public final void configure(int margin, int mode) {
        setCullArea(margin, mode);
    }
}
