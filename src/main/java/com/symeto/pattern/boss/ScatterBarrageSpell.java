/*
 * Builds a boss that works like RandomScatterSpell with a denser burst: one pass of 50 shots at
 * 7.2-degree steps with random speeds from 1 to 30, plus a trailing bullet. Before the main
 * sequence, a separate sequence holds only a wobble from behaviors.spell. The main sequence moves
 * the boss home, then, inside one attack, sets its colour, schedules the burst once and orbits at
 * 100.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.bullet2.TrailBullet;

final class ScatterBarrageSpell extends PatternEnemy {

    private int sprite;

    ScatterBarrageSpell(GameScreen game10, GameStage s) { super(game10, s); }

    public final void fireScatterBarrage(final ColorScheme c) {
        final ScatterBarrageSpell self = this;
        super.initLife(300);
        final Circle hitbox = game.physics.circles.obtain(this);
        hitbox.radius = 15.0F;
        super.pattern = hitbox;
        super.clearPattern();
        super.setSprite(assets.sprites.bosses.red);
        super.setDrawScale(3);
        super.offsetY = 20;
        super.spriteId = sprite = GameConstants.ENEMY_SPRITE;
        super.homing = true;
        super.fireSpreadSmall();
        super.tintTo(Colors.white, Interpolation.f);
        super.activate();

        final AimedParams params = new AimedParams();
        params.speed = 8; params.color = c.glow; params.layer = GameConstants.BULLET_LAYER;
        final PooledItem shots = new PooledItem() {
            // The start angle is drawn once, when the task is created, and is shared by the whole
            // burst.
            private float angle = self.game.random.range(0.0F, 360.0F);
            @Override public final void init() {
                for (int i = 0; i < 50; i++) {
                    // Each shot is constructed here with new and then configured, rather than
                    // obtained from a pool.
                    AimedShot shot = new AimedShot(self.game, self.stage).configure(params);
                    shot.setPosition(self.position);
                    shot.setAngle(angle);
                    shot.addAction(self.effects.motion.trackOwner(shot));
                    // Speeds range from 1 to 30 and ease lengths from 10 to 20, and every shot
                    // slows to 0. This spreads the 50 shots over a wider band of stopping
                    // distances than a 1-to-20 range would.
                    float speed = self.game.random.range(1.0F, 30.0F);
                    int frames = self.game.random.rangeInt(10, 20);
                    shot.addAction(self.effects.motion.changeSpeed(shot, speed, 0, AngleCache.ANGLE_90, frames, Interpolation.a));
                    self.bindBullet(shot);
                    shot.launch();
                    accept(shot);
                    // 360 / 50 = 7.2, so after 50 steps the angle has turned a full circle.
                    angle += 360f / 50;
                }
                TrailBullet trail = new TrailBullet(self.game, self.stage, self, c.glow, 0.3f, 350, 30);
                trail.addAction(self.effects.motion.trackOwner(trail));
                trail.begin();
                accept(trail);
            }
        };
        final Runnable runnable = new Runnable() {
            @Override public final void run() { self.addAction(self.actions.tasks.schedule(shots)); }
        };

        super.setAngle(270);
        super.beginSequence();
        // The wobble sits in its own sequence, closed before the second beginSequence, so it forms
        // a separate step before the move home and the attack.
        behaviors.spell.wobble(this, 20.0F, 30.0F, 1, Interpolation.n);
        super.endSequence();
        super.beginSequence();
        super.addAction(actions.moves.toHome(this));
        super.beginAttack();
        // Wrapped in a call action, the colour change takes effect when the sequence reaches it,
        // after toHome.
        super.addAction(actions.moves.call(new Runnable() {
            @Override public final void run() { self.setColor(com.badlogic.gdx.graphics.Color.a); }
        }));
        // The burst is scheduled only once, between the colour change and the orbit.
        runnable.run();
        super.addAction(actions.moves.orbit(this, 100.0F));
        super.endAttack();
        super.endSequence();
        super.build();
        super.setPhase(0);
        super.scheduleEffect(100, false);
        super.setDeathSound(assets.sfx.bossDefeat);
        super.joinGroup(stage.enemyGroup);
        // On defeat, the callback sets bonusState, makes the boss unhittable, plays the defeat
        // sound, and adds drops and an explosion.
        super.setOnDefeat(new EnemyBase.Callback() {
            @Override public final void onEvent(EnemyBase e) {
                self.stage.bonusState = 2;
                self.setHittable(false);
                self.game.audio.sounds.boss.defeat.play(self.stage.sfxVolume);
                self.stage.add(self.effects.drops.scatter(self.stage, 5.0F, 5));
                self.stage.add(self.effects.blasts.explode(self));
            }
        });
    }

    /** fireScatterBarrage under the name the stage scripts call. */
    public final void setColorScheme(ColorScheme c) {
        fireScatterBarrage(c);
    }
}
