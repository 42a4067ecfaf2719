/*
 * Runs one spell attack as a timed actor on a bullet layer, with a hit circle of radius 40. It
 * scales in, calls startAction, and then queues four begin/end sequences whose waits count from
 * bombLifetime: a chain of five lasers at bombLifetime-7, an immediate pulse, and a swell, ring
 * and shrink at bombLifetime-30. The last sequence starts a retreat toward the player at
 * bombLifetime. For bombLifetime 90, those points fall at frames 83, 60 and 90. The spell ends
 * through a touch callback (SpellStart) or a change listener (SpellEnd). Both paths check the
 * shared done flag, so completion happens once.
 */
package com.symeto.bossattack;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.BulletHost;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

import java.util.HashMap;

public final class SpellBoss extends BulletLayerBase {
    /**
     * Shared by SpellStartCallback and SpellEndCallback; the first to run sets it.
     */
    boolean done = false;
    Runnable onComplete;
    /**
     * Created true. The ring sequence ends by waiting on it through waits.create(active, false).
     */
    private BooleanState active;
    GameStage spellStage;

    public SpellBoss(final GameScreen game, final GameStage stage, CharacterDef character, PlayerShip target,
                     HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> animations, int bombLifetime,
                     BulletHost bulletHost, Runnable startAction, Runnable newOnComplete) {
        super(game, stage);
        this.active = new BooleanState(true);
        this.spellStage = stage;
        this.onComplete = newOnComplete;
        // The circle is stored in the inherited extra field.
        Circle circle = game.gameStateLoader.shapes.create(this);
        circle.radius = 40f;
        this.extra = circle;
        setDirectionalAnimations(animations);
        offsetY = 20f;
        layer = GameConstants.SPELL_LAYER;
        advance(3f);
        homing = true;
        setTint(com.badlogic.gdx.graphics.Color.a, Interpolation.d, 20, 2);
        moveTo(20f, stage.delay, Easing.IN_OUT, 3f);
        // startAction is queued straight away, not inside any sequence.
        addAction(spawnRegistry.timed.call(startAction));
        addAction(spawnRegistry.spellEnd.create(stage, this));
        final SpellBoss self = this;
        // One params object is shared by all five shots and its speed is overwritten before each
        // one.
        final LaserShot.LaserParams params = new LaserShot.LaserParams();
        params.speed = 30f;
        params.color = Colors.cornflowerBlue;
        params.layer = GameConstants.SPELL_LAYER;
        params.count = 30;
        params.width = .5f;
        params.angle = .5f;
        params.aimed = false;
        params.fadeOut = false;

        // Five chained shots, each following the previous one
        PooledItem spawnLine = new PooledItem() {
            @Override
            public final void init() {
                final SpellBoss owner = self;
                // v is the leader: the first shot follows the boss with 1f and each later shot
                // follows the shot before it with .4f, forming a chain.
                TransformActor v = owner;
                boolean init = true;
                int start = 0;
                while (start < 5) {
                    // The speeds run 20, 17, 14, 11, 8 for start values 0 to 4.
                    params.speed = 20 - start * 3;
                    LaserShot shot = game.hudState.create(game, stage).create(params);
                    shot.setOrigin(owner.worldPosition);
                    shot.addAction(owner.spawnRegistry.timed.follow(shot, v, init ? 1f : .4f));
                    shot.activateListeners();
                    self.addBullet(shot);
                    // Hands each shot to the pooled item after it has joined the boss's bullets.
                    this.accept(shot);
                    start++;
                    v = shot;
                    init = false;
                }
            }
        };

        final LaserShot.LaserParams ringParams = new LaserShot.LaserParams();
        ringParams.speed = 12f;
        ringParams.color = Colors.blue;
        ringParams.layer = GameConstants.ENEMY_LAYER;
        ringParams.count = 25;
        ringParams.width = 0f;
        ringParams.angle = .3f;
        ringParams.fadeOut = false;
        // Speed is set again for each ring shot below, so only the other fields stay fixed.
        ringParams.lifetime = 10;
        // Ring of 24 shots alternating between two sizes
        PooledItem spawnRing = new PooledItem() {
            @Override
            public final void init() {
                for (int start = 0; start < 24; start++) {
                    // Even-indexed shots get 15 and odd-indexed shots get 20, so the 24 shots
                    // alternate between two speeds.
                    ringParams.speed = (start % 2) == 0? 15f : 20f;
                    LaserShot shot = game.hudState.createAlt(game, stage).create(ringParams);
                    shot.setOrigin(self.worldPosition);
                    shot.setRotation(GameUtils.spreadPosition(24, start, 345f, 0f, true, Interpolation.a));
                    // The orbit values alternate the same way: 15 for even indices and 10 for odd
                    // ones.
                    int ms = (start % 2) == 0 ? 15 : 10;
                    shot.addAction(self.spawnRegistry.timed.orbit(shot,(float)ms,(float)ms, AngleCache.ANGLE_90, 15, Interpolation.a));
                    shot.addAction(self.spawnRegistry.timed.spin(shot, 360f, 30, Interpolation.a));
                    shot.beginSequence();
                    // The two waits add up to 30 frames before the shot is released.
                    shot.waitFrames(15);
                    shot.waitFrames(15);
                    shot.addAction(self.spriteFactory.events.release(shot));
                    shot.endSequence();
                    this.accept(shot);
                }
            }
        };

        beginSequence();
        waitFrames(bombLifetime - 7);
        addAction(spriteFactory.events.emit(spawnLine));
        endSequence();
        beginSequence();
        // Width and height are read when the action is queued. For a 40-wide boss the pulse goes
        // to 48 over 5 frames and back to 40 over the next 5.
        addAction(spriteFactory.moves.resize(this, getWidth() * 1.2f, getHeight() * 1.2f, 5, Interpolation.k_2));
        waitFrames(5);
        addAction(spriteFactory.moves.resize(this, getWidth(), getHeight(), 5, Interpolation.j));
        waitFrames(5);
        endSequence();
        beginSequence();
        // Waiting bombLifetime-30 lets the 15-frame swell and the 15-frame shrink finish exactly
        // at bombLifetime, when the retreat sequence starts. A bombLifetime of at least 30 keeps
        // this wait non-negative.
        waitFrames(bombLifetime - 15 - 15);
        addAction(spriteFactory.moves.resize(this, getWidth() * 1.3f, getHeight() * 1.3f, 15, Interpolation.i_3));
        addAction(spriteFactory.moves.createScaled((TransformActor) this, .7f, 15, (Interpolation) Interpolation.k_2));
        addAction(spriteFactory.moves.tint(this, Colors.cornflowerBlue, 15, Interpolation.k_2));
        // The ring is emitted alongside the swell, at its start, not after it.
        addAction(spriteFactory.events.emit(spawnRing));
        waitFrames(15);
        addAction(spriteFactory.moves.resize(this, 0f, 0f, 15, Interpolation.j));
        waitFrames(15);
        addAction(spriteFactory.waits.create(active, false));
        endSequence();
        beginSequence();
        waitFrames(bombLifetime);
        // Heads back to the player's ship, up to 90 an update over 30 updates, while the ship is
        // within 1000; touching it completes.
        addAction(spriteFactory.moves.retreat(this, stage.playerLayer, 90f, 30f, 1000f, Interpolation.a));
        // Runs after the retreat and registers the player-touch completion.
        addAction(spriteFactory.actions.run(new SpellStart(this)));
        endSequence();
        bulletHost.addLayer(this);
        // SpellEnd gives the second route to completion, for group changes.
        addChangeListener(new SpellEnd(this));
    }

    /** Registers a callback run when the player touches the boss (SpellStart's completion route). */
    final void addCallback(com.symeto.SymeTo.bullet.Callbacks.SingleArgCallback callback) {
        addAction(callback);
    }
}
