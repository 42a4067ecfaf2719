/*
 * Builds a boss that fires one scattered burst and then orbits. The shots task fires 15 shots at
 * 24-degree steps from a random heading. Each shot gets a random speed that eases to 0. A trailing
 * bullet is added as well, and all of them track the boss. The script moves the boss home, then,
 * inside one attack, sets its colour, schedules the burst once and orbits at 100.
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

final class RandomScatterSpell extends PatternEnemy {

    private int sprite;

    RandomScatterSpell(GameScreen game10, GameStage s) { super(game10, s); }

    public final void fireRandomScatter(final ColorScheme c) {
        final RandomScatterSpell self = this;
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
            // The start angle is drawn once, when the task object is created during
            // fireRandomScatter, not on each init.
            private float angle = self.game.random.range(0.0F, 360.0F);
            @Override public final void init() {
                for (int i = 0; i < 15; i++) {
                    AimedShot shot = self.game.aimedShots.obtain(self.game, self.stage).configure(params);
                    shot.setPosition(self.position);
                    shot.setAngle(angle);
                    shot.addAction(self.effects.motion.trackOwner(shot));
                    // Each shot draws its speed from 1 to 20 and its ease length from 10 to 20.
                    // Since every shot slows to 0, the ring breaks up into shots that stop at
                    // different distances.
                    float speed = self.game.random.range(1.0F, 20.0F);
                    int frames = self.game.random.rangeInt(10, 20);
                    shot.addAction(self.effects.motion.changeSpeed(shot, speed, 0, AngleCache.ANGLE_90, frames, Interpolation.a));
                    // bindBullet and launch run before accept, so each shot is already tied to the
                    // boss and started when the task takes it.
                    self.bindBullet(shot);
                    shot.launch();
                    accept(shot);
                    angle += 360f / 15;
                }
                // The trail is constructed directly with the boss as its owner, the glow colour
                // and three numeric settings. It tracks the boss, and begin is called on it before
                // it is handed to the task.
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
        super.addAction(actions.moves.toHome(this));
        super.beginAttack();
        // The colour change is wrapped in actions.moves.call, so it happens when the sequence
        // reaches it after the move home, not while the script is being built.
        super.addAction(actions.moves.call(new Runnable() {
            @Override public final void run() { self.setColor(com.badlogic.gdx.graphics.Color.a); }
        }));
        // runnable.run() is called only once, so each build of this spell schedules the burst a
        // single time, followed by the orbit.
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

    /** fireRandomScatter under the names the stage scripts call. */
    public final void setColors(ColorScheme c) {
        fireRandomScatter(c);
    }

    public final void setColorScheme(ColorScheme c) {
        fireRandomScatter(c);
    }

    /** Runs the stage's entry move alongside the spell's own script (a null move is skipped). */
    public final void setEntryMove(com.symeto.SymeTo.timeline.TimelineEvent move) {
        if (move != null) addAction(move);
    }
}
