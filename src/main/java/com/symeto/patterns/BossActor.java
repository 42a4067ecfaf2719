/*
 * Builds one boss attack in its constructor. It sets the hitbox, look, layer and health bar, then
 * wires three attacks: ring-fire shots, a ring of ten shots around the player, and a spell card
 * started by a random scheduler. The inner5Ticks gate is shared state: BossSequence toggles it,
 * and every ring-fire shot waits on it before it despawns. The random flag is also shared:
 * setRandomInterval writes it and BossMoveSequence's moves read it. The aura, timer, bounds and
 * move loop are queued inside one group, and activate is called after the group closes.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.placement.Edge;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.pattern.shot.CircleShot;

public final class BossActor extends SpellCardAttack {
    /**
     * Holds the layer given to the boss; the constructor copies it into layer.
     */
    private int shotType;

    /** The game's assets under the name this boss reads them by (content.palettes, content.effects). */
    final com.symeto.SymeTo.assets.GameAssets content = this.assets;

    /** The aura steps under the name this boss reads them by (auras.glow.attach). */
    final Auras auras = new Auras();

    /** The boss's aura: attach shows it, as the other bosses' intro.playAt does. */
    final class Auras {
        final Auras glow = this;

        /** Moves the boss to point over 20 frames while its aura shows in color (BossSteps.showAt). */
        final void attach(com.symeto.SymeTo.bullet.Bullet2 boss, GameStage stage, Vector2 point, Color color) {
            actions.aura.showAt(boss, stage, point, color);
        }
    }

    public BossActor(final GameScreen game, final GameStage stage) {
        super(game, stage);

        // The circle is made by the collision system for this actor, and its 15-unit radius is set
        // before it is installed as the hitbox.
        final Circle hitboxCircle = game.collision.circles.create(this);
        hitboxCircle.radius = 15;
        setHitbox(hitboxCircle);

        clearPattern();
        restart();

        setColor(content.palettes.boss.base);
        setSpeed(5);
        offsetY = 40;

        shotType = GameConstants.LAYER_BOSS;
        layer = shotType;

        collides = false;
        persistent = true;
        // Only a stage marked ready gives the boss an entry flash; MidBossStage sets ready to
        // true.
        if (stage.ready) flash(Colors.PRIMARY, 40);
        setupHealthBar(40, stage.delay, Easing.STANDARD, 5);

        // The trail and the overlay are each optional, and each setter is followed by refresh.
        if (stage.previousSpell != null) {
            setTrail(stage.previousSpell, 30);
            refresh();
        }
        if (stage.overlayEffect != null) {
            setOverlay(stage.overlayEffect, stage.overlayStrength);
            refresh();
        }
        fadeTo(Colors.PRIMARY, Interpolation.f);

        resetPosition();
        setPosition(stage.spawnManager.center);

        clipped = false;

        final ColorScheme shotScheme = ColorScheme.SHOT;
        final ColorScheme telegraphScheme = ColorScheme.TELEGRAPH;

        // Starts false; BossSequence flips it and flips it back one frame later, and RingFireTask
        // shots call awaitGate on it before despawning.
        final BooleanState inner5Ticks = new BooleanState(false);

        final CircleShot.Params shootParams = new CircleShot.Params();
        shootParams.size = 10;
        shootParams.color = shotScheme.glow;
        shootParams.layer = GameConstants.LAYER_BULLETS_BOTTOM;
        // Shot count per ring-fire run scales with arena area and never drops below 1. For
        // example, a 400 by 600 arena gives 240000 * 0.0002 = 48 shots, and a 50 by 50 arena gives
        // 0.5, which is raised to 1.
        final int step = (int) Math.max(1.0f, stage.arena.bounds.height * stage.arena.bounds.width * 0.0002f);
        final RectGenerator area = stage.arena.bounds;
        final SpawnTask ofStart = new RingFireTask(this, game,
                step, area, stage, shootParams, inner5Ticks);

        // Queues the ring-fire task on the boss; BossSequence runs this once as its trigger.
        final Runnable outer5Ticks = new Runnable() {
            @Override
            public final void run() {
                addAction(actions.flow.run(ofStart));
            }
        };

        final CircleShot.Params shootParams_ = new CircleShot.Params();
        shootParams_.size = 8;
        shootParams_.color = telegraphScheme.glow;
        shootParams_.layer = GameConstants.LAYER_BULLETS_TOP;

        // Places ten shots at offsets from the player's current position. The offset comes from
        // start, which a(0, 100) resets at the top of each execute and f(36) changes after each
        // shot. Each shot loops a 360 tween over 60 frames, then runs a group twice that waits 100
        // frames and launches toward AngleCache.TARGET.
        final SpawnTask coinFlipShot = new SpawnTask() {
            private final Vector2 start = new Vector2();

            @Override
            public final void execute() {
                start.a(0, 100);
                for (int k = 0; k < 10; k++) {
                    final CircleShot shot = new CircleShot(game, stage).configure(shootParams_);
                    shot.moveTo(start.a + stage.player.position.a, start.b + stage.player.position.b);
                    shot.setAngle(start.f());
                    shot.beginLoop();
                    shot.addAction(actions.tween.tweenBy(shot, 360, 60, Interpolation.d));
                    shot.waitFrames(60);

                    shot.repeat(2);
                    shot.beginGroup();
                    shot.waitFrames(100);
                    shot.addAction(actions.tween.launch(shot, 0, 3, AngleCache.TARGET, 500, Interpolation.a));

                    shot.endGroup();
                    spawn(shot);

                    start.f(36);
                }
            }
        };

        // Receives the gate, the ring-fire trigger and the player-centred ring as onFinish; it
        // becomes the body of the spell card.
        final BossSequence mainSequence = new BossSequence(this, stage, inner5Ticks, outer5Ticks, coinFlipShot);

        final DeferredCalls spellCardLoop = new DeferredCalls(this);
        spellCardLoop.add(spells.cards.cast(this, stage,
                false, 3, AngleCache.TARGET, false,
                game.content.sounds.charge, telegraphScheme,
                game.content.textures.bullets.star, mainSequence
        ));
        // Adds an option of 200 to the loop after the card is queued.
        spellCardLoop.queueOption(200);

        final RandomScheduler spellCardTimer =
                new RandomScheduler(game.random, false);
        spellCardTimer.add(spellCardLoop);

        // Written by setRandomInterval with bounds 3000 and 10000, and passed to BossMoveSequence
        // as the flag its moves are bounded by.
        final BooleanState random = new BooleanState(false);
        setRandomInterval(3000, 10000, random);

        // Groups the aura move, the spell-card timer, the bottom-edge bound and the endless move
        // loop so they are queued together before activate.
        beginGroup();
        auras.glow.attach(this, stage, stage.vectors.at(0, 25), Colors.SECONDARY);
        addAction(actions.control.runTimer(this, spellCardTimer));

        addAction(actions.bounds.keepInside(this, Edge.BOTTOM));

        addAction(actions.control.runLoop(this, new BossMoveSequence(this, stage, random)));

        endGroup();
        activate();

        // The same colour is passed for both colour arguments of the death effect.
        final Color tint = Color.a;
        setDeathEffect(50, 1000, tint, tint, content.effects.ring, content.effects.shockwave);
    }

}
