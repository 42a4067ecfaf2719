/*
 * Builds a small enemy that fires five-shot bursts of accelerating shots. computeAspectScale sets
 * health, hit circle, sprite, scale and layer. It then records a script between beginScript and
 * endScript: face 270 degrees, become vulnerable, hold position while a ring formation runs the
 * burst, queue a leave move, then exit. The burst queues a pooled volley item. Each volley spawns
 * one shot along an angle taken from the screen's targeting.
 */
package com.symeto.stage.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class AimedBurstAttack extends PatternEnemy {
    private int spriteId;

    AimedBurstAttack(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    public final void computeAspectScale(final ColorScheme colorScheme) {
        // Inside the anonymous classes below, this names the anonymous object, so they reach the
        // enemy's screen, stage and queue through self.
        final AimedBurstAttack self = this;
        setHealth(250);
        Circle partition = this.screen.shapes.circles.obtain(this);
        partition.radius = 15.0f;
        this.pattern = partition;
        clearPattern();
        setAtlas(this.res.sprites.enemies.smallFairy);
        setScale(3.0f);
        this.hitRadius = 20.0f;
        this.layer = this.spriteId = GameConstants.ENEMY_LAYER;
        applyLayer();
        this.solid = true;
        beginIntro();
        enableRotation();
        setTint(Colors.white, Interpolation.f);
        beginScript();
        // One params object serves every shot of this enemy: speed 13, the scheme's glow colour
        // and the enemy bullet layer.
        final AimedParams params = new AimedParams();
        params.speed = 13.0f;
        params.color = colorScheme.glow;
        params.layer = GameConstants.ENEMY_BULLET_LAYER;
        final PooledItem volley = new PooledItem() {
            private float angle;
            private Cycler timer = new Cycler(5);

            @Override
            public final void init() {
                // The aim angle is re-read only when the timer is due. Other volleys reuse the
                // stored angle, which is still the default 0 if the first call is not due.
                if (this.timer.isDue()) {
                    this.angle = self.screen.targeting.angleToPlayer(self);
                }
                // byDifficulty gets 4, 4 and 5, and the result becomes the third argument to
                // accelerate below, next to 10.0f and 60.
                float speed = (float) self.stage.byDifficulty(Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(5)).intValue();
                AimedShot shot = self.screen.bulletFactory.forStage(self.screen, self.stage).create(params);
                shot.setPosition(self.position);
                shot.setAngle(this.angle);
                shot.addMotion(self.motions.shots.accelerate(shot, 10.0f, speed, AngleCache.DIRECT, 60, Interpolation.a));
                self.playShotSound();
                spawn(shot);
                spawn(self.screen.effects.flashes.muzzle.create(self.screen, self.stage, self, colorScheme.glow, self.screen.content.sound.sfx.shot));
                // The tick comes after the shot, so the isDue check at the top of the next volley
                // sees this volley counted.
                this.timer.tick();
            }
        };
        Runnable burst = new Runnable() {
            @Override
            public final void run() {
                // Each pass queues five volleys with waitFrames(3) after each, so one burst is
                // five shots queued three frames apart.
                for (int i = 0; i < 5; i++) {
                    self.queue(self.actions.tasks.run(volley));
                    self.waitFrames(3);
                }
            }
        };
        setHeading(270.0f);
        makeVulnerable();
        holdPosition();
        // holdPosition before and releasePosition after bracket both the formation, which receives
        // burst with 3 and AIMED, and the queued leave move.
        this.formations.rings.arrange(this, true, 3, AngleCache.AIMED, false, burst);
        queue(this.actions.moves.leave((TransformActor) this));
        releasePosition();
        beginExit();
        endScript();
        fadeOut(30);
        setLifetime(2000, false);
        setDeathGlow(colorScheme.glow, 200.0f);
        setDeathSound(this.res.sounds.enemyDeath);
        setTier(this.stage.unusedCounter);
        setOnDeath(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemyBase) {
                // clearFlag becomes 2 and the enemy is deactivated before the defeat sound plays
                // and the shake and debris actions are added to the stage.
                self.stage.clearFlag = 2;
                self.setActive(false);
                self.screen.content.sound.sfx.defeat.play(self.stage.sfxChannel);
                self.stage.addAction(self.motions.camera.shake(self.stage, 10.0f, 10));
                self.stage.addAction(self.motions.debris.burst(self));
            }
        });
    }

    /** BossStage's wave factories set the enemy up with its colour scheme (computeAspectScale). */
    public final void setColor(ColorScheme colorScheme) {
        computeAspectScale(colorScheme);
    }
}
