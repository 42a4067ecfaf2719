/*
 * Sets up a caster that emits homing ring effects from its position, each ring later releasing
 * three orbit shots around a spinning pivot. The cast script runs SpiralSpell$4, which adds a
 * timer loop; each pass of that loop runs the ring emitter SpiralSpell$3 and then waits one frame.
 * The emitter turns the difficulty rate into whole rings through an accumulator, and gives each
 * ring a homing action carrying the burstLoop updater, which schedules orbitBurst on that ring. A
 * shared stop state, set on defeat, halts the emitter and releases the cancel step that follows
 * the second cast.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullets.enemy.shots.OrbitShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Spiral — homing rings that release spinning orbit shots.
 */
final class SpiralSpell extends PatternEnemy {
    private int kind;

    SpiralSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Rebuilds state on every call, including a new stop state, accumulator and counter, so a
     * reused caster does not keep the values of a previous run.
     */
    public final void computeAspectScale(final ColorScheme scheme) {
        setSprite(SpawnTables.SPIRAL);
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
        // Set true only by the defeat handler below; the emitter and cancel both read it.
        final BooleanState stop = new BooleanState(false);
        final RingEffect.Options r = new RingEffect.Options();
        r.size = 12.0F;
        r.tint = scheme.color;
        r.colorIndex = GameConstants.COLOR_QUATERNARY;
        r.lifetime = 300;
        // Rings per emitter call by tier: 0.5, 0.7, 1.2, 1.4 or 2.0. Fractions carry over in the
        // emitter's accumulator.
        final float rate = stage.byDifficulty(0.5F, 0.7F, 1.2F, 1.4F, 2.0F).floatValue();
        final OrbitShot.OrbitParams orbit = new OrbitShot.OrbitParams();
        orbit.size = 9.0F;
        orbit.tint = scheme.color;
        orbit.colorIndex = GameConstants.COLOR_SECONDARY;
        orbit.lifetime = 11.0F;
        orbit.lifetime = 300.0F;
        final SpiralSpell self = this;
        // Releases three shots circling a spinning pivot that follows the ring.
        final PooledTask orbitBurst = new PooledTask() {
            // A single vector reused by every dispatch; it is reset at the start of each call
            // before the arms read it.
            private Vector2 offset = new Vector2();

            @Override
            public final void dispatch(Bullet2 source) {
                // mover starts at the ring's position and velocity, then accelerates from 0 to a
                // random speed between 5 and maxSpeed over 120 frames.
                final Bullet2 mover = self.game.anchors.obtain(self.game, self.stage);
                mover.addAction(self.actionsTo.move.hold(mover));
                mover.setPosition(source.position);
                mover.copyVelocity(source.velocity);
                // 8, 10, 10, 10 or 15 by tier; the int widens to float when passed to between.
                final int maxSpeed = self.stage.byDifficulty(8, 10, 10, 10, 15).intValue();
                mover.addAction(self.actionsTo.move.accelerate(mover, 0.0F, self.game.inputHandler.between(5.0F, maxSpeed), AngleCache.CURVED, 120, Interpolation.a));
                spawn(mover);
                // pivot is parented to mover and spins, so the three shots parented to it are
                // carried along with the mover.
                final Bullet2 pivot = self.game.anchors.obtain(self.game, self.stage);
                pivot.addAction(self.actionsTo.move.hold(pivot));
                pivot.setParent(mover);
                pivot.addAction(self.actionsTo.move.spin(pivot, 1.0F, 0));
                pivot.addAction(self.actionsTo.move.decelerate(pivot, 10.0F, 0.0F, 30, Interpolation.a));
                spawn(pivot);
                offset.a(0.0F, 9.0F);
                offset.g(self.game.inputHandler.between(0.0F, 360.0F));
                // Three arms; since 3 × 120 = 360, the 120 passed between arms spreads them evenly
                // from the random start.
                for (int arm = 0; arm < 3; arm++) {
                    final BurstShot shot = self.game.orbitShots.obtain(self.game, self.stage).configure(orbit);
                    shot.setParent(pivot);
                    shot.setAngle(offset.g());
                    shot.setPosition(offset);
                    spawn(shot);
                    offset.g(120.0F);
                }
                // The muzzle effect is spawned on the mover instead of the caster.
                spawn(self.game.particles.shotFx.muzzle.spawnFollowing(self.game, self.stage, mover, scheme.color, self.game.audio.effects.shots.burstSound));
            }
        };
        // Handed to every ring's homeAfter action. On the ring it queues orbitBurst through
        // loopOn, waits one frame, then runs release, all in one sequence.
        final Updater burstLoop = new Updater() {
            @Override
            public final void update(Bullet2 entity) {
                // Every entity passed in is cast to ManagedEntity; any other type throws
                // ClassCastException here.
                final ManagedEntity manageable = (ManagedEntity) entity;
                manageable.beginSequence();
                manageable.addAction(self.actionsBy.tasks.loopOn(manageable, orbitBurst));
                manageable.delay(1);
                manageable.addAction(self.actionsBy.move.release(manageable));
                manageable.endSequence();
            }
        };
        // spiral is the ring emitter and spiralLoop is the Runnable that repeats it; only
        // spiralLoop is passed to the cast script.
        final SpiralSpell$3 spiral = new SpiralSpell$3(this, stop, rate, scheme, r, burstLoop);
        final SpiralSpell$4 spiralLoop = new SpiralSpell$4(this, spiral);
        final Runnable cancel = new Runnable() {
            @Override
            public final void run() {
                self.addAction(self.actionsBy.states.waitUntil(stop));
            }
        };
        setAngle(270.0F);
        addAction(actionsTo.paths.enterFrom(this, 25.0F, 30, Interpolation.d));
        beginLoop();
        addAction(actionsBy.paths.swayLeft(this, 15.0F, 30, Interpolation.i_3));
        delay(30);
        addAction(actionsBy.paths.swayRight(this, 15.0F, 30, Interpolation.i_3));
        delay(30);
        endLoop();
        beginSequence();
        commit();
        // The first cast starts the emitter loop. 120 frames later the second cast runs cancel,
        // which holds the caster until stop becomes true.
        scripts.spell.cast(this, true, 3, AngleCache.CURVED, true, spiralLoop);
        delay(120);
        scripts.spell.cast(this, true, 3, AngleCache.CURVED, true, cancel);
        addAction(actionsBy.paths.leave((TransformActor) this));
        finishPhase();
        endSequence();
        waitAll();
        burst(scheme.color, 200.0F);
        burst(scheme.color, 300.0F);
        setDeathSound(assets.sounds.defeatLarge);
        attach(stage.layer);
        onDefeat(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                // Stop is set first, so the emitter returns early on later passes and cancel's
                // wait can end.
                stop.set(true);
                self.stage.phase = 2;
                self.setSuspended(false);
                self.game.audio.effects.shots.spellChannel.play(self.stage.drawCharacterInfo);
                self.stage.queue(self.actionsTo.drops.spawn(self.stage, 10.0F, 10));
                self.stage.queue(self.actionsTo.lifecycle.despawn(self));
            }
        });
    }

    /** computeAspectScale under the name the stage's pool calls on each reuse. */
    public final void spawnSpiral(final ColorScheme scheme) {
        computeAspectScale(scheme);
    }

    /**
     * Ring emitter, run once per loop pass. accumulator is a field, so leftover fractions carry
     * from one init to the next on this instance.
     */
    static final class SpiralSpell$3 extends PooledItem {
        private SpiralSpell spell;
        private BooleanState stop;
        private float rate;
        private ColorScheme scheme;
        private RingEffect.Options options;
        private Updater updater;
        /**
         * One counter object is passed to every ring's homeAfter, so all rings share it.
         */
        private IntState counter = new IntState(1);
        private float accumulator = 0.0F;

        SpiralSpell$3(SpiralSpell spell, BooleanState stop, float rate, ColorScheme scheme, RingEffect.Options options,
                Updater updater) {
            this.spell = spell;
            this.stop = stop;
            this.rate = rate;
            this.scheme = scheme;
            this.options = options;
            this.updater = updater;
        }

        @Override
        public final void init() {
            // Once defeat sets stop, init does nothing and leaves the accumulator unchanged.
            if (stop.value) {
                return;
            }
            // Fractional rates fire one ring every few frames.
            if ((accumulator += rate) >= 1.0F) {
                spell.flashCharge();
                spawn(spell.game.particles.shotFx.muzzle.spawn(spell.game, spell.stage, spell, scheme.color, spell.game.audio.effects.shots.burstSound));
            }
            while (accumulator >= 1.0F) {
                // Each ring gets a random direction, a start speed of 7 to 10 and an end speed of
                // 4 to 7 for its homeAfter action, which is also given the player's position.
                float direction = spell.game.inputHandler.between(0.0F, 360.0F);
                float startSpeed = spell.game.inputHandler.between(7.0F, 10.0F);
                float endSpeed = spell.game.inputHandler.between(4.0F, 7.0F);
                RingEffect ring = spell.game.ringEffects.obtain(spell.game, spell.stage).configure(options);
                ring.setPosition(spell.position);
                ring.addAction(spell.actionsTo.move.homeAfter(ring, startSpeed, endSpeed, direction, 60, Interpolation.a, counter, spell.stage.player.position, updater));
                spawn(ring);
                // Each ring spends one whole unit, leaving only the fraction below 1 for the next
                // call.
                accumulator -= 1.0F;
            }
        }
    }

    /**
     * Runnable for the cast script; it adds a timer loop on the spell whose body is
     * SpiralSpell$4$1.
     */
    static final class SpiralSpell$4 implements Runnable {
        final SpiralSpell spell;
        final PooledItem task;

        SpiralSpell$4(SpiralSpell spell, PooledItem task) {
            this.spell = spell;
            this.task = task;
        }

        @Override
        public final void run() {
            SpiralSpell owner = spell;
            owner.addAction(owner.actionsBy.timers.loop(spell, new SpiralSpell$4$1(this)));
        }
    }

    /**
     * Body of each timer pass; it holds the SpiralSpell$4 that created it so it can reach the
     * spell and the emitter.
     */
    static final class SpiralSpell$4$1 implements Runnable {
        private SpiralSpell$4 parent;

        SpiralSpell$4$1(SpiralSpell$4 parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
            // One pass of the ring loop: the emitter runs once, then a one-frame delay.
            parent.spell.addAction(parent.spell.actionsBy.tasks.loop(parent.task));
            parent.spell.delay(1);
        }
    }
}
