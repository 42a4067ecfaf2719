/*
 * Builds a boss spell-card enemy entirely in its constructor from the owning stage's settings. It
 * takes a pooled circle hitbox, sets texture, speed and boss flags, then plays appear, flash and
 * effect animations that depend on the stage's visible, alpha, tint and currentSpell values. Its
 * attack is a pooled shot: each init launches an AimedShot at a random angle that, on every update
 * while the active character is alive, pushes that character with a force fading over 600 units.
 * The shot spawn is queued in a DeferredCalls run by a RandomScheduler behaviour, and time limits,
 * boss registration, health bar and timer are set last.
 */
package com.symeto.boss8;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;

public final class TimedEnemy extends SpellCardAttack {
    /**
     * Keeps the GameConstants.SPAWN_DELAY value that is copied into the inherited spawnDelay.
     */
    private int spawnDelay2;

    public TimedEnemy(final GameScreen gameScreen, final GameStage stage) {
        super(gameScreen, stage);

        // The circle comes from the shared pool, obtained on behalf of this enemy.
        final Circle hitbox = gameScreen.gameStateLoader.circles.obtain(this);
        hitbox.radius = 15f;
        hitShape = hitbox;

        clearPattern();
        restart();

        setTexture(assets.textures.boss.main);
        setSpeed(5f);
        maxSpeed = 40f;
        spawnDelay2 = GameConstants.SPAWN_DELAY;
        spawnDelay = spawnDelay2;
        collidable = false;
        boss = true;

        // The white flash plays only when the stage's visible flag is set.
        if (stage.visible) {
            flash(Colors.white, 40f);
        }

        // Appear uses the stage's alpha as its second argument.
        appear(40f, stage.alpha, Easing.STANDARD, 5f);

        // Each optional effect is attached only when the stage supplies it, and refreshEffects
        // follows each attach.
        if (stage.tint != null) {
            attachEffect(stage.tint, 30f);
            refreshEffects();
        }
        if (stage.currentSpell != null) {
            playEffect(stage.currentSpell, stage.spellTurns);
            refreshEffects();
        }
        fadeColor(Colors.white, Interpolation.f);
        startPattern();
        setAction(stage.presets.chase);

        removeOffscreen = false;

        // One params object shared by every shot built in init below.
        final AimedShot.AimedParams shotParams = new AimedShot.AimedParams();
        shotParams.size = 120f;
        shotParams.additive = true;
        shotParams.color = Colors.green;
        shotParams.texture = GameConstants.SHOT_TEXTURE;
        final PooledItem shot = new PooledItem() {
            @Override
            public final void init() {
                // A new AimedShot is built on each init, placed at the boss's current position.
                final AimedShot spell = gameScreen.shotBuilder.begin(gameScreen, stage)
                        .build(shotParams);
                spell.setPosition(position);
                spell.setRotation(270f);
                spell.addAction(
                        actions.moves.changeSpeed(spell, 10f, 1f,
                                AngleCache.getAngle(gameScreen.random.range(0, 360)),
                                30, Interpolation.a));
                spell.addAction(
                        actions.moves.scaleTo(spell, 19f,
                                0));
                spell.addAction(actions.moves.onUpdate(spell,
                        new Updater<Bullet>() {
                            @Override
                            public final void update(Bullet bullet) {
                                final PlayerShip active = stage.activeCharacter;
                                // No push is applied while the active character is dead.
                                if (!active.dead) {

                                    // The clamp makes any distance past 600 act as 600, so 900 and
                                    // 600 both give a ratio of 1.
                                    final float dist = (float) ReflectionCalculator.vectorDistance(
                                            stage.playerLayer.position, spell.position);
                                    // strongest next to the shot, gone from 600 units on
                                    final float force = Interpolation.a.apply(3f, 0f,
                                            Math.min(dist, 600f) / 600f);
                                    // The push direction is the angle between the player layer and
                                    // this shot.
                                    final float angle = gameScreen.geometry.angle(stage.playerLayer, spell);
                                    active.addAction(actions.moves
                                            .push(active, force, angle, 1, Interpolation.a, 1));
                                }
                            }
                        }, true));
                // The shot is attached to the boss as an action so it is updated with it.
                addAction(spell);
            }
        };
        final TimedEnemy self = this;
        // Each run wraps the pooled shot in a fresh spawner behaviour on this boss.
        final Runnable spawnTask = new Runnable() {
            @Override
            public final void run() {
                self.addBehavior(self.behaviors.spawners.create(shot));
            }
        };

        final DeferredCalls timer = new DeferredCalls(this);
        timer.queue(spawnTask);
        timer.queueOption(120);

        final RandomScheduler scheduler = new RandomScheduler(gameScreen.random, false);
        scheduler.add(timer);

        // Time limits of 3000 and 10000 are set before activation and registration.
        setTimeLimits(3000, 10000);
        activate();
        registry.bosses.add(this);
        addBehavior(behaviors.schedulers.create(this, scheduler));
        enableHealthBar();
        enableTimer();

        // The same colour is passed for both colour slots of the death effect.
        final Color color = Color.a;
        setDeathEffect(50, 1000, color, color, assets.effects.deathBurst, assets.effects.deathFlash);

    }
}
