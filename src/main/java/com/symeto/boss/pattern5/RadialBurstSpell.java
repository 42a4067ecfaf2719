/*
 * Sets up a pooled enemy each time it is reset: a radius-15 circle pattern, sprite, health and
 * lifetime, glow and fade-in, and then a repeating barrage. Each pass of the barrage fires a
 * bullet aimed at the player, parents a spinning orbiter bullet to it and attaches a ring of
 * `count` shots to the orbiter, then adds a ring burst effect. On lunatic difficulty each pass
 * fires three such bullets instead of one. The barrage Runnable is handed to a repeating loop, and
 * every run wraps the same pooled action again. A death callback freezes frames, plays an
 * explosion sound, shakes the camera and despawns the enemy.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.objects.actions.AbstractPooledItem;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/** Enemy that launches bullets, each carrying an orbiter with a ring of shots around it. */
final class RadialBurstSpell extends PatternEnemy {
    /**
     * Set to the same lifetime constant as lifetimeFrames on every reset.
     */
    private int startFrame;
    RadialBurstSpell(GameScreen game, GameStage stage6) { super(game, stage6); }
    /**
     * Called from the pool reset in StageScript with paletteJ, so each reuse of a pooled instance
     * rebuilds its shape, stats, barrage and death callback from the start. scheme.glow colors the
     * enemy glow, the ring shots and both glow layers.
     */
    final void computeAspectScale(final ColorScheme scheme) {
        setBehavior(SpawnTables.ROTATION_DEFAULT);
        // The circle is taken from a shared pool, with this enemy passed to obtain, and becomes
        // the enemy's pattern shape.
        Circle circle = game10.shapes.circles.obtain(this);
        circle.radius = 15;
        pattern = circle;

        clearPattern();
        setSprite(assets.sprites.enemies.orbiter);
        setHealthScale(3.8999999F);
        hitRadius = 20;
        lifetimeFrames = startFrame = GameConstants.DEFAULT_LIFETIME;
        persistent = true;
        fireSpreadSmall();
        fireWhiteRing();
        setGlow(scheme.glow);
        fadeIn(Colors.white, Interpolation.f);
        activate();

        // One params object is built per reset and shared by every ring shot in every barrage
        // pass.
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.speed = 20.0F;
        params.color = scheme.glow;
        params.layer = GameConstants.BULLET_LAYER;
        params.length = 300;

        // With 20 shots the ring spacing is 18 degrees; with 30 shots it is 12 degrees.
        final int count = stage6.choose(15, 20, 23, 30, 30);
        final float speed = stage6.choose(1.5f, 2.5f, 3.0f, 5.0f, 4.0f);
        final AbstractPooledItem action = new AbstractPooledItem() {
            @Override
            public final void init() {
                // Lunatic adds two side bullets 50 degrees either side of the aimed one, giving
                // three bullets and three rings per pass.
                if (stage6.isDifficulty(GameStage.Difficulty.LUNATIC)) {
                    fireAtOffset(50);
                    fireAtOffset(-50);
                }
                fireAtOffset(0);
                RadialBurstSpell.this.stopActions();
                add(game10.effects.bursts.ring.create(game10, stage6, RadialBurstSpell.this, scheme.glow, game10.assets.sounds.effects.ringBurst));
            }

            private void fireAtOffset(float v) {
                Bullet2 fired = game10.bullets.obtain(game10, stage6);
                fired.setCenter(position);
                // The offset v is added to the angle toward the player, measured from the new
                // bullet, which was just placed at the enemy's position.
                fired.setRotationFromDegrees(game10.targeting.angleToPlayer(fired) + v);
                fired.addAction(actions.movement.track(fired));
                fired.setScale(0.5f);
                fired.addAction(actions.movement.accelerate(fired, 1.0f, 300, Interpolation.a));
                fired.addAction(actions.movement.curve(fired, 10.0f, 6.0f, AngleCache.ANGLE_90, 30, Interpolation.a));
                add(fired);

                Bullet2 orbiter = game10.bullets.obtain(game10, stage6);
                // The orbiter follows the fired bullet and the ring shots are attached to the
                // orbiter, so the whole ring travels with the bullet while the orbiter spins.
                orbiter.setParent(fired);
                orbiter.setRotationFromDegrees(90);
                orbiter.addAction(actions.movement.track(orbiter));
                orbiter.addAction(actions.movement.spin(orbiter, 1.0f, 0));
                add(orbiter);

                for (int index = 0; index < count; index++) {
                    AimedShot ring = game10.aimedShots.obtain(game10, stage6).setup(params);
                    ring.attachTo(orbiter);
                    // Angles are spaced evenly as index * 360 / count; for example, count 15 gives
                    // 0, 24, 48 and so on up to 336 degrees.
                    ring.setAngle(index * 360f / count);
                    ring.addAction(actions.movement.curve(ring, speed, 0.0f, AngleCache.ANGLE_90, 60, Interpolation.a));
                    add(ring);
                }
            }
        };

        // Every run wraps the same action instance, so all passes share one init body and the
        // count, speed and params captured at reset.
        Runnable barrage = new Runnable() {
            @Override
            public final void run() {
                addAction(behaviors.pooled.wrap(action));
            }
        };
        setDirection(270.0F);
        resetTimer();
        disposeCurrentScreen();
        repeater.loop.start(this, true, 8, AngleCache.ANGLE_270, false, barrage);
        addAction(spellRunners.anchor.attach((com.symeto.SymeTo.enemy.EnemyUnit) this));
        runOnReset();
        endSequence();
        markSpawned();
        addGlowLayer(scheme.glow, 200.0F);
        addGlowLayer(scheme.glow, 300.0F);
        setDeathEffect(assets.textures.explosion);
        setBonus(stage6.enemyBonus);
        setOnDeath(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemyBase) {
                // The freeze, explosion sound and camera shake happen before the despawn action is
                // queued on the stage.
                stage6.freezeFrames = 2;
                setSuspended(false);
                game10.assets.sounds.effects.explosion.play(stage6.sfxVolume);
                stage6.addAction(actions.camera.shake(stage6, 10.0f, 10));
                stage6.addAction(actions.lifecycle.despawn(RadialBurstSpell.this));
            }
        });
    }
}
