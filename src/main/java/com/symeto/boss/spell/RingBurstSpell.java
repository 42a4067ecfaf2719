/*
 * Sets up a caster whose cast script fires waves of burst shots in a ring, each head shot dragging
 * a chain of 15 smaller tail shots. computeAspectScale configures the body, picks the per-wave
 * shot count from difficulty, and builds the wave item and the Runnable handed to the cast script.
 * Each wave starts at a random base angle, jitters every head, turns it towards an offset heading,
 * and then flips mirrored so the next wave uses the other offset. On defeat, the handler advances
 * the stage phase and queues drops and the caster's despawn.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.motion.Direction;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Ring Burst — rings of burst shots, each trailed by a chain of smaller shots.
 */
final class RingBurstSpell extends PatternEnemy {
    private int kind;
    /**
     * Selects the turn offset (179 or 181) and the cast flag. It is flipped after every wave, so
     * its value changes over the caster's life.
     */
    private boolean mirrored;

    RingBurstSpell(GameScreen game, GameStage stage, boolean mirrored) {
        super(game, stage);
        this.mirrored = mirrored;
    }

    /** The set-up under the name DanmakuStage's pool calls it by. */
    public final void spawnRing(ColorScheme scheme) {
        computeAspectScale(scheme);
    }

    public final void computeAspectScale(final ColorScheme scheme) {
        setSprite(SpawnTables.RING_BURST);
        final Circle hbComp = game.physics.hitboxes.create(this);
        hbComp.radius = 15.0F;
        setHitbox(hbComp);
        clearPattern();
        setSpriteScale(assets.textures.enemies.ringCaster);
        setSpeed(3.4499998F);
        cullLeft = 20.0F;
        spriteId = this.kind = GameConstants.SPRITE_DEFAULT;
        setModeC();
        visible = true;
        resetOrientation();
        setTint(scheme.color);
        setColorRgba(Colors.OPAQUE, Interpolation.f);
        stopWithin();
        // Heads per wave are 15, 20, 30, 40 or 80 by tier. The ring step is 360/count, for example
        // 18 degrees for 20 heads.
        final int count = stage.byDifficulty(15, 20, 30, 40, 80).intValue();
        // ring and spark hold the same values. Heads use ring and tails use spark, and each tail
        // then overrides spark's colorIndex.
        final BurstShot.BurstParams ring = new BurstShot.BurstParams();
        ring.size = 10.0F;
        ring.tint = scheme.color;
        ring.colorIndex = GameConstants.COLOR_PRIMARY;
        ring.lifetime = 300.0F;
        final BurstShot.BurstParams spark = new BurstShot.BurstParams();
        spark.size = 10.0F;
        spark.tint = scheme.color;
        spark.colorIndex = GameConstants.COLOR_PRIMARY;
        spark.lifetime = 300.0F;
        final RingBurstSpell self = this;
        final PooledItem wave = new PooledItem() {
            @Override
            public final void init() {
                // A fresh random base for each wave, so successive rings are not lined up.
                float base = self.game.inputHandler.between(0.0F, 360.0F);
                // Only the fifth tier shortens these, to 30 and 90 frames instead of 60 and 120.
                final int moveTime = self.stage.byDifficulty(60, 60, 60, 60, 30).intValue();
                final int turnTime = self.stage.byDifficulty(120, 120, 120, 120, 90).intValue();
                for (int shot = 0; shot < count; shot++) {
                    final float speed = self.game.inputHandler.between(4.0F, 7.0F);
                    final BurstShot head = self.game.burstShots.obtain(self.game, self.stage).configure(ring);
                    head.setModeC();
                    head.setPosition(self.position);
                    // Each head's angle is its base slot plus a random jitter between -5 and 5.
                    final float angle = self.game.inputHandler.between(-5.0F, 5.0F) + base;
                    // Turn target: with angle 30 and mirrored false, 181 + 30 - 90 = 121; with
                    // mirrored true it is 119.
                    final float turn = (self.mirrored ? 179.0F : 181.0F) + angle - 90.0F;
                    head.setAngle(angle);
                    // Added before beginSequence, so the turn sits outside the speed sequence that
                    // follows.
                    head.addAction(self.actionsTo.move.rotateTo(head, turn, Direction.FORWARD, turnTime, Interpolation.d));
                    head.beginSequence();
                    // The first change spans moveTime. After moveTime frames the second change
                    // starts, and 200 frames later the speed is held at 0, which is moveTime + 200
                    // frames in (260 at the default 60).
                    head.addAction(self.actionsBy.move.changeSpeed(head, speed, 2.0F, AngleCache.STRAIGHT, moveTime, Interpolation.a));
                    head.delay(moveTime);
                    head.addAction(self.actionsBy.move.changeSpeed(head, 0.0F, 12.0F, AngleCache.STRAIGHT, 60, Interpolation.a));
                    head.delay(200);
                    head.addAction(self.actionsBy.move.holdSpeed(head, 0.0F));
                    head.endSequence();
                    self.attach(head);
                    // Each tail shot follows the one before it, closer together towards the end.
                    Bullet2 previous = head;
                    for (int link = 0; link < 15; link++) {
                        // 14.0F makes this float division; in ints, link / 14 would be 0 for every
                        // link but the last. The fraction runs from 0.0 at the first link to 1.0
                        // at the fifteenth.
                        final float spacing = Interpolation.a.apply(0.9F, 0.4F, link / 14.0F);
                        final BurstShot tail = self.game.burstShots.obtain(self.game, self.stage).configure(spark);
                        tail.colorIndex = GameConstants.COLOR_QUINARY;
                        tail.setModeC();
                        // Every tail starts at the head's position; trail then ties it to previous
                        // at this spacing.
                        tail.setPosition(head.position);
                        tail.addAction(self.actionsTo.move.trail(tail, previous, spacing));
                        previous.attach(tail);
                        spawn(tail);
                        // Advancing previous builds a chain head, tail 0, tail 1 and so on, rather
                        // than a fan of tails all hanging on the head.
                        previous = tail;
                    }
                    spawn(head);
                    base += 360.0F / count;
                }
                spawn(self.game.particles.shotFx.muzzle.spawn(self.game, self.stage, self, scheme.color, self.game.audio.effects.shots.burstSound));
                // Flipped after the whole wave, so all heads in one wave share the same offset.
                self.mirrored = !self.mirrored;
            }
        };
        final Runnable spawnWaves = new Runnable() {
            @Override
            public final void run() {
                // Each run sends the caster back home before queuing the wave loop.
                self.addAction(self.actionsBy.paths.returnHome(self));
                self.addAction(self.actionsBy.tasks.loop(wave));
                // On the top difficulty a second wave, curling the other way, follows 60 frames
                // later.
                if (self.stage.is(GameStage.Difficulty.LUNATIC)) {
                    self.delay(60);
                    self.addAction(self.actionsBy.tasks.loop(wave));
                }
            }
        };
        setAngle(270.0F);
        beginSequence();
        commit();
        // The flag is inverted here at set-up time; spawnWaves is handed over for the cast script
        // to run.
        scripts.spell.cast(this, !this.mirrored, 3, AngleCache.CURVED, false, spawnWaves);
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
                // Same defeat steps as the other spells: phase 2, unsuspend, spell sound, then
                // queued drops and despawn, in that order.
                self.stage.phase = 2;
                self.setSuspended(false);
                self.game.audio.effects.shots.spellChannel.play(self.stage.drawCharacterInfo);
                self.stage.queue(self.actionsTo.drops.spawn(self.stage, 10.0F, 10));
                self.stage.queue(self.actionsTo.lifecycle.despawn(self));
            }
        });
    }
}
