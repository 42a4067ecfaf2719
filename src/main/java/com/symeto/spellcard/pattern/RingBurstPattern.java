/*
 * Sets up a large enemy that, once its opening charge runs, releases rings of bullets whose colour
 * shifts over time. spawnBurst sets up the body, hitbox, health and tint, takes the ring sizes
 * from stage.byDifficulty, and builds one RingShot that a Runnable queues several times. Every
 * queued use shares that RingShot's timers and stored aim. A bound callback adds freeze frames, a
 * blast sound, screen shake and an explosion.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.symeto.effects.AimedShot;
import com.symeto.content.enemies.EnemyTypes;

final class RingBurstPattern extends PatternEnemy {

    private int burstCount;

    RingBurstPattern(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    /**
     * 初期化
     */
    public final void spawnBurst(final ColorScheme sourceStyle, final ColorScheme targetStyle) {
        // 初期化
        setType(EnemyTypes.midBoss);
        final Circle burst = game.collision.circles.create(this);
        burst.radius = 15.0f;
        setHitbox(burst);
        initHitbox();
        setSprite(resources.textures.enemies.midBoss);
        setScale(3.8999999f);
        offsetY = 20.0f;
        // The chained assignment gives health and burstCount the same GameConstants.midBossHealth
        // value before resetHealth runs.
        health = (this.burstCount = GameConstants.midBossHealth);
        resetHealth();
        homing = true;
        showHealthBar();
        setTint(sourceStyle.color);
        fadeIn(Colors.white, Interpolation.f);
        spawn();

        // 弾の色
        final AimedShot.AimedParams shotStyle = new AimedShot.AimedParams();
        shotStyle.radius = 15.0f;
        // RingShot.init writes each volley's blended colour into this one Color, and every bullet
        // is obtained with this same shotStyle.
        shotStyle.color = new Color();
        shotStyle.sprite = GameConstants.orbSprite;

        // 発射する弾の数など
        final int ringCount = stage.byDifficulty(3, 3, 6, 10, 12).intValue();
        final float shotsPerRing = stage.byDifficulty(50, 45, 45, 36, 30).intValue();
        final int ringDuration = stage.byDifficulty(7, 9, 15, 15, 16).intValue();
        final int ringCycles = stage.byDifficulty(5, 5, 6, 7, 7).intValue();

        // 波紋の処理
        final PooledItem ringShot = new RingShot(this, ringCycles, ringDuration, sourceStyle, targetStyle, shotStyle, ringCount, shotsPerRing);
        final Runnable createRing = new Runnable() {

            public final void run() {
                // The same ringShot object is wrapped on each of the ringCycles passes, with
                // sleep(10) between them, so every wrapped task shares its timers.
                for (int cycle = 0; cycle < ringCycles; ++cycle) {
                    RingBurstPattern.this.addBehavior(RingBurstPattern.this.behaviors.tasks.wrap(ringShot));
                    RingBurstPattern.this.sleep(10);
                }
            }
        };

        setAngle(270.0f);

        // 初期攻撃
        beginSequence();
        faceAngle();
        // createRing is given to the charge attack as its last argument; spawnBurst itself never
        // calls run.
        attacks.charge.start(this, true, 3, AngleCache.aimed, false, createRing);

        // 行動
        addBehavior(behaviors.motion.follow((TransformActor) this));
        awaitBehaviors();
        stopMotion();
        resetPose();

        // 円を描く
        drawRing(sourceStyle.color, 200.0f);
        drawRing(sourceStyle.color, 300.0f);

        // SE
        playSound(resources.sounds.alert);

        // 消えたとき
        setScore(stage.bonus);
        bindEvent(new EnemyBase.Callback() {

            public final void onEvent(final EnemyBase enemy) {
                RingBurstPattern.this.stage.freezeFrames = 2;
                RingBurstPattern.this.setActive(false);
                RingBurstPattern.this.game.assets.audio.sfx.blast.play(RingBurstPattern.this.stage.sfxVolume);
                RingBurstPattern.this.stage.addAction(RingBurstPattern.this.actions.shake.create(RingBurstPattern.this.stage, 10.0f, 10));
                RingBurstPattern.this.stage.addAction(RingBurstPattern.this.actions.explosion.create(RingBurstPattern.this));
            }
        });
    }

    /**
     * 波紋の処理
     */
    static final class RingShot extends PooledItem {

        private RingBurstPattern owner;
        private int ringCount;
        private int shotsPerRing;
        private ColorScheme sourceStyle;
        private ColorScheme targetStyle;
        private AimedShot.AimedParams shotStyle;
        private int ringDuration;
        private float ringRadius;
        /**
         * durationTimer is built from the ringCount field and steps once per init call.
         * intervalTimer is built from shotsPerRing and steps once per bullet.
         */
        private Cycler durationTimer;
        private Cycler intervalTimer;
        private float ringAngle = 0.0f;

        RingShot(final RingBurstPattern owner, final int ringCount, final int shotsPerRing, final ColorScheme sourceStyle, final ColorScheme targetStyle, final AimedShot.AimedParams shotStyle, final int ringDuration, final float ringRadius) {
            this.owner = owner;
            this.ringCount = ringCount;
            this.shotsPerRing = shotsPerRing;
            this.sourceStyle = sourceStyle;
            this.targetStyle = targetStyle;
            this.shotStyle = shotStyle;
            this.ringDuration = ringDuration;
            this.ringRadius = ringRadius;
            this.durationTimer = new Cycler(this.ringCount);
            this.intervalTimer = new Cycler(this.shotsPerRing);
        }

        @Override
        public final void init() {
            // The aim is refreshed toward the player only on durationTimer's first step; later
            // volleys reuse the stored ringAngle.
            if (this.durationTimer.isFirst()) {
                this.ringAngle = owner.game.player.angleFrom(owner);
            }

            GameUtils.lerpColor(Interpolation.a, this.sourceStyle.color, this.targetStyle.color, shotStyle.color, this.durationTimer.progress());
            float ringAngle = this.ringAngle;
            // Each ring turns the base angle by 360/ringDuration, so with ringDuration 3 the rings
            // start at ringAngle, +120 and +240. The local copy leaves the stored field unchanged.
            for (int ring = 0; ring < ringDuration; ++ring, ringAngle += 360.0f / ringDuration) {
                for (int i = 0; i < this.shotsPerRing; ++i) {
                    final float angle = GameUtils.spreadAngle(shotsPerRing, i, ringRadius, ringAngle, true, Interpolation.d);
                    // Maps the first half of progress onto 0..1: progress 0.25 gives 0.5, and
                    // anything from 0.5 up gives 1.
                    final float rate = GameUtils.clamp(this.intervalTimer.progress(), 0.0f, 0.5f) / 0.5f;
                    final float time = Interpolation.a.apply(3.0f, 10.0f, rate);
                    final float speed = Interpolation.a.apply(2.0f, 5.0f, rate);
                    final AimedShot shot = owner.game.bullets.pool(owner.game, owner.stage).obtain(shotStyle);
                    shot.setTeam(owner.team);
                    shot.setAngle(angle);

                    // 速度の変化
                    shot.addAction(owner.actions.speed.create(shot, time, 1.0f, AngleCache.fixed, 60, Interpolation.a));
                    shot.addAction(owner.actions.speed.create(shot, 0.0f, speed, AngleCache.fixed, 120, Interpolation.a));
                    add(shot);
                    // The timer runs on across all rings of a volley, so rate depends on a
                    // bullet's place in the whole volley.
                    this.intervalTimer.next();
                }
            }
            // エフェクト
            add(owner.game.effects.bursts.ring.create(owner.game, owner.stage, owner, this.sourceStyle.color, this.owner.game.assets.audio.sfx.burst));
            owner.recoil();

            // Stepping last means the colour blend and the isFirst check above both used this
            // volley's step.
            this.durationTimer.next();
        }
    }
}
