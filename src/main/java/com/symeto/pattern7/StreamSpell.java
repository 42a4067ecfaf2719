/*
 * Builds a spell enemy that emits aimed streams. computeAspectScale sets up its body, fade and
 * glow, then queues a timed sequence that repeats a stream loop until a shared BooleanState flag
 * action runs after 200 frames. Each loop run adds a stage-chosen rate to a fractional budget and
 * emits one stream per whole unit. The heading is the angle from angleFor plus up to 5 degrees of
 * jitter, and the lead shot is trailed by ten chained shots. On death the enemy freezes the stage
 * for two frames, plays a break sound and queues laser and ending events.
 */
package com.symeto.pattern7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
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
 * Stream spell.
 *
 * <p>Fires aimed streams, each a lead shot followed by ten chained trail
 * shots whose speed falls off along the chain.
 */
final class StreamSpell extends PatternEnemy {

    private int spriteId;

    StreamSpell(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    /**
     * Performs the full spell setup despite its name. It takes only a color scheme, so the per-run
     * budget depends on the stage rate alone.
     */
    public final void computeAspectScale(final ColorScheme colors) {
        setSprite(SpawnTables.STREAM_SPELL);
        final Circle c = game10.sprites.factory.create(this);
        c.radius = 15f;
        pattern = c;

        clearPattern();

        setSprite(spawner2.shots.bullets.streamBody);
        setMoveSpeed(3.4499998f);
        lifetime = 20f;
        shotColor = spriteId = GameConstants.SHOT_COLOR;
        initMovement();
        canHit = true;

        fireSpreadLarge();

        setColor(colors.glow);
        fadeTo(Colors.TARGET, Interpolation.f);

        swapScreenLists();

        // Shared with the loop, which returns early on any run after the flag is enabled.
        final BooleanState stopFlag = new BooleanState(false);
        final AimedShot.AimedParams head = new AimedShot.AimedParams();
        head.speed = 12f;
        head.color = colors.glow;
        head.layer = GameConstants.LAYER_SHOT;

        final AimedShot.AimedParams tail = new AimedShot.AimedParams();
        tail.speed = 12f;
        tail.color = colors.glow;
        tail.layer = GameConstants.LAYER_SHOT;

        // The stage chooses each value from three options: rate from 0.6, 1 or 1, and spreadAngle
        // from 7, 8 or 9.
        final float rate = stage6.pickFloat(0.6f, 1f, 1f).floatValue();
        final float spreadAngle = stage6.pickInt(Integer.valueOf(7), Integer.valueOf(8), Integer.valueOf(9)).intValue();
        PooledItem spellLoop = new PooledItem() {
            /** Accumulated fan budget; one fan fires per whole unit. */
            private float elapsed = 0f;

            @Override
            public final void init() {
                if (stopFlag.enabled) return;

                // Worked example with rate 0.6. The budget goes 0.6 (none), 1.2 (one, left 0.2),
                // 0.8 (none), 1.4 (one, 0.4), 1.0 (one, 0), so three streams come from every five
                // runs.
                elapsed = elapsed + rate;
                while (elapsed >= 1f) {
                    // Aims along angleFor for this enemy, with a random offset between -5 and 5
                    // degrees.
                    final float aim = game10.sceneFactory.angleFor(StreamSpell.this)
                            + game10.rng.nextFloat(-5f, 5f);

                    final AimedShot lead = game10.shotFactory.create(game10, stage6).create(head);
                    lead.setPosition(origin);
                    lead.setAngle(aim);
                    // spreadAngle fills the lead move's second numeric argument.
                    lead.addAction(spawnRegistry.moves.create(lead,
                            15f, spreadAngle, AngleCache.ANGLE_90, 30, Interpolation.a));
                    bind(lead);

                    Bullet2 last = lead;
                    for (int i = 0; i < 10; i++) {
                        // The shared tail params get speeds set from 12 and 4 at fractions 0.1 to
                        // 1.0 along the chain.
                        tail.speed = Interpolation.e.apply(head.speed, 4f, (i + 1) / 10f);

                        final AimedShot trail = game10.shotFactory.create(game10, stage6).create(tail);
                        trail.setPosition(lead.origin);
                        // Each trail follows the previous bullet, and the lead for the first
                        // trail. It is registered as that bullet's pending child on the next line.
                        trail.addAction(spawnRegistry.moves.create(trail, last, 0.8f));
                        trail.culled = false;
                        trail.renderLayer = GameConstants.LAYER_TRAIL;
                        last.addPendingChild(trail);
                        bind(trail);
                        last = trail;
                    }

                    // Any fraction below 1 stays in the budget for the next run.
                    elapsed = elapsed - 1f;
                }

                // Bound once per run that passes the stop check, even when the budget produced no
                // stream.
                bind(game10.effects.streams.builder.build(game10, stage6, StreamSpell.this, colors.glow, game10.loader.bulletTypes.streams.shotSound));
            }
        };

        Runnable launch = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactory.wait.begin(StreamSpell.this));
                // Starts repeating the loop, then waits one frame.
                addAction(actionFactory.spawn.createTimed(StreamSpell.this, new Runnable() {
                    @Override
                    public final void run() {
                        addAction(actionFactory.repeat.create(spellLoop));
                        waitFrames(1);
                    }
                }));
            }
        };

        setAngle(270f);

        prepare();
        beginSequence();
        disposeCurrentScreen();
        addAction(actionFactory.move.create(this, launch));
        // The cast picks the wait.create overload that takes a TransformActor.
        addAction(actionFactory.wait.create((TransformActor) this));
        // Streams run for 200 frames before the flag action is reached.
        waitFrames(200);
        addAction(actionFactory.flag.create(stopFlag));
        runOnReset();
        endSequence();
        startLoop();

        addGlow(colors.glow, 200f);
        addGlow(colors.glow, 300f);
        playSound(spawner2.sounds.appear);
        setAimRate(stage6.spawnRate);

        // On death: two-frame freeze, unsuspend, break sound, then laser and ending events.
        addDeathCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(final EnemyBase enemy) {
                stage6.freezeFrames = 2;
                setSuspended(false);
                game10.loader.bulletTypes.streams.breakSound.play(stage6.drawCharacterInfo);
                stage6.addEvent(spawnRegistry.lasers.create(stage6, 10f, 10));
                stage6.addEvent(spawnRegistry.endings.create(StreamSpell.this));
            }
        });
    }
}
