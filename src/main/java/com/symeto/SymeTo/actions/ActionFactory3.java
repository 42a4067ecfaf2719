/*
 * Builds and runs small scripted stage actions. Each builder method obtains an action from its own
 * ReflectActorPool, fills in its fields and returns it typed as a TextStyle or CircleStyle. The
 * nested action classes do their work in update() and call finish() when done; many do this on
 * their first update. Several builders are alternate names that forward to the same code, and
 * three pool fields share a pool with another field. Tween actions read a GameStage value on their
 * first update and interpolate toward a target using elapsed/duration, with elapsed starting at 1.
 * ShakeScreenAction draws its offsets from gameState's random source, and BulletAction reaches the
 * game through its factory reference.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.l.style.CircleStyle;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.dialog.Dialog;
import com.symeto.SymeTo.dialog.Dialog.Dialog$1;
import com.symeto.SymeTo.dialog.Dialog.Dialog$2;
import com.symeto.SymeTo.dialog.DialogLines;
import com.symeto.SymeTo.popup.ScorePopup;
import com.symeto.SymeTo.callback.EventListener;
import com.symeto.SymeTo.callback.IntListener;
import com.symeto.SymeTo.callback.ValueListener;
import com.symeto.SymeTo.map.MapTransition;
import com.symeto.SymeTo.af.a.PannableCamera;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;

import java.util.Iterator;

public final class ActionFactory3 {
    /**
     * Read only by ShakeScreenAction, through its factory reference, as the source of its random
     * offsets.
     */
    final RandomSource gameState;
    /**
     * Read by BulletAction through its factory reference to reach replayMenu.createPopup and to
     * pass the game to it.
     */
    final GameScreen game;

    public final ReflectActorPool<BulletAction> bulletPool;
    private final ReflectActorPool<LaserAction> laserPool;
    private final ReflectActorPool<FloatTweenAction2> floatTween2Pool;
    public final ReflectActorPool<IdleAction> pages;
    public final ReflectActorPool<NoopAction> noopPool;
    public final ReflectActorPool<DialogOpenAction> dialogOpenPool;
    public final ReflectActorPool<GameEndAction> gameEndPool;
    public final ReflectActorPool<GameStartAction> gameStartPool;
    public final ReflectActorPool<NotifyGameAction> notifyGamePool;
    public final ReflectActorPool<NotifyEventAction> notifyEventPool;
    public final ReflectActorPool<NotifyListenersAction> notifyListenersPool;
    private final ReflectActorPool<ShakeScreenAction> shakeScreenPool;
    private final ReflectActorPool<FloatTweenAction> floatTweenPool;
    public final ReflectActorPool<TiledMapTransitionAction> tiledMapPool;
    public final ReflectActorPool<TileAction> tilePool;
    public final ReflectActorPool<IncrementCounterAction> incrementCounterPool;
    public final ReflectActorPool<PauseAction> pausePool;
    private final ReflectActorPool<ColorTweenAction> colorTweenPool;
    private final ReflectActorPool<ShakeAction> shakePool;
    private final ReflectActorPool<ClearBulletsAction> clearBulletsPool;
    public final ReflectActorPool<RunnableSequenceAction> runnableSequencePool;
    public final ReflectActorPool<DialogAction> dialogPool;
    private final ReflectActorPool<SpawnWarningAction> spawnWarningPool;
    public final ReflectActorPool<SpawnPowerAction> spawnPowerPool;
    private final ReflectActorPool<ClearAction> clearPool;
    public final ReflectActorPool<SpawnItemAction> spawnItemPool;
    private final ReflectActorPool<BoolAction> boolPool;
    public final ReflectActorPool<SpawnEnemyAction> spawnEnemyPool;
    private final ReflectActorPool<ColorAction> colorPool;
    public final ReflectActorPool<SpawnBossAction> spawnBossPool;
    public final ReflectActorPool<ColorFlashAction> colorFlashPool;
    public final ReflectActorPool<RunnableAction> runnablePool;
    // CommandFactory's names for tiledMapPool, incrementCounterPool and runnableSequencePool: the
    // same pools.
    public final ReflectActorPool<TiledMapTransitionAction> transitionPool;
    public final ReflectActorPool<IncrementCounterAction> counterPool;
    public final ReflectActorPool<RunnableSequenceAction> sequencePool;
    private final ReflectActorPool<ScrollTweenAction> scrollTweenPool;
    /**
     * Builds every pool from the shared pools argument. The third argument differs per pool: 50
     * for bullet, laser and screen-shake actions, and 5 or 10 for the rest.
     */
    ActionFactory3(
            final a_2<ReflectActorPool> pools,
            final RandomSource gameState,
            final GameScreen game
    ) {
        this.bulletPool = new ReflectActorPool<BulletAction>(pools, BulletAction.class, 50);
        this.laserPool = new ReflectActorPool<LaserAction>(pools, LaserAction.class, 50);
        this.floatTween2Pool = new ReflectActorPool<FloatTweenAction2>(pools, FloatTweenAction2.class, 5);
        this.pages = new ReflectActorPool<IdleAction>(pools, IdleAction.class, 5);
        this.noopPool = new ReflectActorPool<NoopAction>(pools, NoopAction.class, 5);
        this.dialogOpenPool = new ReflectActorPool<DialogOpenAction>(pools, DialogOpenAction.class, 5);
        this.gameEndPool = new ReflectActorPool<GameEndAction>(pools, GameEndAction.class, 5);
        this.gameStartPool = new ReflectActorPool<GameStartAction>(pools, GameStartAction.class, 5);
        this.notifyGamePool = new ReflectActorPool<NotifyGameAction>(pools, NotifyGameAction.class, 5);
        this.notifyEventPool = new ReflectActorPool<NotifyEventAction>(pools, NotifyEventAction.class, 5);
        this.notifyListenersPool
                = new ReflectActorPool<NotifyListenersAction>(pools, NotifyListenersAction.class, 5);
        this.shakeScreenPool = new ReflectActorPool<ShakeScreenAction>(pools, ShakeScreenAction.class, 50);
        this.floatTweenPool = new ReflectActorPool<FloatTweenAction>(pools, FloatTweenAction.class, 5);
        this.tiledMapPool
                = new ReflectActorPool<TiledMapTransitionAction>(pools, TiledMapTransitionAction.class, 5);
        this.tilePool = new ReflectActorPool<TileAction>(pools, TileAction.class, 5);
        this.incrementCounterPool
                = new ReflectActorPool<IncrementCounterAction>(pools, IncrementCounterAction.class, 10);
        this.pausePool = new ReflectActorPool<PauseAction>(pools, PauseAction.class, 10);
        this.colorTweenPool = new ReflectActorPool<ColorTweenAction>(pools, ColorTweenAction.class, 10);
        this.shakePool = new ReflectActorPool<ShakeAction>(pools, ShakeAction.class, 10);
        this.clearBulletsPool
                = new ReflectActorPool<ClearBulletsAction>(pools, ClearBulletsAction.class, 10);
        this.runnableSequencePool
                = new ReflectActorPool<RunnableSequenceAction>(pools, RunnableSequenceAction.class, 10);
        this.dialogPool = new ReflectActorPool<DialogAction>(pools, DialogAction.class, 10);
        this.spawnWarningPool = new ReflectActorPool<SpawnWarningAction>(pools, SpawnWarningAction.class, 5);
        this.spawnPowerPool = new ReflectActorPool<SpawnPowerAction>(pools, SpawnPowerAction.class, 5);
        this.clearPool = new ReflectActorPool<ClearAction>(pools, ClearAction.class, 5);
        this.spawnItemPool = new ReflectActorPool<SpawnItemAction>(pools, SpawnItemAction.class, 5);
        this.boolPool = new ReflectActorPool<BoolAction>(pools, BoolAction.class, 5);
        this.spawnEnemyPool = new ReflectActorPool<SpawnEnemyAction>(pools, SpawnEnemyAction.class, 5);
        this.colorPool = new ReflectActorPool<ColorAction>(pools, ColorAction.class, 5);
        this.spawnBossPool = new ReflectActorPool<SpawnBossAction>(pools, SpawnBossAction.class, 5);
        this.colorFlashPool
                = new ReflectActorPool<ColorFlashAction>(pools, ColorFlashAction.class, 10);
        this.runnablePool = new ReflectActorPool<RunnableAction>(pools, RunnableAction.class, 10);
        this.gameState = gameState;
        this.game = game;
        // These three assignments must follow the ones that build tiledMapPool,
        // incrementCounterPool and runnableSequencePool. Each alias then holds the very same pool
        // object, so actions obtained under either name come from one pool.
        this.transitionPool = this.tiledMapPool;
        this.counterPool = this.incrementCounterPool;
        this.sequencePool = this.runnableSequencePool;
        this.scrollTweenPool = new ReflectActorPool<ScrollTweenAction>(pools, ScrollTweenAction.class, 5);
    }

    // CommandFactory's names: spawnBullet is createBullet, newFlag is spawnBool, spawnClearAll is
    // spawnFlag and spawnExpand is spawnReset.
    public final CircleStyle spawnBullet(GameStage stage, int count, int value, Vector2 position, float angle) {
        return createBullet(stage, count, value, position, angle);
    }

    public final TextStyle newFlag(GameStage stage, boolean flag) { return spawnBool(stage, flag); }

    public final TextStyle spawnClearAll(GameStage stage) { return spawnFlag(stage); }

    public final TextStyle spawnExpand(GameStage stage) { return spawnReset(stage); }
    public final CircleStyle createBullet(
            final GameStage stage,
            final int count,
            final int value,
            final Vector2 position,
            final float angle
    ) {
        // Every field the update reads is set here, and highlighted is set explicitly, so the
        // result does not depend on the action's previous use. marker is not set here, so update()
        // uses these values directly.
        final BulletAction action = this.bulletPool.obtain();
        action.stage = stage;
        action.position = position;
        action.angle = angle;
        action.count = count;
        action.value = value;
        action.factory = this;
        action.highlighted = false;
        return action;
    }

    public final CircleStyle spawnLaser(
            final GameStage stage,
            final int length,
            final int width,
            final Vector2 position
    ) {
        final LaserAction action = this.laserPool.obtain();
        action.stage = stage;
        action.position = position;
        // The angle is fixed at 0 whatever the caller intends; length and width are stored as
        // given.
        action.angle = 0;
        action.length = length;
        action.width = width;
        action.factory = this;
        return action;
    }

    public final TextStyle spawnTween(
            final GameStage stage,
            final float target,
            final int duration,
            final Interpolation interpolation
    ) {
        // The result tweens stage.timeScale. started is set false and elapsed is set to 1 so that
        // a reused action captures a fresh start value and counts from the first step again.
        final FloatTweenAction2 action = this.floatTween2Pool.obtain();
        action.stage = stage;
        action.interpolation = interpolation;
        action.target = target;
        action.duration = duration;
        action.started = false;
        action.elapsed = 1;
        return action;
    }

    // The content's name for spawnShake.
    public final TextStyle shake(GameStage stage, float amplitude, int duration) {
        return spawnShake(stage, amplitude, duration);
    }

    public final TextStyle spawnShake(
            final GameStage stage,
            final float amplitude,
            final int duration
    ) {
        // The result tweens stage.frameDelta is not what this does; it drives a fading camera
        // shake whose strength falls from amplitude to zero over duration updates.
        final ShakeScreenAction action = this.shakeScreenPool.obtain();
        action.stage = stage;
        action.amplitude = amplitude;
        action.duration = duration;
        action.elapsed = 1;
        // The camera is taken from the stage's viewport now, not when the shake starts. Offsets
        // are zeroed so that the first update's undo pan moves the camera by nothing.
        action.camera = stage.viewport.camera;
        action.offsetX = 0;
        action.offsetY = 0;
        action.started = false;
        action.factory = this;
        return action;
    }

    public final TextStyle spawnColorTween(
            final GameStage stage,
            final float target,
            final int duration,
            final Interpolation interpolation
    ) {
        // Despite the name, the action returned tweens stage.frameDelta toward target; no colour
        // is involved.
        final FloatTweenAction action = this.floatTweenPool.obtain();
        action.stage = stage;
        action.interpolation = interpolation;
        action.target = target;
        action.duration = duration;
        action.started = false;
        action.elapsed = 1;
        return action;
    }

    public final TextStyle spawnColorFade(
            final GameStage stage,
            final Color color,
            final int duration,
            final Interpolation interpolation
    ) {
        // The returned action tweens the stage's clear colour from its value at the first update
        // toward color, passing four interpolated components to setColorRgba each step.
        final ColorTweenAction action = this.colorTweenPool.obtain();
        action.stage = stage;
        action.interpolation = interpolation;
        action.target = color;
        action.duration = duration;
        action.started = false;
        action.elapsed = 1;
        return action;
    }

    public final TextStyle spawnPause(
            final GameStage stage,
            final Bullet2 target,
            final int duration
    ) {
        // Returns a ShakeAction: with ticks starting at 1, the first update points the stage focus
        // at target, and every later update clears it until duration updates have run.
        final ShakeAction action = this.shakePool.obtain();
        action.stage = stage;
        action.duration = duration;
        action.target = target;
        action.ticks = 1;
        return action;
    }

    public final TextStyle spawnClear(
            final GameStage stage,
            final PatternEnemy pattern,
            final int limit
    ) {
        // Returns a ClearBulletsAction that clears every other pattern on each of limit updates.
        // For example, with a limit of 3 the clearing runs on ticks 1, 2 and 3, and the action
        // finishes on the third.
        final ClearBulletsAction action = this.clearBulletsPool.obtain();
        action.stage = stage;
        action.pattern = pattern;
        action.limit = limit;
        action.ticks = 1;
        return action;
    }

    public final TextStyle spawnDialog(
            final GameStage stage,
            final Bullet2 target
    ) {
        // Returns an action that attaches target's spell card to the stage on its first update and
        // then finishes.
        final DialogAction action = this.dialogPool.obtain();
        action.stage = stage;
        action.target = target;
        return action;
    }

    public final TextStyle spawnHidden(final GameStage stage) {
        // frames and flag are filled in, but the action's update only spawns the power entry at
        // the spawn manager's spawn point.
        final SpawnWarningAction action = this.spawnWarningPool.obtain();
        action.stage = stage;
        action.frames = 0;
        action.flag = false;
        return action;
    }

    public final TextStyle spawnFlag(final GameStage stage) {
        // Returns a ClearAction, which shows the stage's spell banner once; frames and flag are
        // filled in but do not affect what it does.
        final ClearAction action = this.clearPool.obtain();
        action.stage = stage;
        action.frames = 0;
        action.flag = false;
        return action;
    }

    public final TextStyle spawnBool(
            final GameStage stage,
            final boolean flag
    ) {
        // flag is passed straight to stage.showBossCutin when the action runs.
        final BoolAction action = this.boolPool.obtain();
        action.stage = stage;
        action.frames = 0;
        action.flag = flag;
        return action;
    }

    public final TextStyle spawnReset(final GameStage stage) {
        // Returns a ColorAction, which calls stage.showCutin(null) once; the enabled and color
        // fields set here do not change that call.
        final ColorAction action = this.colorPool.obtain();
        action.stage = stage;
        action.frames = 0;
        action.enabled = false;
        action.color = null;
        return action;
    }

    // The content's names for the actions above: flash (a stage message pulse: x, y, lines,
    // scale, frames, colour), create (a score popup at a marker), focus (the stage's focus point
    // on a target or a fixed point) and sway (a fading screen shake).
    public final TextStyle flash(GameStage stage, float x, int y, int lines, float scale, int frames, Color color) {
        // All seven values are copied as given and handed unchanged to stage.spawnMessage on the
        // action's single update.
        final ColorFlashAction action = this.colorFlashPool.obtain();
        action.stage = stage;
        action.x = x;
        action.y = y;
        action.lines = lines;
        action.scale = scale;
        action.frames = frames;
        action.color = color;
        return action;
    }

    public final CircleStyle create(GameStage stage, int count, int value, Vector2 position) {
        // An angle of 0 leaves the popup at the position createPopup gave it, because BulletAction
        // adds the angle to the popup's second position coordinate.
        return createBullet(stage, count, value, position, 0f);
    }

    public final CircleStyle create(GameStage stage, int count, int value, Vector2 position, float angle) {
        return createBullet(stage, count, value, position, angle);
    }

    /** A fading screen shake (shakes.create). */
    public final TextStyle create(GameStage stage, float amplitude, int duration) {
        return spawnShake(stage, amplitude, duration);
    }

    /** The stage's focus is set on target's position for one frame. */
    public final TextStyle focus(GameStage stage, Bullet2 target) {
        // A duration of 1 makes the ShakeAction set the focus on its first tick and finish on that
        // same update, since ticks == duration == 1.
        return spawnPause(stage, target, 1);
    }

    /** The stage's focus is set on a fixed point. */
    public final TextStyle focus(final GameStage stage, final Vector2 point) {
        // The point is captured by the lambda and its coordinates are read only when the
        // RunnableAction runs, so changes made to point before then take effect.
        return run(() -> stage.setShake(true, point.a, point.b));
    }

    public final TextStyle sway(GameStage stage, float amplitude, int duration, Interpolation interpolation) {
        // The interpolation argument is not forwarded; the shake always fades linearly, as it does
        // for spawnShake.
        return spawnShake(stage, amplitude, duration);
    }

    /** Runs the Runnable once. */
    public final TextStyle run(Runnable runnable) {
        final RunnableAction action = this.runnablePool.obtain();
        action.action = runnable;
        return action;
    }

    // The stage's scroll speed eases to speed over frames (screen.fade, camera.zoom, stage.scroll,
    // scene.fadeIn at a stage's start); reset sets it back to 0 at once.
    public final TextStyle scroll(GameStage stage, float speed, int duration, Interpolation interpolation) {
        final ScrollTweenAction action = this.scrollTweenPool.obtain();
        action.stage = stage;
        action.interpolation = interpolation;
        action.target = speed;
        // A duration of 0 or less is raised to 1. The action then sets scrollSpeed to the target
        // on its first update, where the fraction 1/1 gives the end value, and finishes.
        action.duration = Math.max(1, duration);
        action.started = false;
        action.elapsed = 1;
        return action;
    }

    public final TextStyle fade(GameStage stage, float speed, int duration, Interpolation interpolation) { return scroll(stage, speed, duration, interpolation); }

    public final TextStyle zoom(GameStage stage, float speed, int duration, Interpolation interpolation) { return scroll(stage, speed, duration, interpolation); }

    public final TextStyle fadeIn(GameStage stage, float speed, int duration, Interpolation interpolation) { return scroll(stage, speed, duration, interpolation); }

    public final TextStyle reset(GameStage stage) { return scroll(stage, 0f, 1, Interpolation.a); }

    /** The boss cut-in shows (scene.announceBoss); fightBoss gives the boss its spell card. */
    public final TextStyle announceBoss(GameStage stage) { return spawnBool(stage, true); }

    /**
     * The boss is handed to a DialogAction, whose update calls stage.attachSpellCard with it.
     */
    public final TextStyle fightBoss(GameStage stage, Bullet2 boss) { return spawnDialog(stage, boss); }
    /** The camera follows the bomb thrower's bomb (spellEnd.create(stage, this)), as the dummy's: focus. */
    public final TextStyle create(GameStage stage, Bullet2 bomb) { return focus(stage, bomb); }

    /** The stage ends: score locked, paused, its end hooks run (scene.finish, stage.finish). */
    public final TextStyle finish(GameStage stage) {
        // Only the stage is set; GameEndAction does all its work on its first update.
        final GameEndAction action = this.gameEndPool.obtain();
        action.stage = stage;
        return action;
    }

    /**
     * Eases stage.scrollSpeed from its value at the first update toward target. For example, with
     * duration 4, start 0, target 2 and a linear curve, the updates set 0.5, 1, 1.5 and 2, and the
     * action finishes on the fourth. Because elapsed starts at 1, the start value itself is never
     * written back.
     */
    public static class ScrollTweenAction extends TextStyle {
        GameStage stage;
        Interpolation interpolation;
        float target;
        int duration;
        private float start;
        private boolean started;
        private int elapsed;

        @Override
        public final void update() {
            if (!(this.started)) {
                this.start = this.stage.scrollSpeed;
                this.started = true;
            }
            this.stage.scrollSpeed = this.interpolation.apply(this.start, this.target, ((float) (this.elapsed)) / (this.duration));
            // The >= test is what ends the tween; scroll() clamps duration to at least 1, so the
            // first update already meets it when duration is 1.
            if ((this.elapsed) >= (this.duration)) {
                this.finish();
            }
            this.elapsed++;
        }
    }

    /**
     * Shows a score popup and adds count * value to the stage's points, all on one update. For
     * example, a count of 3 with a value of 100 adds 300 points.
     */
    public static class BulletAction extends CircleStyle {
        public GameStage stage;
        public Vector2 position;
        public float angle;
        public int count;
        public int value;
        public boolean highlighted;

        public ActionFactory3 factory;
        // The names EffectAction sets: marker is the position, offset the angle, repeat the
        // count, duration the value and active the highlight; they are read on the first update.
        public com.symeto.SymeTo.marker.MarkerItem marker;
        public float offset;
        public int duration, repeat;
        public boolean active;

        @Override
        public final void update() {
            // When a marker was set through the EffectAction names, those five fields overwrite
            // the ones createBullet set before anything is used.
            if (this.marker != null) {
                this.position = this.marker;
                this.angle = this.offset;
                this.count = this.repeat;
                this.value = this.duration;
                this.highlighted = this.active;
                // Clearing marker makes a later reuse from createBullet, which never sets marker,
                // keep its own values instead of copying stale ones.
                this.marker = null;
            }
            final ScorePopup popup = this.factory.game.replayMenu.createPopup(
                    this.factory.game,
                    this.stage,
                    this.position,
                    this.count,
                    this.value,
                    this.highlighted
            );
            // angle is added to the second coordinate of the popup's position after createPopup
            // has placed it, so it works as an offset, not a rotation.
            popup.setPosition(popup.position.a, (popup.position.b) + (this.angle));
            // The popup is added to the stage's object manager before scoring, and the points are
            // added on this same update whether or not the popup is shown for long.
            this.stage.objectManager.add(popup);
            this.stage.addPoints((this.count) * (this.value));
            this.finish();
        }

    }

    /**
     * Finishes on its first update without touching the stage; the values from spawnLaser are
     * stored but not applied here.
     */
    public static class LaserAction extends CircleStyle {
        GameStage stage;
        Vector2 position;
        float angle;
        int length;
        int width;

        ActionFactory3 factory;

        @Override
        public final void update() {
            this.finish();
        }

    }

    /**
     * Eases stage.timeScale the same way ScrollTweenAction eases scroll speed. Here the end test
     * is an exact match, and spawnTween does not clamp, so duration must be at least 1 for
     * elapsed, which starts at 1, ever to equal it.
     */
    public static class FloatTweenAction2 extends TextStyle {
        GameStage stage;
        Interpolation interpolation;
        float target;
        int duration;
        private float start;
        private boolean started;
        private int elapsed;

        @Override
        public final void update() {
            if (!(this.started)) {
                this.start = this.stage.timeScale;
                this.started = true;
            }
            this.stage.timeScale = this.interpolation.apply(
                    this.start,
                    this.target,
                    ((float) (this.elapsed)) / (this.duration)
            );
            if ((this.elapsed) == (this.duration)) {
                this.finish();
            }
            this.elapsed++;
        }

    }

    /**
     * Finishes on its first update; neither the stage nor frames is read.
     */
    public static class IdleAction extends TextStyle {
        public GameStage stage;
        public int frames;

        @Override
        public final void update() {
            this.finish();
        }

    }

    /**
     * Finishes on its first update without reading the stage.
     */
    public static class NoopAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            this.finish();
        }

    }

    /**
     * Opens a dialog on the first update and then stays active until the dialog reports CLOSED.
     * stage.sequenceEnabled is set true while the dialog is open and false again when the action
     * finishes.
     */
    public static class DialogOpenAction extends TextStyle {
        public Dialog dialog;
        public DialogLines lines;
        public GameStage stage;
        private boolean opened;

        /**
         * Resets opened, so the next update of a reused action opens the dialog again. Returns the
         * value just assigned, which is always false.
         */
        public static boolean clearOpened(
                final DialogOpenAction action
        ) {
            return action.opened = false;
        }

        @Override
        public final void update() {
            // opened is set before any checks, so if one of the Errors below is thrown, a later
            // update will not try to open the dialog again.
            if (!(this.opened)) {
                this.opened = true;
                final Dialog dialog = this.dialog;
                final DialogLines lines = this.lines;
                // A DialogLines without a style cannot supply the portrait region or box
                // background, so opening stops with an Error.
                if (lines.style == null) {
                    throw new Error("Need to set a style before opening a Dialog!");
                }
                dialog.portrait.a(new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(lines.style.portraitRegion));
                dialog.portrait.a(com.badlogic.gdx.utils.ah.f);
                dialog.portrait.a(1);
                dialog.portrait.setSize(dialog.portrait.getPrefWidth(), dialog.portrait.getPrefHeight());
                dialog.textBox.a(new com.badlogic.gdx.h.a.c.n(lines.style.boxBackground));
                dialog.relayout();
                dialog.currentLines = lines;
                // Line index 1 is where the dialog starts reading currentLines after it opens.
                dialog.lineIndex = 1;
                // Only one dialog may be opening or open at a time; any state other than CLOSED
                // stops here with an Error.
                if ((dialog.state) != (Dialog.State.CLOSED)) {
                    throw new Error("Cannot start two Dialogs at the same time!");
                }
                dialog.inputBlocker.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                dialog.state = Dialog.State.OPENING;
                // Opening animation split into 10% / 40% / 50% of the open duration.
                dialog.panel.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                        com.badlogic.gdx.h.a.a.a_2.a(new Dialog$1(dialog)),
                        com.badlogic.gdx.h.a.a.a_2.c(0.01F, 0.0F, dialog.openDuration * 0.1F,
                                com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.c(0.0F, 1.0F, dialog.openDuration * 0.4F,
                                com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.c(0.99F, 0.0F, dialog.openDuration * 0.5F,
                                com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.a(new Dialog$2(dialog))));
                this.stage.sequenceEnabled = true;
            }
            // Polled on every update, including the first. Right after opening the state is
            // OPENING, so the action keeps running until the dialog has closed.
            if ((this.dialog.state) == (Dialog.State.CLOSED)) {
                this.stage.sequenceEnabled = false;
                this.finish();
            }
        }

    }

    /**
     * Ends play once: if the stage is not yet paused, it locks the score, pauses, calls every
     * render hook with the stage and then runs the late hooks. If the stage is already paused, it
     * only finishes.
     */
    public static class GameEndAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            if (!(this.stage.paused)) {
                this.stage.scoreLocked = true;
                this.stage.paused = true;
                final Iterator i = this.stage.renderHooks.iterator();
                while (i.hasNext()) {
                    ((ValueListener) i.next()).onValue(this.stage);
                }
                this.stage.runLateHooks();
            }
            this.finish();
        }

    }

    /**
     * Like GameEndAction, but it runs the late hooks before the update hooks. It also does nothing
     * beyond finishing when the stage is already paused.
     */
    public static class GameStartAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            if (!(this.stage.paused)) {
                this.stage.scoreLocked = true;
                this.stage.paused = true;
                this.stage.runLateHooks();
                final Iterator i = this.stage.updateHooks.iterator();
                while (i.hasNext()) {
                    ((ValueListener) i.next()).onValue(this.stage);
                }
            }
            this.finish();
        }

    }

    /**
     * Calls every pre-update hook with the stage once, then finishes.
     */
    public static class NotifyGameAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            final Iterator i = this.stage.preUpdateHooks.iterator();
            while (i.hasNext()) {
                ((ValueListener) i.next()).onValue(this.stage);
            }
            this.finish();
        }

    }

    /**
     * Passes pattern to every message listener. When the pattern is a SpellCardAttack, it also
     * resets the stage's replay version, idle frame count and idle mark and makes the pattern the
     * stage's replay.
     */
    public static class NotifyEventAction extends TextStyle {
        public GameStage stage;
        public PatternEnemy pattern;

        @Override
        public final void update() {
            final Iterator i = this.stage.messageListeners.iterator();
            while (i.hasNext()) {
                ((EventListener) i.next()).onEvent(this.pattern);
            }
            // A null pattern still reaches every listener, but it fails the instanceof test, so
            // the stage's replay fields stay as they were.
            if (this.pattern instanceof SpellCardAttack) {
                this.stage.lastReplayVersion = 0;
                this.stage.idleFrames = 0;
                this.stage.idleMarked = false;
                this.stage.replay = (SpellCardAttack) (this.pattern);
            }
            this.finish();
        }

    }

    /**
     * Calls onSelect with event on every listener in the stage's pendingTriggers, then finishes.
     */
    public static class NotifyListenersAction extends TextStyle {
        public GameStage stage;
        public int event;

        @Override
        public final void update() {
            final Iterator i = this.stage.pendingTriggers.iterator();
            while (i.hasNext()) {
                ((IntListener) i.next()).onSelect(this.event);
            }
            this.finish();
        }

    }

    /**
     * Shakes the camera with random offsets whose size shrinks to zero over duration updates.
     */
    public static class ShakeScreenAction extends TextStyle {
        GameStage stage;
        float amplitude;
        int duration;
        private int elapsed;
        private PannableCamera camera;
        private float offsetX;
        private float offsetY;
        private boolean started;

        ActionFactory3 factory;

        @Override
        public final void update() {
            if (!(this.started)) {
                this.started = true;
                // camera.mode counts how many shakes are running. The pan is reset only when the
                // last of them ends, so overlapping shakes do not cut each other short.
                this.camera.mode++;
            }
            // Strength fades out linearly over the duration.
            final float amplitude
                    = ((this.camera.shakeScale) * (this.amplitude))
                    * (((float) ((this.duration) - (this.elapsed))) / (this.duration));
            // nextFloat() is in [0, 1), so each offset lies in [-amplitude, amplitude).
            final float offsetX
                    = (((this.factory.gameState.random.nextFloat()) - 0.5f) * 2) * amplitude;
            final float offsetY
                    = (((this.factory.gameState.random.nextFloat()) - 0.5f) * 2) * amplitude;
            if (this.stage.screenShakeEnabled) {
                // Undo the previous offset before applying the new one.
                this.camera.pan(-(this.offsetX), -(this.offsetY));
                this.camera.pan(offsetX, offsetY);
            }
            // The offsets are stored even when screen shake is disabled, because the next update
            // undoes whatever is stored here.
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            // On the last update the strength is 0, so the pan above returns the camera to where
            // it started. When no other shake is running, panX and panY are then also forced to 0.
            if ((this.elapsed) == (this.duration)) {
                this.camera.mode--;
                if ((this.camera.mode) == 0) {
                    this.camera.panX = 0;
                    this.camera.panY = 0;
                }
                this.finish();
            }
            this.elapsed++;
        }

    }

    /**
     * Eases stage.frameDelta from its value at the first update toward target. The end test is an
     * exact match, so duration must be at least 1.
     */
    public static class FloatTweenAction extends TextStyle {
        GameStage stage;
        Interpolation interpolation;
        float target;
        int duration;
        private float start;
        private boolean started;
        private int elapsed;

        @Override
        public final void update() {
            if (!(this.started)) {
                this.start = this.stage.frameDelta;
                this.started = true;
            }
            this.stage.frameDelta = this.interpolation.apply(
                    this.start,
                    this.target,
                    ((float) (this.elapsed)) / (this.duration)
            );
            if ((this.elapsed) == (this.duration)) {
                this.finish();
            }
            this.elapsed++;
        }

    }

    /**
     * Starts a transition to a new tiled map in one update. It throws an Error if another
     * transition is still running, so callers must wait for the current one to finish.
     */
    public static class TiledMapTransitionAction extends TextStyle {
        public GameStage stage;
        public EffectQueue effect;

        @Override
        public final void update() {
            final EffectQueue effect = this.effect;
            final MapTransition transition = this.stage.mapTransition;
            if (transition.transitioning) {
                throw new Error("Cant change tiledMap while still doing another tiledMap transition!");
            }
            transition.transitioning = true;
            transition.phase = MapTransition.Phase.SCROLLING;
            transition.remaining = transition.config.mapHeight;
            // The map two steps back is disposed before previousMap is overwritten; otherwise the
            // reference to it would be lost without a dispose.
            if (transition.previousMap != null) {
                transition.previousMap.dispose();
            }
            transition.previousMap = transition.currentMap;
            // The new map is loaded one map height away, matching remaining, which the scrolling
            // phase starts from.
            transition.load(effect, -transition.config.mapHeight);
            this.finish();
        }

    }

    /**
     * Raises stage.pauseCounter and, once it is positive, attaches and activates the portrait
     * view. For example, a counter at -1 only rises to 0 and nothing is shown.
     */
    public static class IncrementCounterAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            final GameStage stage = this.stage;
            stage.pauseCounter++;
            if ((stage.pauseCounter) > 0) {
                stage.attach(stage.portraitView);
                stage.portraitView.setActive(true);
            }
            this.finish();
        }

    }

    /**
     * Calls stage.tickHitStop(false) once and finishes.
     */
    public static class PauseAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            this.stage.tickHitStop(false);
            this.finish();
        }

    }

    /**
     * Passes effect, index and curve to stage.showEffectAt once, then finishes.
     */
    public static class TileAction extends TextStyle {
        public GameStage stage;
        public EffectQueue effect;
        public int index;
        public Interpolation curve;

        @Override
        public final void update() {
            final EffectQueue effect = this.effect;
            this.stage.showEffectAt(effect, this.index, this.curve);
            this.finish();
        }

    }

    /**
     * Fades the stage's clear colour. The four start components are captured on the first update,
     * and each update interpolates all four with the same elapsed/duration fraction and applies
     * them together through setColorRgba.
     */
    public static class ColorTweenAction extends TextStyle {
        GameStage stage;
        Interpolation interpolation;
        Color target;
        int duration;
        private boolean started;
        private int elapsed;
        private float curR;
        private float curG;
        private float curB;
        private float curA;
        private float startR;
        private float startG;
        private float startB;
        private float startA;

        @Override
        public final void update() {
            if (!(this.started)) {
                this.started = true;
                this.startR = this.stage.clearColor.J;
                this.startG = this.stage.clearColor.K;
                this.startB = this.stage.clearColor.L;
                this.startA = this.stage.clearColor.M;
            }
            this.curR = this.interpolation.apply(
                    this.startR,
                    this.target.J,
                    ((float) (this.elapsed)) / (this.duration)
            );
            this.curG = this.interpolation.apply(
                    this.startG,
                    this.target.K,
                    ((float) (this.elapsed)) / (this.duration)
            );
            this.curB = this.interpolation.apply(
                    this.startB,
                    this.target.L,
                    ((float) (this.elapsed)) / (this.duration)
            );
            this.curA = this.interpolation.apply(
                    this.startA,
                    this.target.M,
                    ((float) (this.elapsed)) / (this.duration)
            );
            this.stage.setColorRgba(this.curR, this.curG, this.curB, this.curA);
            // An exact match ends the fade, so duration must be at least 1; spawnColorFade does
            // not clamp it.
            if ((this.elapsed) == (this.duration)) {
                this.finish();
            }
            this.elapsed++;
        }

    }

    /**
     * Runs sequence between stage.beginNestedSequence and endNestedSequence. If the Runnable
     * throws, the end call and finish() are both skipped.
     */
    public static class RunnableSequenceAction extends TextStyle {
        public GameStage stage;
        public Runnable sequence;

        @Override
        public final void update() {
            this.stage.beginNestedSequence();
            this.sequence.run();
            this.stage.endNestedSequence();
            this.finish();
        }

    }

    /**
     * While ticks is 1 and a target is set, the stage focus goes to the target's world position;
     * every other tick, and every tick when target is null, calls setShake(false, 0, 0). The
     * action finishes when ticks reaches duration.
     */
    public static class ShakeAction extends TextStyle {
        GameStage stage;
        int duration;
        private Bullet2 target;
        private int ticks;

        @Override
        public final void update() {
            if ((this.target != null) && ((this.ticks) == 1)) {
                this.stage.setShake(true, this.target.worldPosition.a, this.target.worldPosition.b);
            } else {
                this.stage.setShake(false, 0, 0);
            }
            if ((this.ticks) == (this.duration)) {
                this.finish();
            }
            this.ticks++;
        }

    }

    public static class ClearBulletsAction extends TextStyle {
        GameStage stage;
        PatternEnemy pattern;
        int limit;
        private int ticks;

        @Override
        public final void update() {
            // Clear every pattern held by the manager except this one.
            final BulletManager manager = this.stage.objectManager;
            // The pattern count is read once before the loop, and every pattern except the
            // action's own is cleared on each update.
            final int count = manager.patterns.b;
            for (int index = 0; index < count; index++) {
                final PatternEnemy other = manager.patterns.a(index);
                if (other != this.pattern) {
                    other.clear();
                }
            }
            // ticks starts at 1, so clearing happens on exactly limit updates when limit is 1 or
            // more.
            if ((this.ticks) == (this.limit)) {
                this.finish();
            }
            this.ticks++;
        }

    }

    /**
     * Hands target to stage.attachSpellCard once, then finishes.
     */
    public static class DialogAction extends TextStyle {
        public GameStage stage;
        public Bullet2 target;

        @Override
        public final void update() {
            this.stage.attachSpellCard(this.target);
            this.finish();
        }

    }

    /**
     * Spawns the power entry at the spawn manager's spawn point in a single update. The extra
     * arguments are passed as written, while frames and flag are not read.
     */
    public static class SpawnWarningAction extends TextStyle {
        GameStage stage;
        int frames;
        boolean flag;

        @Override
        public final void update() {
            this.stage.spawn(this.stage.game.loader.entries.powerEntry,
                    this.stage.spawnManager.spawnPoint, 0x5a, true);
            this.finish();
        }

    }

    /**
     * Spawns the power entry through the one-argument spawn overload, without the spawn point used
     * by SpawnWarningAction.
     */
    public static class SpawnPowerAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            this.stage.spawn(this.stage.game.loader.entries.powerEntry);
            this.finish();
        }

    }

    /**
     * Shows the stage's spell banner once; frames and flag are not read.
     */
    public static class ClearAction extends TextStyle {
        GameStage stage;
        int frames;
        boolean flag;

        @Override
        public final void update() {
            this.stage.showSpellBanner();
            this.finish();
        }

    }

    /**
     * Spawns the item entry through the stage's one-argument spawn, then finishes.
     */
    public static class SpawnItemAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            this.stage.spawn(this.stage.game.loader.entries.itemEntry);
            this.finish();
        }

    }

    /**
     * Shows or hides the boss cut-in according to flag, which spawnBool copies in; announceBoss
     * passes true.
     */
    public static class BoolAction extends TextStyle {
        GameStage stage;
        int frames;
        boolean flag;

        @Override
        public final void update() {
            this.stage.showBossCutin(this.flag);
            this.finish();
        }

    }

    /**
     * Spawns the enemy entry through the static GameStage.spawnGlobal, so only the stage's loader
     * is used to find the entry.
     */
    public static class SpawnEnemyAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            GameStage.spawnGlobal(this.stage.game.loader.entries.enemyEntry);
            this.finish();
        }

    }

    /**
     * Calls stage.showCutin(null) once; enabled and color are not read.
     */
    public static class ColorAction extends TextStyle {
        GameStage stage;
        int frames;
        boolean enabled;
        Color color;

        @Override
        public final void update() {
            this.stage.showCutin(null);
            this.finish();
        }

    }

    /**
     * Spawns the boss entry through the static GameStage.spawnGlobal, in the same way
     * SpawnEnemyAction spawns enemies.
     */
    public static class SpawnBossAction extends TextStyle {
        public GameStage stage;

        @Override
        public final void update() {
            GameStage.spawnGlobal(this.stage.game.loader.entries.bossEntry);
            this.finish();
        }

    }

    /**
     * Forwards its six values to stage.spawnMessage in one update, in the order flash() received
     * them.
     */
    public static class ColorFlashAction extends TextStyle {
        public GameStage stage;
        public float x;
        public int y;
        public int lines;
        public float scale;
        public int frames;
        public Color color;

        @Override
        public final void update() {
            this.stage.spawnMessage(this.x, this.y, this.lines, this.scale, this.frames, this.color);
            this.finish();
        }

    }

    /**
     * Runs the Runnable once and finishes. If the Runnable throws, finish() is not reached.
     */
    public static class RunnableAction extends TextStyle {
        public Runnable action;

        @Override
        public final void update() {
            this.action.run();
            this.finish();
        }

    }

}
