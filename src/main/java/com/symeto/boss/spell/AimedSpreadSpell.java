/*
 * Sets up a pooled caster enemy whose attack is a ring of pooled ring effects riding one hidden
 * swaying anchor, with each ring emitting spark shots. computeAspectScale configures the body and
 * hitbox, builds the option objects and shared state, then scripts the entry, a repeating sway,
 * and a sequence that starts the wave, casts, leaves and finishes the phase. The wave item
 * AimedSpreadSpell$1 spawns the anchor and its rings. Every ring loops AimedSpreadSpell$1Shot,
 * which aims each spark from the ring's velocity plus the angle that the anchor's loop tweens. The
 * angle and stop states are single objects shared by the caster, the anchor, the rings and the
 * shots, so one write is seen by all of them.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;
import com.symeto.bullets.enemy.shots.SparkShot;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.effects.BurstShot;

/**
 * Aimed Spread — rings riding a swaying anchor, each firing sparks.
 */
final class AimedSpreadSpell extends PatternEnemy {
    /**
     * After set-up this holds the same sprite id as spriteId, through the chained assignment
     * below.
     */
    private int kind;

    AimedSpreadSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /** The set-up under the name DanmakuStage's pool calls it by. */
    public final void spawnSpread(ColorScheme scheme) {
        computeAspectScale(scheme);
    }

    /**
     * Rebuilds the whole pattern on each call, so every reuse gets fresh option objects and fresh
     * stop and angle states rather than values left over from an earlier run.
     */
    public final void computeAspectScale(final ColorScheme scheme) {
        setSprite(SpawnTables.AIMED_SPREAD);
        final Circle hbComp = game.physics.hitboxes.create(this);
        hbComp.radius = 15.0F;
        setHitbox(hbComp);
        clearPattern();
        setSpriteScale(assets.textures.enemies.spreadCaster);
        setSpeed(3.8999999F);
        cullLeft = 20.0F;
        spriteId = this.kind = GameConstants.SPRITE_DEFAULT;
        setModeC();
        visible = true;
        fireSpreadSmall();
        setTint(scheme.color);
        setColorRgba(Colors.OPAQUE, Interpolation.f);
        stopWithin();
        // stop starts false; cancel waits on it, and every ring is bound to it through bindStop.
        final BooleanState stop = new BooleanState(false);
        // angle starts at 0 and is tweened between -20 and 20 by the anchor's loop; each spark
        // reads its current value at the moment it fires.
        final FloatState angle = new FloatState(0.0F);
        // One params object is shared by every spark, so changing a field here changes all sparks
        // fired later.
        final SparkShot.SparkParams params = new SparkShot.SparkParams();
        params.size = 15.0F;
        params.tint = scheme.color;
        params.colorIndex = GameConstants.COLOR_TERTIARY;
        final RingEffect.Options rs = new RingEffect.Options();
        rs.size = 15.0F;
        rs.tint = scheme.color;
        rs.colorIndex = GameConstants.COLOR_QUATERNARY;
        rs.fadeTime = 30;
        rs.alpha = 0.75F;
        rs.additive = false;
        rs.rotates = false;
        // Built once and handed to the loop, so the anchor and rings come from this one item,
        // which carries the captured states.
        final PooledItem wave = new AimedSpreadSpell$1(this, angle, rs, stop, params);
        // Inside the anonymous Runnables and the callback, this would mean the inner object, so
        // the spell is captured as self.
        final AimedSpreadSpell self = this;
        final Runnable spawn = new Runnable() {
            @Override
            public final void run() {
                self.addAction(self.actionsBy.tasks.loop(wave));
            }
        };
        // Passed to the cast script instead of being run here; when run, it makes the caster wait
        // until stop turns true.
        final Runnable cancel = new Runnable() {
            @Override
            public final void run() {
                self.addAction(self.actionsBy.states.waitUntil(stop));
            }
        };
        setAngle(270.0F);
        // Entry runs first. The loop below moves left and then right, each 30-frame move matched
        // by a 30-frame delay, giving a 60-frame sway cycle.
        addAction(actionsTo.paths.enterFrom(this, 25.0F, 30, Interpolation.d));
        beginLoop();
        addAction(actionsBy.paths.swayLeft(this, 15.0F, 30, Interpolation.i_3));
        delay(30);
        addAction(actionsBy.paths.swayRight(this, 15.0F, 30, Interpolation.i_3));
        delay(30);
        endLoop();
        beginSequence();
        // Runs immediately while the sequence is open, so the wave's loop action is placed inside
        // the sequence ahead of commit and the cast.
        spawn.run();
        commit();
        scripts.spell.cast(this, true, 3, AngleCache.CURVED, false, cancel);
        addAction(actionsBy.paths.leave((TransformActor) this));
        finishPhase();
        endSequence();
        waitAll();
        burst(scheme.color, 200.0F);
        burst(scheme.color, 300.0F);
        setDeathSound(assets.sounds.defeat);
        attach(stage.layer);
        onDefeat(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                // On defeat, the phase moves to 2, the caster is unsuspended, the spell sound
                // plays, and then the drops (10.0F, 10) and the caster's despawn are queued on the
                // stage in that order.
                self.stage.phase = 2;
                self.setSuspended(false);
                self.game.audio.effects.shots.spellChannel.play(self.stage.drawCharacterInfo);
                self.stage.queue(self.actionsTo.drops.spawn(self.stage, 10.0F, 10));
                self.stage.queue(self.actionsTo.lifecycle.despawn(self));
            }
        });
    }

    /**
     * Wave item; each init spawns one hidden anchor and count rings parented to it. count is read
     * from the difficulty once, when the item is built, so a later difficulty change does not
     * alter an item that already exists.
     */
    static final class AimedSpreadSpell$1 extends PooledItem {
        private AimedSpreadSpell spell;
        private FloatState angle;
        private RingEffect.Options options;
        private BooleanState stop;
        private SparkShot.SparkParams sparkParams;
        private int count;
        private int holdTime = 120;
        private int cycleTime = 121;
        private int swing = 20;
        private float speed = 1.5F;

        AimedSpreadSpell$1(AimedSpreadSpell spell, FloatState angle, RingEffect.Options options, BooleanState stop,
                SparkShot.SparkParams sparkParams) {
            this.spell = spell;
            this.angle = angle;
            this.options = options;
            this.stop = stop;
            this.sparkParams = sparkParams;
            // Five tiers give 5, 7, 10, 13 or 17 rings.
            count = spell.stage.byDifficulty(5, 7, 10, 13, 17).intValue();
        }

        @Override
        public final void init() {
            // Invisible anchor that sways left and right; the rings ride on it.
            Bullet2 anchor = spell.game.anchors.obtain(spell.game, spell.stage);
            // Parented to the spell, so the anchor, and the rings parented to it, are tied to the
            // caster.
            anchor.setParent(spell);
            anchor.hide();
            anchor.addAction(spell.actionsTo.move.hold(anchor));
            // Loop body: the angle goes 0 to -20 over 60, -20 to 20 over 120, then 20 to 0 over
            // 60, paired with wobbles 0 to 1.5, 1.5 to -1.5 and -1.5 to 0. The delays add up to
            // 60+121+120+121+60 = 482 frames per pass.
            anchor.beginLoop();
            anchor.addAction(spell.actionsBy.states.tween(angle, 0.0F, -20.0F, 60, Interpolation.f));
            anchor.addAction(spell.actionsBy.move.wobble(anchor, 0.0F, 1.5F, 60, Interpolation.a, 181));
            anchor.delay(60);
            anchor.delay(121);
            anchor.addAction(spell.actionsBy.states.tween(angle, -20.0F, 20.0F, 120, Interpolation.d));
            anchor.addAction(spell.actionsBy.move.wobble(anchor, 1.5F, -1.5F, 120, Interpolation.a, 241));
            anchor.delay(120);
            anchor.delay(121);
            anchor.addAction(spell.actionsBy.states.tween(angle, 20.0F, 0.0F, 60, Interpolation.e));
            anchor.addAction(spell.actionsBy.move.wobble(anchor, -1.5F, 0.0F, 60, Interpolation.a, 60));
            anchor.delay(60);
            anchor.endLoop();
            spawn(anchor);

            // Rings start at 270 and step by 360/count. With 5 rings the angles are 270, 342, 414,
            // 486 and 558, which grow past 360 instead of wrapping.
            float base = 270.0F;
            for (int ring = 0; ring < count; ring++) {
                RingEffect effect = spell.game.ringEffects.obtain(spell.game, spell.stage).configure(options);
                // Set after configure, so it replaces the options' COLOR_QUATERNARY on rings only.
                effect.colorIndex = GameConstants.COLOR_QUINARY;
                effect.setParent(anchor);
                effect.setAngle(base);
                effect.addAction(spell.actionsTo.move.speedRampDelayed(effect, 10.0F, 0.0F, AngleCache.STRAIGHT, 30, Interpolation.a, 30));
                effect.beginSequence();
                effect.bindStop(stop);
                // Each ring fires once every 6 frames. A new Shot object is built per ring, so
                // every shot reads its own ring as its source.
                effect.addAction(spell.actionsBy.tasks.loopEvery(new AimedSpreadSpell$1Shot(spell, effect, sparkParams, angle), 6));
                effect.endSequence();
                spell.attach(effect);
                spawn(effect);
                base += 360.0F / count;
            }
            // One flash per wave, spawned after all the rings.
            spawn(spell.game.particles.shotFx.ringFlash.spawn(spell.game, spell.stage, spell, ColorScheme.NEUTRAL.color, spell.game.audio.effects.shots.ringSound));
        }
    }

    /**
     * Fires one spark from its ring's current position. The direction is the ring's velocity
     * reading plus the shared sway angle plus 270. For example, with angle.value at -20 the added
     * offset is 250, and at 20 it is 290.
     */
    static final class AimedSpreadSpell$1Shot extends PooledItem {
        private AimedSpreadSpell spell;
        private SparkShot.SparkParams params;
        private FloatState angle;
        private Bullet2 source;

        AimedSpreadSpell$1Shot(AimedSpreadSpell spell, Bullet2 source, SparkShot.SparkParams params, FloatState angle) {
            this.spell = spell;
            this.params = params;
            this.angle = angle;
            this.source = source;
        }

        @Override
        public final void init() {
            BurstShot spark = spell.game.sparkShots.obtain(spell.game, spell.stage).configure(params);
            spark.setPosition(source.position);
            spark.setAngle(source.velocity.g() + angle.value + 270.0F);
            spark.addAction(spell.actionsTo.move.speedRamp(spark, 8.0F, 8.0F, AngleCache.STRAIGHT, 30, Interpolation.a));
            spawn(spark);
        }
    }
}
