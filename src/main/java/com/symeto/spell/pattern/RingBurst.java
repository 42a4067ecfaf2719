/*
 * Creates an entity that carries an attached glowing bullet and glides toward the center. It then
 * runs accelerateOutThen with a callback that makes the bullet emit a radial particle burst. Its
 * event listener fires a ring-shaped timed shot from the entity's current position and spawns
 * three RandomSpreadBullet instances there. MultiWaveSpell creates five of these during its
 * startup when rings are enabled.
 */
package com.symeto.spell.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.entity.EntityEvents;
import com.symeto.SymeTo.entity.core.GameEntity;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.entity.unit.UnitEvent;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

/**
 * Ring Burst
 * Moves into place, then flies off while its attached bullet emits a ring.
 * When its event fires it shoots a timed shot and scatters three random bullets.
 */
public final class RingBurst extends ScalableEntity {

    public RingBurst(final GameScreen game, final GameStage stage,
                     final CharacterDef character, final PlayerShip player) {
        super(game, stage);

        enableCollision();

        setCollision(50.0f, 15);
        setRadius(15.0f);

        // Bullet attached to this burst
        final Bullet childTemplate = new Bullet(game, stage);
        // The child is configured, tied to this burst with attachTo and prepared before its spawn
        // is queued, so it is already attached when it appears.
        childTemplate.setSprite(atlas.bullets.orbs.basic);
        childTemplate.setScale(2.4f);
        childTemplate.layer = GameConstants.layerHigh;
        childTemplate.additive = true;

        childTemplate.fadeIn(20.0f, stage.bulletColor, Easing.smooth, 3.0f);
        if (stage.colorOverlay) {
            childTemplate.tint(com.badlogic.gdx.graphics.Color.o, 40.0f);
        }
        // A stage effect is applied only when one is set, and refreshEffect follows so that the
        // child picks it up.
        if (stage.effect != null) {
            childTemplate.applyStageEffect(stage.effect, stage.effectStrength);
            childTemplate.refreshEffect();
        }

        childTemplate.attachTo(this);
        childTemplate.prepare();

        addAction(sharedActions.spawner.spawn(childTemplate));

        final RingBurst self = this;

        // emitRing is handed to accelerateOutThen below. It emits 50 burst particles in radial
        // mode from the child bullet, not from this entity.
        Runnable emitRing = new Runnable() {
            @Override
            public void run() {
                childTemplate.emitParticles(game.assets.particles.burst, 50, Bullet.BurstMode.radial, 40.0f);
            }
        };

        beginSequence();

        // Move to the center using a pooled move action
        BulletFactory movement = actions.movement;
        Vector2 destination = PositionOffsets.center;
        Interpolation.l interpolation = Interpolation.k_2;
        // The move action is taken from a pool, so each field it uses is assigned here: this
        // actor, the center offset as target, a 50-tick duration, a 25-tick delay and the movement
        // factory's context.
        BulletFactory.MoveTo moveTo = movement.moveToPool.obtain();
        moveTo.actor = this;
        moveTo.target = destination;
        moveTo.duration = 50;
        moveTo.interpolation = interpolation;
        moveTo.delay = 25;
        moveTo.context = movement.context;
        addAction(moveTo);

        // Velocity is cleared after a 25-tick wait, just before the outward step that carries the
        // 400 argument and the ring callback.
        waitTicks(25);
        addAction(actions.movement.clearVelocity(this));
        addAction(actions.movement.accelerateOutThen(this, 200.0f, 2.0f, emitRing, 400));

        endSequence();

        addEventListener(new EntityEvents.Listener() {
            @Override
            public void onEvent(GameEntity entity, UnitEvent eventType) {
                // The eventType argument is not checked. Each event delivered here fires one ring
                // timed shot and three new scatter bullets at the burst's current position.
                int shape = TimedShot.Shape.ring;
                int aim = TimedShot.Aim.aimed;
                com.badlogic.gdx.graphics.Color color = Colors.Palette.warm;
                TimedShot nestedShot = new TimedShot(game, stage, 100,
                    shape, aim, null);
                stage.addAction(self.sharedActions.spawner.fire(nestedShot, self.position, null, null));

                // Scatter three random bullets
                for (int i = 0; i < 3; i++) {
                    RandomSpreadBullet random = new RandomSpreadBullet(game, stage);
                    random.setPosition(self.position);
                    stage.addAction(self.sharedActions.spawner.spawn(random));
                }
            }
        });
    }
}
