/*
 * Drives a boss actor built on Bullet. The constructor sets its sprite, layer and scale, queues a
 * grow-in after the stage delay and registers it with the bullet host. resume() spawns an orbiting
 * ScatterAltPattern and queues a sequence that hides the boss after one frame and shows it at the
 * player ship 30 frames later. pause() queues movement, but only while lock is clear; resume sets
 * lock and the reappearing step clears it. fadeOut() ends the boss with a fade and a retreat,
 * keeping the retreat in sequence so a later call can cancel it.
 */
package com.symeto.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.BulletHost;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.SymeTo.timeline.EventSlot;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class BossEnemy extends Bullet {

    /**
     * Replaced on every resume() that passes the activated check; the pattern is spawned from the
     * boss's worldPosition at that moment.
     */
    private ScatterAltPattern attack;
    private BulletHost dispatcher;
    /**
     * Passed as the last argument of wander() in pause().
     */
    private int attackInterval = 30;
    /**
     * Holds the retreat event from fadeOut(); fadeOut cancels and detaches any event already held
     * before attaching a new one, so repeated calls do not stack retreats.
     */
    private EventSlot sequence;
    private final CharacterDef gameContext;
    private final PlayerShip target;
    /**
     * Set by resume() and cleared by finishAction; while set, pause() queues nothing, so movement
     * cannot start during the 31-frame hide and reappear window.
     */
    public BooleanState lock = new BooleanState(false);
    /**
     * Set true only by the one-shot runnable that fadeOut() hands to the retreat.
     */
    private BooleanState blocker;
    /**
     * Set by fadeOut(); package-private, so other classes in this package can check whether the
     * boss is ending.
     */
    final BooleanState finished = new BooleanState(false);
    private Runnable resetAction;
    private Runnable finishAction;
    private GameScreen gameScreen;

    public BossEnemy(final GameScreen game, final GameStage stage,
                     CharacterDef character, PlayerShip ship,
                     BulletHost bulletHost) {
        super(game, stage);
        this.gameScreen = game;
        this.gameContext = character;
        this.target = ship;
        this.dispatcher = bulletHost;
        this.sequence  = new EventSlot();
        this.blocker = new BooleanState(false);
        this.finished.setEnabled(false);
            setSprite(game.loader.sprites.boss.body);
            // moveTo() resets the scale to 0 and grows it back to the same 2.4, so the value set
            // here is only the final size.
            advance(2.4f);
            layer = GameConstants.BOSS_LAYER;
            offsetY = 20f;
            homing = true;
            animFrame =  game.inputHandler.nextInt(0, 100);
            moveTo(20, stage.delay, Easing.IN_OUT, 2.4f);
        // Without a current spell, spell stays null and spellTurns stays 0.
        if (stage.currentSpell != null) {
            setHooks(stage.currentSpell, stage.spellTurns);
            attachShaders();
        }
        bulletHost.addLayer(this);
        // The cast requires the host passed in to also be a BulletGroup; any other host throws
        // ClassCastException here.
        addToGroup((BulletGroup)bulletHost);
        final BossEnemy self = this;

        // Hides the boss and its shadow
        resetAction = new Runnable() {
            @Override
            public final void run() {
                self.setOpacity(0f);
                self.getShadow().setOpacity(0f);
                self.resetVisuals();
            }
        };

        // Shows the boss again at the ship's position and spawns an effect there
        finishAction = new Runnable() {
            @Override
            public final void run() {
                // Reads the ship's worldPosition when the action runs, not when the boss was
                // built, so the boss reappears wherever the ship is 31 frames after resume().
                self.setOrigin(ship.worldPosition);
                // Clearing lock here is what lets pause() queue movement again.
                self.lock.setEnabled(false);
                self.setOpacity(1f);
                self.getShadow().setOpacity(1f);
                // Attached again because the boss was faded out and its tint reset while hidden.
                self.attachShaders();
                ImagePool  imagePool = game.titleMenu;
                GameScreen screen = game;
                EffectActor effect = imagePool.obtain(screen, stage,screen.loader.assets.fxSprite);
                effect.setTarget(self.worldPosition);
                BossEnemy owner = self;
                owner.addAction(owner.spawnRegistry.actions.spawn(effect));
            }
        };
    }

    public final void fadeOut(final boolean showBurst) {
        finished.setEnabled(true);
        // The cancel and detach only happen when a retreat is held, so the first call skips them.
        if (sequence.getEvent() != null) {
            sequence.cancel();
            sequence.detachSlot();
        }
        // The fade is queued straight away, outside sequence, so a later fadeOut() cannot cancel
        // it.
        addAction(spawnRegistry.fades.fadeOut((TransformActor) this));
        final BossEnemy self = this;

        // Runs only once, even if invoked repeatedly
        Runnable done = new Runnable() {
            // The flag belongs to this runnable instance, so the burst and the blocker update
            // happen at most once per fadeOut() call.
            private boolean ran = false;
            @Override
            public final void run() {
                if (!ran) {
                    ran = true;
                    if (showBurst) {
                        BossEnemy owner = self;
                        owner.addAction(owner.spawnRegistry.fades.burst((TransformActor) self));
                    }
                    self.blocker.setEnabled(true);
                }
            }
        };

        sequence.attach(spawnRegistry.timed.retreat(this, dispatcher,
                20f, 5f, 1000f, Interpolation.a, 30f, done));
        // Attaching the event to the slot only tracks it; adding it as an action is what runs it.
        addAction(sequence.getEvent());
    }

    @Override
    public final void pause() {
        if (!lock.enabled) {
            // Drops actions already queued, so calling pause() twice does not run two sets of
            // movement at once.
            clearEvents();
            addAction(spriteFactory.actions.approach(this, 100f));
            addAction(spriteFactory.moves.enterFrom(this, Direction.BOTTOM));
            addAction(spriteFactory.moves.createWave(this, 5f, 60, Interpolation.a));
            waitFrames(20);
            addAction(spriteFactory.moves.wander(this, gameScreen.loader.cache.bossSprite, 60, Bullet.BubbleSize.SMALL, attackInterval));
            addAction(spriteFactory.actions.orbit(this, 1f, 10f, AngleCache.ANGLE_270, 30, Interpolation.a));
            waitFrames(1000);
        }
    }

    public final void resume() {
        // Guarded by the inherited activated flag, which this method does not change.
        if (!activated) {
            lock.setEnabled(true);
            attack = new ScatterAltPattern(gameScreen, stage, gameContext, target);
            // The orbit is given to the pattern before it is spawned.
            attack.start(spawnRegistry.timed.orbit(attack, 5f, 4f, AngleCache.ANGLE_90, 60, Interpolation.a));
            attack.setOrigin(worldPosition);
            addAction(spawnRegistry.actions.spawn(attack));
            // Sequence timing: 1 frame, then the hide; 30 more frames, then the reappearance at
            // the ship.
            beginSequence();
            waitFrames(1);
            addAction(spriteFactory.actions.run(resetAction));
            waitFrames(30);
            addAction(spriteFactory.actions.run(finishAction));
            endSequence();
        }
    }

    // ---- the boss's own steps, as its users call them ----

    /** The spell the boss carries, with its turns. */
    public com.symeto.SymeTo.Utils.NamedAlpha spell;
    public int spellTurns;
    /** Whether the guard is casting (moving and attacking). */
    public boolean casting;

    /** Shows the first region of holder. */
    public final void setSprite(com.symeto.SymeTo.Utils.AtlasHolder holder) {
        // Does nothing when holder or its textures are null or textures.b is not positive.
        if (holder != null && holder.textures != null && holder.textures.b > 0) {
            setSprite(holder.textures.a(0));
        }
    }

    /** Sets the boss's scale. */
    public final void advance(float scale) {
        setScale(scale);
    }

    /**
     * The spawn effect: after delay seconds the boss grows from nothing to scale over frames,
     * eased in and out with Easing.IN_OUT, else linearly.
     */
    public final void moveTo(int frames, float delay, int easing, float scale) {
        // Starting at 0 makes the growth visible. The boss stays invisible for the whole delay.
        setScale(0f);
        beginSequence();
        // The delay is in seconds, turned into frames at 60 per second: 0.5 gives 30 frames and
        // 0.004 rounds to 0.
        waitFrames(Math.round(delay * 60f));
        addAction(actions.motion.scaleTo(this, scale, frames,
                easing == Easing.IN_OUT ? Interpolation.d : Interpolation.a));
        endSequence();
    }

    public final void setHooks(com.symeto.SymeTo.Utils.NamedAlpha spell, int turns) {
        this.spell = spell;
        this.spellTurns = turns;
    }

    /** Joins group, which then carries the boss. */
    public final void addToGroup(BulletGroup group) {
        group.attach(this);
    }

    /** Drops the tint, as when the boss is hidden. */
    public final void resetVisuals() {
        setColor(com.badlogic.gdx.graphics.Color.a);
    }

    /** Starts (pause queues its movement) or stops the guard's casting. */
    public final void setCasting(boolean casting) {
        this.casting = casting;
        // While lock is set, setCasting(true) queues nothing, because pause() checks lock.
        // setCasting(false) clears events whatever the lock.
        if (casting) {
            pause();
        } else {
            clearEvents();
        }
    }

    /** Ends the guard: it fades out with a burst. */
    public final void finish() {
        // The burst is added only when the retreat's completion runs.
        fadeOut(true);
    }
}
