/*
 * Builds a large enemy that slides in, sways left and right, then fires ten-shot rings from a
 * random starting angle. computeAspectScale configures the body and records the script. The
 * formation's burst callback queues one volley per call. Each volley spawns ten accelerating shots
 * 36 degrees apart, each with its own muzzle flash. setColor forwards to computeAspectScale.
 */
package com.symeto.stage.aimed;

import com.badlogic.gdx.math.Interpolation;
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

final class AimedSpreadAttack extends PatternEnemy {
    private int spriteId;

    AimedSpreadAttack(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    public final void computeAspectScale(final ColorScheme colorScheme) {
        // self lets the anonymous classes reach the enemy, since this inside them is the anonymous
        // object.
        final AimedSpreadAttack self = this;
        setHealth(400);
        Circle partition = this.screen.shapes.circles.obtain(this);
        partition.radius = 15.0f;
        this.pattern = partition;
        clearPattern();
        setAtlas(this.res.sprites.enemies.largeFairy);
        setScale(3.8999999f);
        this.hitRadius = 20.0f;
        this.layer = this.spriteId = GameConstants.ENEMY_LAYER;
        applyLayer();
        this.solid = true;
        beginIntro();
        enableRotation();
        setTint(Colors.white, Interpolation.f);
        beginScript();
        final AimedParams params = new AimedParams();
        // Speed 30 is shared by all ten shots of a ring through this one params object.
        params.speed = 30.0f;
        params.color = colorScheme.glow;
        params.layer = GameConstants.ENEMY_BULLET_LAYER;
        final PooledItem volley = new PooledItem() {
            @Override
            public final void init() {
                // A fresh random start angle each volley rotates the whole ring, so successive
                // rings are rotated independently of each other.
                float angle = self.screen.random.range(0.0f, 360.0f);
                // The shot sound plays once per volley, before the loop, while a muzzle flash is
                // spawned for every shot.
                self.playShotSound();
                for (int n = 0; n < 10; n++) {
                    // byDifficulty with 4, 4 and 5 is evaluated anew for every shot and passed as
                    // the third argument to accelerate.
                    float speed = (float) self.stage.byDifficulty(Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(5)).intValue();
                    AimedShot shot = self.screen.bulletFactory.forStage(self.screen, self.stage).create(params);
                    shot.setPosition(self.position);
                    shot.setAngle(angle);
                    shot.addMotion(self.motions.shots.accelerate(shot, 10.0f, speed, AngleCache.DIRECT, 60, Interpolation.a));
                    spawn(shot);
                    spawn(self.screen.effects.flashes.muzzle.create(self.screen, self.stage, self, colorScheme.glow, self.screen.content.sound.sfx.shot));
                    // Ten steps of 36 degrees cover exactly 360. A start of 100 gives 100, 136,
                    // 172 and so on up to 424, which is 64 degrees once wrapped.
                    angle += 36.0f;
                }
            }
        };
        Runnable burst = new Runnable() {
            @Override
            public final void run() {
                // Each run queues a single volley, so one call of burst yields one ring.
                self.queue(self.actions.tasks.run(volley));
            }
        };
        setHeading(270.0f);
        queue(this.motions.entry.slideIn(this, 15.0f, 20, Interpolation.d));
        stopMoving();
        // Each waitFrames(30) matches the 30 passed to the sway queued before it, and stopMoving
        // and resumeMoving bracket both sways.
        queue(this.actions.moves.swayLeft(this, 20.0f, 30, Interpolation.i_3));
        waitFrames(30);
        queue(this.actions.moves.swayRight(this, 20.0f, 30, Interpolation.i_3));
        waitFrames(30);
        resumeMoving();
        makeVulnerable();
        holdPosition();
        // Position is held from here until releasePosition, covering the formation that calls
        // burst and the queued leave.
        this.formations.rings.arrange(this, true, 3, AngleCache.AIMED, false, burst);
        queue(this.actions.moves.leave((TransformActor) this));
        releasePosition();
        beginExit();
        endScript();
        fadeOut(30);
        setLifetime(5000, false);
        setDeathGlow(colorScheme.glow, 200.0f);
        setDeathSound(this.res.sounds.enemyDeath);
        setTier(this.stage.unusedCounter);
        setOnDeath(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemyBase) {
                // Death handling matches the other enemies: clearFlag 2, deactivation, defeat
                // sound, camera shake and debris burst.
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
