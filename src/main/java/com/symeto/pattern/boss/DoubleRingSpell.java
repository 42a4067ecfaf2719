/*
 * Builds a boss whose spell alternates aimed bursts with a layered ring of bullets. fireDoubleRing
 * sets up the enemy, then defines two pooled tasks. The ring task spawns 100 ring bullets. The
 * cycle task fires a different fireTriad combination on each init call, stepping its own phase
 * counter through 0 to 3. burstSequence schedules cycle four times and then the ring, and the
 * script passes it to behaviors.spell.chargeAndRun between two moveToStart moves, closing every
 * begin call before build. The other setters let stage scripts start the spell and attach extra
 * moves.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;

/** Double-ring spell card: rings of slowing bullets, and bursts aimed at the
 *  player in four cycling phases. */
final class DoubleRingSpell extends PatternEnemy {

    private int sprite;

    DoubleRingSpell(GameScreen game10, GameStage s) { super(game10, s); }

    /**
     * Sets up the boss and builds its script: move to the start point, charge and run
     * burstSequence, then move back, with each begin call paired with its end call.
     */
    public final void fireDoubleRing(final ColorScheme outerScheme,
                                     final ColorScheme innerScheme,
                                     final ColorScheme ringScheme) {
        final DoubleRingSpell self = this;
        super.initLife(400);
        // The hitbox is a 15-unit circle taken from the physics circle pool with this enemy passed
        // in, and it becomes the pattern shape before clearPattern runs.
        final Circle hitbox = game.physics.circles.obtain(this);
        hitbox.radius = 15.0F;
        super.pattern = hitbox;
        super.clearPattern();
        super.setSprite(assets.sprites.bosses.blue);
        super.setDrawScale(3);
        super.offsetY = 20;
        super.spriteId = sprite = GameConstants.ENEMY_SPRITE;
        super.homing = true;
        super.fireSpreadSmall();
        super.fireWhiteRing();
        super.tintTo(Colors.white, Interpolation.f);
        super.activate();

        // Five rings of 20 bullets, each ring starting slower than the last
        final RingEffect.Options ringOpts = new RingEffect.Options();
        ringOpts.size = 10;
        ringOpts.tint = ringScheme.glow;
        ringOpts.lifetime = GameConstants.BULLET_LAYER;
        ringOpts.count = 0;
        ringOpts.angle = 0;
        final PooledItem ring = new PooledItem() {
            @Override public final void init() {
                // angle starts at 270 and is never reset, so each ring begins where the previous
                // ring left off. Twenty steps of 18 degrees make exactly 360. The extra 9 after
                // each ring then turns the next ring by half a gap: ring 0 sits at 270, 288 and so
                // on, and ring 1 at 279, 297 and so on.
                float angle = 270, speed;
                for (int layer = 0; layer < 5; layer++) {
                    // layer / 4f runs 0, 0.25, 0.5, 0.75 and 1, so the five rings take evenly
                    // spaced fractions between 15 and 3 as their starting speed. changeSpeed then
                    // takes each bullet to 3, with 20 as its duration argument.
                    speed = Interpolation.a.apply(15, 3, layer / 4f);
                    for (int i = 0; i < 20; i++) {
                        // Every ring bullet comes from the ringShots pool and takes its size, tint
                        // and lifetime from the one shared ringOpts. accept hands it to this task.
                        RingEffect bullet = self.game.ringShots.obtain(self.game, self.stage).configure(ringOpts);
                        bullet.setPosition(self.position);
                        bullet.setAngle(angle);
                        bullet.addAction(self.effects.motion.changeSpeed(bullet, speed, 3, AngleCache.ANGLE_90, 20, Interpolation.a));
                        accept(bullet);
                        angle += 18f;
                    }
                    angle += 9f;
                }
            }
        };
        // Wrapping the schedule call lets burstSequence queue the ring task at the exact point in
        // its sequence where it calls runnable.run().
        final Runnable runnable = new Runnable() {
            @Override public final void run() { self.addAction(self.actions.tasks.schedule(ring)); }
        };

        // Aimed bursts, four phases cycling
        final BurstShot.BurstParams outerParams = new BurstShot.BurstParams();
        outerParams.speed = 7; outerParams.color = outerScheme.glow; outerParams.layer = GameConstants.BURST_LAYER;
        final BurstShot.BurstParams innerParams = new BurstShot.BurstParams();
        innerParams.speed = 7; innerParams.color = innerScheme.glow; innerParams.layer = GameConstants.BURST_LAYER;
        final PooledItem cycle = new PooledItem() {
            // phase belongs to the single cycle instance, so it persists between init calls. Each
            // call fires the current phase's pattern and then advances phase.
            private int phase = 0;
            @Override public final void init() {
                switch (phase) {
                    case 0:
                        // Phase 0 fires one triad aimed straight at the player, with offset 0 and
                        // 8 bullets per arm.
                        self.fireTriad(8, 15.0F, 0.0F, outerParams, this);
                        break;
                    case 1:
                        // Phase 1 fires two triads of 7 per arm, turned 6 degrees either way (0.05
                        // × 360 / 3 = 6).
                        self.fireTriad(7, 10.0F, 0.05F, outerParams, this);
                        self.fireTriad(7, 10.0F, -0.05F, outerParams, this);
                        break;
                    case 2:
                        // Phase 2 fires four triads at ±12 and ±18 degrees. The outer pair has
                        // shorter arms and a lower top speed.
                        self.fireTriad(5, 8.0F, 0.1F, outerParams, this);
                        self.fireTriad(5, 8.0F, -0.1F, outerParams, this);
                        self.fireTriad(4, 6.0F, 0.15F, outerParams, this);
                        self.fireTriad(4, 6.0F, -0.15F, outerParams, this);
                        break;
                    case 3:
                        // Phase 3 switches to the inner colours and turns its triads by 66, 60 and
                        // 54 degrees. The 60-degree turn places each arm midway between the
                        // 120-degree-spaced arms that point at the player.
                        self.fireTriad(5, 8.0F, 0.55F, innerParams, this);
                        self.fireTriad(7, 10.0F, 0.5F, innerParams, this);
                        self.fireTriad(5, 8.0F, 0.45F, innerParams, this);
                        break;
                }
                // The increment happens before the modulo, so phase goes 0, 1, 2, 3, and at 3 it
                // becomes 4 % 4 = 0.
                phase = ++phase % 4;
                // Whatever the phase, each call also adds a small flash in the outer colour with
                // the boss shot sound.
                accept(self.game.particles.flashes.small.spawn(self.game, self.stage, self, outerScheme.glow, self.game.audio.sounds.boss.shot));
            }
        };
        // Four cycle runs, two delay units apart, come first. With one init per run, that is one
        // pass through phases 0 to 3. The ring task follows, and a delay of 10 ends the sequence.
        final Runnable burstSequence = new Runnable() {
            @Override public final void run() {
                for (int i = 0; i < 4; i++) {
                    self.addAction(self.actions.tasks.schedule(cycle));
                    self.delay(2);
                }
                runnable.run();
                self.delay(10);
            }
        };

        super.setAngle(270);
        super.beginSequence();
        super.addAction(actions.movement.moveToStart((TransformActor) this));
        super.beginAttack();
        // The Runnable returned by chargeAndRun is run at once, while the attack opened by
        // beginAttack is still open.
        behaviors.spell.chargeAndRun(this, true, 2, AngleCache.ANGLE_270, false, burstSequence).run();
        // A second moveToStart follows the attack. endAttack and endSequence must then close the
        // pairs opened above before build is called.
        super.addAction(actions.movement.moveToStart((TransformActor) this));
        super.endAttack();
        super.endSequence();
        super.build();
        super.setPhase(0);
        super.scheduleEffect(100, false);
        super.setDeathSound(assets.sfx.bossDefeat);
        super.joinGroup(stage.enemyGroup);
        // On defeat, the callback sets the stage's bonusState and makes the boss unhittable. It
        // then plays the defeat sound and adds scattered drops and an explosion to the stage.
        super.setOnDefeat(new EnemyBase.Callback() {
            @Override public final void onEvent(EnemyBase e) {
                self.stage.bonusState = 2;
                self.setHittable(false);
                self.game.audio.sounds.boss.defeat.play(self.stage.sfxVolume);
                self.stage.add(self.effects.drops.scatter(self.stage, 10.0F, 10));
                self.stage.add(self.effects.blasts.explode(self));
            }
        });
    }

    // Three arms 120 degrees apart, turned from the player's direction by offset thirds
    // of a circle; each arm is a line of bullets slowing from topSpeed down to 4.
    private void fireTriad(int count, float topSpeed, float offset,
                           BurstShot.BurstParams params, PooledItem task) {
        // offset is measured in thirds of a circle: 360 × offset / 3. An offset of 0.5 turns the
        // first arm 60 degrees away from the player, and 0.05 turns it 6 degrees.
        float angle = game.aiming.angleToPlayer(this) + 360.0F * offset / 3.0F;
        for (int arm = 0; arm < 3; arm++) {
            for (int i = 0; i < count; i++) {
                // i / (count - 1) spreads an arm's bullets over fractions from 0 to 1, so the
                // first bullet starts at topSpeed. count must be at least 2, because a count of 1
                // gives 0/0, which is NaN in float arithmetic.
                float speed = Interpolation.a.apply(topSpeed, 4.0F, (float) i / (count - 1));
                BurstShot bullet = game.burstShots.obtain(game, stage).configure(params);
                bullet.setPosition(position);
                bullet.setAngle(angle);
                // Each bullet then eases from its own speed to 4, with 40 as the duration
                // argument. Bullets fired together at different speeds therefore separate along
                // the arm.
                bullet.addAction(effects.motion.changeSpeed(bullet, speed, 4.0F, AngleCache.ANGLE_90, 40, Interpolation.a));
                task.accept(bullet);
            }
            // The three passes place the arms at 0, 120 and 240 degrees from the first arm.
            angle += 120.0F;
        }
    }

    /** fireDoubleRing under the name the stage scripts call. */
    public final void setColors(ColorScheme outerScheme, ColorScheme innerScheme, ColorScheme ringScheme) {
        fireDoubleRing(outerScheme, innerScheme, ringScheme);
    }

    /** Runs the stage's entry move alongside the spell's own script (a null move is skipped). */
    public final void setEntryMove(com.symeto.SymeTo.timeline.TimelineEvent move) {
        if (move != null) addAction(move);
    }

    /** Runs the stage's exit move alongside the spell's own script (a null move is skipped). */
    public final void setExitMove(com.symeto.SymeTo.timeline.TimelineEvent move) {
        if (move != null) addAction(move);
    }

    /** The stage passes null for a spell that has no exit move; any other move runs at once. */
    public final void setExitMove(Runnable move) {
        if (move != null) move.run();
    }
}
