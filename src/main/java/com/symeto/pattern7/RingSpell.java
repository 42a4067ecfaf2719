/*
 * Builds a spell enemy: spawnRing sets up its body, color fade and glow, then queues a timed
 * sequence of actions. The sequence starts a repeating stream loop and, when the stage picks it, a
 * repeating 30-shot ring that begins after 120 frames. Each stream loop run adds rate times count
 * to a budget and emits one stream per unit while the budget is positive. Each stream is a lead
 * shot at a random angle followed by ten chained trail shots. A BooleanState is shared between the
 * loop and a flag action queued after a 400-frame wait. On death the enemy freezes the stage for
 * two frames, plays a break sound and queues laser and ending events.
 */
package com.symeto.pattern7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Ring spell.
 *
 * <p>Fires chained shot streams in random directions; when the stage picks
 * it, also fires rings of 30 shots.
 */
final class RingSpell extends PatternEnemy {

    private int spriteId;

    RingSpell(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the enemy and queues all its actions. The count argument scales how many streams
     * each loop run adds, so a count of zero produces no streams. colors.glow tints the body,
     * every shot and both glows.
     */
    public final void spawnRing(final ColorScheme colors, final int count) {
        setSprite(SpawnTables.RING_SPELL);
        final Circle c = game10.sprites.factory.create(this);
        c.radius = 15f;
        pattern = c;

        clearPattern();

        setSprite(spawner2.shots.bullets.ringBody);
        setMoveSpeed(3.4499998f);
        lifetime = 20f;
        shotColor = spriteId = GameConstants.SHOT_COLOR;
        initMovement();
        canHit = true;

        fireSpreadLarge();

        setColor(colors.glow);
        fadeTo(Colors.TARGET, Interpolation.f);

        swapScreenLists();

        // The loop reads this same object at the top of every run and does nothing once it is
        // enabled. It starts false, so streams are emitted until the flag action acts on it.
        final BooleanState stopFlag = new BooleanState(false);
        final AimedShot.AimedParams head = new AimedShot.AimedParams();
        head.speed = 12f;
        head.color = colors.glow;
        head.layer = GameConstants.LAYER_SHOT;

        // This single params object is reused for all ten trail shots, and its speed is
        // overwritten before each create call.
        final AimedShot.AimedParams tail = new AimedShot.AimedParams();
        tail.speed = 12f;
        tail.color = colors.glow;
        tail.layer = GameConstants.LAYER_SHOT;

        // The stage chooses one of three rates: 0.7, 1 or 1.
        final float rate = stage6.pickFloat(0.7f, 1f, 1f).floatValue();
        PooledItem spellLoop = new PooledItem() {
            /** Accumulated stream budget; a stream fires while it stays positive. */
            private float elapsed = 0f;

            @Override
            public final void init() {
                if (stopFlag.enabled) return;

                // Worked example with rate 0.7 and count 1. The budget goes 0.7 (one stream, left
                // -0.3), then 0.4 (one, -0.6), then 0.1 (one, -0.9), then -0.2 (none).
                elapsed = elapsed + rate * count;
                while (elapsed > 0f) {
                    final AimedShot lead = game10.shotFactory.create(game10, stage6).create(head);
                    lead.setPosition(origin);
                    // Each stream gets its own uniformly random heading over the full circle.
                    lead.setAngle(game10.rng.nextFloat(0f, 360f));
                    lead.addAction(spawnRegistry.moves.create(lead,
                            15f, 8f, AngleCache.ANGLE_90, 30, Interpolation.a));
                    bind(lead);

                    // last always holds the newest bullet in the chain. Each trail follows it
                    // through its move action and is attached to it as a pending child, so the
                    // shots form a linked line behind the lead.
                    Bullet2 last = lead;
                    for (int i = 0; i < 10; i++) {
                        // The fractions 0.1 through 1.0 place each trail's speed between the
                        // head's 12 and 4 according to its position in the chain.
                        tail.speed = Interpolation.e.apply(head.speed, 4f, (i + 1) / 10f);

                        final AimedShot trail = game10.shotFactory.create(game10, stage6).create(tail);
                        // Every trail starts at the lead's origin, not at the previous trail's
                        // position.
                        trail.setPosition(lead.origin);
                        trail.addAction(spawnRegistry.moves.create(trail, last, 0.8f));
                        trail.culled = false;
                        trail.renderLayer = GameConstants.LAYER_TRAIL;
                        last.addPendingChild(trail);
                        bind(trail);
                        last = trail;
                    }

                    // The loop exits with the budget in the range -1 to 0. That leftover carries
                    // into the next run.
                    elapsed = elapsed - 1f;
                }

                // One stream effect is bound on each run that passes the stop check, whether or
                // not any stream was emitted.
                bind(game10.effects.streams.builder.build(game10, stage6, RingSpell.this, colors.glow, game10.loader.bulletTypes.streams.shotSound));
            }
        };

        // Runs through a move action, then queues a timed spawn whose callback starts repeating
        // spellLoop.
        Runnable launch = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactory.wait.begin(RingSpell.this));
                addAction(actionFactory.spawn.createTimed(RingSpell.this, new Runnable() {
                    @Override
                    public final void run() {
                        addAction(actionFactory.repeat.create(spellLoop));
                        waitFrames(1);
                    }
                }));
            }
        };

        // Ring shots use their own params with speed 30, separate from the stream params.
        final AimedShot.AimedParams rSh = new AimedShot.AimedParams();
        rSh.speed = 30;
        rSh.color = Color.a;
        rSh.layer = GameConstants.LAYER_SHOT;
        // An explicit alias so the anonymous ring and wait objects can call back into this enemy.
        final RingSpell self = this;
        PooledItem ring = new PooledItem() {
            @Override
            public final void init() {
                float angle = game10.rng.nextFloat(0f, 360f);
                resetRing();
                // Thirty steps of 12 degrees cover exactly 360 degrees from a random start. For
                // example, a start of 100 gives 100, 112, and so on up to 448.
                for (int i = 0; i < 30; i++) {
                    // The stage picks a speed again for each shot, from 4, 4 or 5. The int result
                    // is widened to float.
                    final float spd = stage6.pickInt(Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(5)).intValue();

                    final AimedShot s = game10.shotFactory.create(game10, stage6).create(rSh);
                    s.setPosition(origin);
                    s.setAngle(angle);
                    s.addAction(spawnRegistry.moves.create(s,
                            10f, spd, AngleCache.ANGLE_90, 60, Interpolation.a));
                    bind(s);
                    // Binds one stream effect per shot, so each ring binds thirty effects.
                    bind(game10.effects.streams.builder.build(game10, stage6, self, colors.glow, game10.loader.bulletTypes.streams.shotSound));
                    angle = angle + 12;
                }
            }
        };
        // Waits 120 frames before the ring starts repeating.
        Runnable wait = new Runnable() {
            @Override
            public final void run() {
                self.waitFrames(120);
                self.addAction(self.actionFactory.repeat.create(ring));
            }
        };

        setAngle(270f);

        // The actions added between beginSequence and endSequence form this enemy's queued
        // sequence. startLoop is called only after endSequence closes it.
        prepare();
        beginSequence();
        disposeCurrentScreen();
        addAction(actionFactory.move.create(this, launch));
        // The rings are added only when the stage's pick lands on the third value, the only TRUE.
        if (stage6.pickBoolean(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE).booleanValue()) {
            addAction(actionFactory.move.create(this, wait));
        }
        // After 400 frames the flag action receives stopFlag, and the stream loop checks that flag
        // on every run.
        waitFrames(400);
        addAction(actionFactory.flag.create(stopFlag));
        runOnReset();
        endSequence();
        startLoop();

        addGlow(colors.glow, 200f);
        addGlow(colors.glow, 300f);
        playSound(spawner2.sounds.appear);
        setAimRate(stage6.spawnRate);

        // Runs when the enemy dies: two-frame freeze, unsuspend, break sound, then laser and
        // ending events.
        addDeathCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(final EnemyBase enemy) {
                stage6.freezeFrames = 2;
                setSuspended(false);
                game10.loader.bulletTypes.streams.breakSound.play(stage6.drawCharacterInfo);
                stage6.addEvent(spawnRegistry.lasers.create(stage6, 10f, 10));
                stage6.addEvent(spawnRegistry.endings.create(RingSpell.this));
            }
        });
    }
}
