/*
 * Makes pooled EventSpawner objects that, when their createEvent runs, fill a TimelineEvent from
 * the ActionFactory3 held in world using values captured earlier. Each newX method obtains a
 * spawner from that command's own ReflectComponentPool, copies its arguments and the current world
 * reference into it, and returns it; the event is made only when the spawner is run, and each run
 * obtains a fresh action from world's pools. Spawners keep the world they were given, so
 * reassigning world later reaches only spawners obtained afterwards. A second group of methods
 * near the end calls ActionFactory3 directly and returns the event at once. Three ReflectActorPool
 * fields hold screen actions that callers take and fill by hand.
 */
package com.symeto.SymeTo.bullet.factory;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.dialog.Dialog;
import com.symeto.SymeTo.dialog.DialogLines;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.ActionFactory3;
import com.symeto.SymeTo.Utils.EffectQueue;

/**
 * Hands out pooled command spawners; each one creates its timeline action from the action factory when run.
 */
public final class CommandFactory {

    /**
     * Shared by all the newX factory methods, which copy this reference into each spawner they
     * hand out. Reassigning it later leaves earlier spawners pointing at the old factory. The
     * direct event methods near the end read it at call time instead.
     */
    public ActionFactory3 world;

    /**
     * Package-private, so only code in the same package can build one. Each command class gets its
     * own pool, built against the pools collection passed in. The third argument is 10 for the
     * timer, pause, move, shift and callback pools and 50 for the rest. world is assigned last,
     * after every pool exists.
     */
    CommandFactory(com.badlogic.gdx.utils.a_2<ReflectComponentPool> pools, ActionFactory3 world) {
        burstPool        = new ReflectComponentPool<>(pools, BurstCommand.class, 50);
        spiralPool       = new ReflectComponentPool<>(pools, SpiralCommand.class, 50);
        sweepPool        = new ReflectComponentPool<>(pools, SweepCommand.class, 50);
        resetCommandPool = new ReflectComponentPool<>(pools, ResetCommand.class, 50);
        fadePool         = new ReflectComponentPool<>(pools, FadeCommand.class, 50);
        bulletSpawnPool  = new ReflectComponentPool<>(pools, BulletSpawnCommand.class, 50);
        delayPool        = new ReflectComponentPool<>(pools, TimerCommand.class, 10);
        pausePool        = new ReflectComponentPool<>(pools, PauseCommand.class, 10);
        movePool         = new ReflectComponentPool<>(pools, MoveCommand.class, 10);
        shiftPool        = new ReflectComponentPool<>(pools, ShiftCommand.class, 10);
        waitPool         = new ReflectComponentPool<>(pools, WaitCommand.class, 50);
        togglePool       = new ReflectComponentPool<>(pools, ToggleCommand.class, 50);
        curvePool        = new ReflectComponentPool<>(pools, CurveCommand.class, 50);
        rotatePool       = new ReflectComponentPool<>(pools, RotateCommand.class, 50);
        scalePool        = new ReflectComponentPool<>(pools, ScaleCommand.class, 50);
        removeAllPool    = new ReflectComponentPool<>(pools, RemoveAllCommand.class, 50);
        hidePool         = new ReflectComponentPool<>(pools, HideCommand.class, 50);
        laserPool        = new ReflectComponentPool<>(pools, LaserCommand.class, 50);
        homingPool       = new ReflectComponentPool<>(pools, HomingCommand.class, 50);
        aimResetPool     = new ReflectComponentPool<>(pools, AimResetCommand.class, 50);
        aimedShotPool    = new ReflectComponentPool<>(pools, AimedShotCommand.class, 50);
        callbackPool     = new ReflectComponentPool<>(pools, EventCommand.class, 50);
        spawnPairPool    = new ReflectComponentPool<>(pools, SpawnPairCommand.class, 50);
        clearAllPool     = new ReflectComponentPool<>(pools, ClearAllCommand.class, 50);
        releasePool      = new ReflectComponentPool<>(pools, ReleaseCommand.class, 50);
        dropPool         = new ReflectComponentPool<>(pools, DropNullCommand.class, 50);
        expandPool       = new ReflectComponentPool<>(pools, ExpandCommand.class, 50);
        shrinkPool       = new ReflectComponentPool<>(pools, ShrinkCommand.class, 50);
        offsetPool       = new ReflectComponentPool<>(pools, OffsetCommand.class, 50);
        blinkPool        = new ReflectComponentPool<>(pools, BlinkCommand.class, 50);
        flagPool         = new ReflectComponentPool<>(pools, FlagCommand.class, 50);
        setPool          = new ReflectComponentPool<>(pools, SetCommand.class, 50);
        skipPool         = new ReflectComponentPool<>(pools, SkipCommand.class, 50);
        noopPool         = new ReflectComponentPool<>(pools, NoopCommand.class, 50);
        erasePool        = new ReflectComponentPool<>(pools, PauseNullCommand.class, 50);
        barragePool      = new ReflectComponentPool<>(pools, BarrageCommand.class, 50);
        callbackEventPool= new ReflectComponentPool<>(pools, CallbackCommand.class, 10);
        this.world = world;
    }


    public static class BurstCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            return ((ActionFactory3)null)
                    .spawnBullet(null,0,0,null,0F);
        }
    }


    public static class SpiralCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            return ((ActionFactory3)null)
                    .spawnLaser((GameStage) null,0,0, (com.badlogic.gdx.math.Vector2)null);
        }
    }
    private ReflectComponentPool<BurstCommand> burstPool;
    private ReflectComponentPool<SpiralCommand> spiralPool;


    public static class SweepCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            return ((ActionFactory3)null)
                    .spawnTween((GameStage) null,0F,0,null);
        }
    }
    private ReflectComponentPool<SweepCommand> sweepPool;



    public static class ResetCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
           ActionFactory3.DialogAction action = ((ActionFactory3)null).dialogPool.obtain();
           action.stage=null;
           action.target=null;
           return action ;
        }
    }
    private ReflectComponentPool<ResetCommand> resetCommandPool;

    public static class FadeCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.NoopAction noop = ((ActionFactory3)null).noopPool.obtain();
            noop.stage=null;
            return noop;
        }
    }
    private ReflectComponentPool<FadeCommand> fadePool;



    /**
     * Opens a dialog: dialog, lines and stage are captured by newBulletSpawn and copied onto a
     * DialogOpenAction when run.
     */
    public static class BulletSpawnCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        Dialog dialog;
        DialogLines lines;
        @Override
        public final TimelineEvent createEvent() {
            // The action comes from world's pool on every call, so running one spawner twice
            // yields two separately obtained actions sharing the same dialog and lines.
            ActionFactory3.DialogOpenAction action = world.dialogOpenPool.obtain();
            action.dialog=dialog;
            action.lines=lines;
            action.stage = stage;
            ((ActionFactory3.DialogOpenAction)
                            null).clearOpened(action);
            return action;
        }

    }
    private ReflectComponentPool<BulletSpawnCommand> bulletSpawnPool;

    /**
     * Nothing is shown yet; the dialog action is created only when the returned spawner's
     * createEvent runs. showDialog below does both steps at once.
     */
    public final EventSpawner newBulletSpawn(GameStage stage, Dialog dialog, DialogLines lines){
        BulletSpawnCommand spawn = this.bulletSpawnPool.obtain();
        spawn.stage=stage;
        spawn.dialog = dialog;
        spawn.lines=lines;
        spawn.world=world;
        return spawn;
    }



    /**
     * Run as a spawner, yields a NotifyGameAction bound to the captured stage; newResetState is
     * the factory that fills it.
     */
    public static class TimerCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.NotifyGameAction action = world.notifyGamePool.obtain();
            action.stage = stage;
            return action;
        }

    }
    private ReflectComponentPool<TimerCommand> delayPool;

    /**
     * Takes from delayPool, whose third constructor argument is 10 rather than 50.
     */
    public final EventSpawner newResetState(GameStage stage){
        TimerCommand timer = this.delayPool.obtain();
        timer.stage = stage;
        timer.world = world;
        return timer;
    }


    /**
     * Yields a GameEndAction for the captured stage; filled by newPause.
     */
    public static class PauseCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.GameEndAction action = world.gameEndPool.obtain();
            action.stage = stage;
            return action;
        }

    }
    private ReflectComponentPool<PauseCommand> pausePool;

    public final EventSpawner newPause(GameStage stage){
        PauseCommand pause = this.pausePool.obtain();
        pause.stage = stage;
        pause.world = world;
        return pause;
    }

    /**
     * Yields a GameStartAction. There is no factory method, so callers fill the public world and
     * stage fields themselves. With world left null, createEvent throws NullPointerException at
     * the pool lookup.
     */
    public static class MoveCommand extends EventSpawner {
        public  ActionFactory3 world;
        public  GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.GameStartAction action = world.gameStartPool.obtain();
            action.stage = stage;
            return action;
        }

    }
    public ReflectComponentPool<MoveCommand> movePool;


    /**
     * Yields a NotifyEventAction carrying both the stage and the PatternEnemy captured by
     * newColorShift.
     */
    public static class ShiftCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        PatternEnemy pattern;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.NotifyEventAction action = world.notifyEventPool.obtain();
            action.stage = stage;
            action.pattern = pattern;
            return action;
        }

    }
    private ReflectComponentPool<ShiftCommand> shiftPool;

    /**
     * pattern is stored as given; null is not checked here and reaches the action unchanged.
     */
    public final EventSpawner newColorShift(GameStage stage, PatternEnemy pattern){
        ShiftCommand shift = this.shiftPool.obtain();
        shift.stage = stage;
        shift.pattern=pattern;
        shift.world = world;
        return shift;
    }


    /**
     * The frames count is copied into the action's event field, not a field named frames.
     */
    public static class WaitCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        int frames;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.NotifyListenersAction action = world.notifyListenersPool.obtain();
            action.stage = stage;
            action.event = frames;
            return action;
        }
    }
    private ReflectComponentPool<WaitCommand> waitPool;

    /**
     * Always stores 300 in frames, which reaches the action as its event value; callers cannot
     * choose another.
     */
    public final EventSpawner newWait(GameStage stage){
        WaitCommand wait = this.waitPool.obtain();
        wait.stage = stage;
        wait.frames = 300;
        wait.world = world;
        return wait;
    }


    public static class ToggleCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            return ((ActionFactory3)null).spawnShake(null,0F,0);
        }
    }
    private ReflectComponentPool<ToggleCommand> togglePool;


    /**
     * Delegates to world.spawnColorTween with the four captured values, read at run time, so
     * editing the fields before running changes the event.
     */
    public static class CurveCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        float angle;
        int frames;
        com.badlogic.gdx.math.Interpolation target;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnColorTween(stage,angle,frames,target);
        }
    }
    private ReflectComponentPool<CurveCommand> curvePool;

    /**
     * Takes angle, frames and target from the caller, unlike newWait or newHomingShot, which fix
     * their frame counts.
     */
    public final EventSpawner newCurvedMove(GameStage stage, float angle, int frames, com.badlogic.gdx.math.Interpolation target){
        CurveCommand curve = this.curvePool.obtain();
        curve.stage = stage;
        curve.angle = angle;
        curve.frames = frames;
        curve.target = target;
        curve.world = world;
        return curve;
    }

    /**
     * Yields a TiledMapTransitionAction whose effect is the captured EffectQueue. All fields are
     * public and no factory method exists, so the caller fills world, stage and queue before
     * running it.
     */
    public static class RotateCommand extends EventSpawner {
        public  ActionFactory3 world;
        public  GameStage stage;
        public  EffectQueue queue;
        @Override
        public final TimelineEvent createEvent() {
           ActionFactory3.TiledMapTransitionAction action = world.transitionPool.obtain();
            action.stage = stage;
            action.effect = queue;
            return action;
        }

    }

    public ReflectComponentPool<RotateCommand> rotatePool;


    /**
     * Like RotateCommand but yields a TileAction. index is passed through and offset becomes the
     * action's curve; the caller sets every public field.
     */
    public static class ScaleCommand extends EventSpawner {
        public  ActionFactory3 world;
        public  GameStage stage;
        public  EffectQueue queue;
        public int index;
        public  com.badlogic.gdx.math.Interpolation offset;
        @Override
        public final TimelineEvent createEvent() {
            // Field names differ between spawner and action: queue goes to effect and offset goes
            // to curve.
            ActionFactory3.TileAction action = world.tilePool.obtain();
            action.stage = stage;
            action.effect = queue;
            action.index = index;
            action.curve = offset;
            return action;
        }

    }

    public ReflectComponentPool<ScaleCommand> scalePool;



    /**
     * Yields an IncrementCounterAction for the captured stage; filled by newRemoveAll.
     */
    public static class RemoveAllCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.IncrementCounterAction action = world.counterPool.obtain();
            action.stage = stage;
            return action;
        }

    }
    private ReflectComponentPool<RemoveAllCommand> removeAllPool;

    public final EventSpawner newRemoveAll(GameStage stage){
        RemoveAllCommand remove = this.removeAllPool.obtain();
        remove.stage = stage;
        remove.world = world;
        return remove;
    }

    /**
     * Yields a PauseAction from world.pausePool for the stage. resume() below builds the same
     * action directly without a spawner. Public fields, filled by the caller.
     */
    public static class HideCommand extends EventSpawner {
        public  ActionFactory3 world;
        public  GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.PauseAction action = world.pausePool.obtain();
            action.stage = stage;
            return action;
        }

    }
    public ReflectComponentPool<HideCommand> hidePool;


    /**
     * Delegates to world.spawnColorFade with the stored segments as the third argument.
     */
    public static class LaserCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        com.badlogic.gdx.graphics.Color color;
        int segments;
        com.badlogic.gdx.math.Interpolation origin;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnColorFade(stage,color,segments,origin);
        }
    }
    private ReflectComponentPool<LaserCommand> laserPool;

    /**
     * Fixes segments at 60, so the fade runs with 60 where tint below passes 30 to the same
     * spawnColorFade call.
     */
    public final EventSpawner newLaserPath(GameStage stage, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation origin){
        LaserCommand las = this.laserPool.obtain();
        las.stage = stage;
        las.color = color;
        las.segments = 60;
        las.origin = origin;
        las.world = world;
        return las;
    }


    /**
     * Delegates to world.spawnPause with the captured stage, bullet and frames.
     */
    public static class HomingCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        Bullet2 bullet;
        int frames;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnPause(stage,bullet,frames);
        }
    }
    private ReflectComponentPool<HomingCommand> homingPool;

    /**
     * frames is fixed at 20. The same spawnPause is reached by newAimReset with 10 and no bullet.
     */
    public final EventSpawner newHomingShot(GameStage stage, Bullet2 bullet){
        HomingCommand hom = this.homingPool.obtain();
        hom.stage = stage;
        hom.bullet=bullet;
        hom.frames=20;
        hom.world = world;
        return hom;
    }


    /**
     * Calls the same spawnPause as HomingCommand but always passes a null Bullet2.
     */
    public static class AimResetCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        int frames;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnPause(stage,(Bullet2) null,frames);
        }
    }
    private ReflectComponentPool<AimResetCommand> aimResetPool;

    /**
     * frames is fixed at 10, half the value newHomingShot and newAimedShot use.
     */
    public final EventSpawner newAimReset(GameStage stage){
        AimResetCommand reset = this.aimResetPool.obtain();
        reset.stage = stage;
        reset.frames=10;
        reset.world = world;
        return reset;
    }


    /**
     * Delegates to world.spawnClear with the stage, pattern and frame count captured by
     * newAimedShot.
     */
    public static class AimedShotCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        PatternEnemy pattern;
        int frames;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnClear(stage,pattern,frames);
        }
    }
    private ReflectComponentPool<AimedShotCommand> aimedShotPool;

    public final EventSpawner newAimedShot(GameStage stage, PatternEnemy pattern){
        AimedShotCommand shot = this.aimedShotPool.obtain();
        shot.stage = stage;
        shot.pattern=pattern;
        shot.frames=20;
        shot.world = world;
        return shot;
    }


    /**
     * Yields a RunnableSequenceAction whose sequence is the callback. Unlike CallbackCommand it
     * also carries a stage. No factory method, so the caller fills the public fields.
     */
    public static class EventCommand extends EventSpawner {
        public ActionFactory3 world;
        public GameStage stage;
        public Runnable callback;
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.RunnableSequenceAction action = world.sequencePool.obtain();
            action.stage = stage;
            action.sequence = callback;
            return action;
        }
    }
    public ReflectComponentPool<EventCommand> callbackPool;


    public static class SpawnPairCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            return ((ActionFactory3)null).spawnDialog(null,null);
        }
    }
    private ReflectComponentPool<SpawnPairCommand> spawnPairPool;


    /**
     * Runs world.spawnClearAll(stage). ReleaseCommand below makes the identical call. Neither has
     * a factory method, and their fields are package-private.
     */
    public static class ClearAllCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnClearAll(stage);
        }
    }
    private ReflectComponentPool<ClearAllCommand> clearAllPool;


    public static class ReleaseCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnClearAll(stage);
        }
    }
    private ReflectComponentPool<ReleaseCommand> releasePool;


    public static class DropNullCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.SpawnPowerAction action = ((ActionFactory3)null).spawnPowerPool.obtain();
            action.stage = null;
            return action;
        }
    }
    private ReflectComponentPool<DropNullCommand> dropPool;


    /**
     * Runs world.spawnExpand(stage), the same call ShrinkCommand makes.
     */
    public static class ExpandCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnExpand(stage);
        }
    }
    private ReflectComponentPool<ExpandCommand> expandPool;



    public static class ShrinkCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnExpand(stage);
        }
    }
    private ReflectComponentPool<ShrinkCommand> shrinkPool;


    public static class OffsetCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.SpawnItemAction action = ((ActionFactory3)null).spawnItemPool.obtain();
            action.stage = null;
            return action;
        }
    }
    private ReflectComponentPool<OffsetCommand> offsetPool;


    public static class BlinkCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            return ((ActionFactory3)null).newFlag(null,false);
        }
    }
    private ReflectComponentPool<BlinkCommand> blinkPool;

    /**
     * Delegates to world.newFlag with the stored stage and boolean. Public fields, filled by the
     * caller.
     */
    public static class FlagCommand extends EventSpawner {
        public ActionFactory3 world;
        public GameStage stage;
        public boolean value;
        @Override
        public final TimelineEvent createEvent() {
            return world.newFlag(stage,value);
        }
    }
    public ReflectComponentPool<FlagCommand> flagPool;


    public static class SetCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.SpawnEnemyAction action = ((ActionFactory3)null).spawnEnemyPool.obtain();
            action.stage = null;
            return action;
        }
    }
    private ReflectComponentPool<SetCommand> setPool;


    /**
     * Runs world.spawnReset(stage), as NoopCommand also does.
     */
    public static class SkipCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnReset(stage);
        }
    }
    private ReflectComponentPool<SkipCommand> skipPool;


    public static class NoopCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        @Override
        public final TimelineEvent createEvent() {
            return world.spawnReset(stage);
        }
    }
    private ReflectComponentPool<NoopCommand> noopPool;


    public static class PauseNullCommand extends EventSpawner {

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory3.SpawnBossAction action = ((ActionFactory3)null).spawnBossPool.obtain();
            action.stage = null;
            return action;
        }
    }
    private ReflectComponentPool<PauseNullCommand> erasePool;


    /**
     * Builds a ColorFlashAction from seven captured values, filled by newBarrage.
     */
    public static class BarrageCommand extends EventSpawner {
        ActionFactory3 world;
        GameStage stage;
        float angle;
        int count; int interval;
        float speed;
        int layer;
        com.badlogic.gdx.graphics.Color color;
        @Override
        public final TimelineEvent createEvent() {
            // The spawner's names do not match the action's: angle goes to x, count to y, interval
            // to lines, speed to scale and layer to frames. For example, newBarrage(stage, 1.5f,
            // 8, 4, 2f, 3, c) gives an action with x=1.5, y=8, lines=4, scale=2, frames=3 and
            // color c.
            ActionFactory3.ColorFlashAction action = world.colorFlashPool.obtain();
            action.stage = stage;
            action.x = angle;
            action.y = count;
            action.lines = interval;
            action.scale = speed;
            action.frames = layer;
            action.color = color;

            return action;
        }
    }
    private ReflectComponentPool<BarrageCommand> barragePool;

    /**
     * Stores all arguments unchanged; no range or null checks happen here, so whatever reaches
     * ColorFlashAction is what the caller passed.
     */
    public final EventSpawner newBarrage(GameStage stage, float angle, int
            count, int interval, float speed, int layer, com.badlogic.gdx.graphics.Color
            color
    ){
        BarrageCommand command = barragePool.obtain();
        command.stage   = stage;
        command.angle   = angle;
        command.count   = count;
        command.interval= interval;
        command.speed   = speed;
        command.layer   = layer;
        command.color   = color;
        command.world   = world;

        return command;
    }


    /**
     * Yields a RunnableAction holding only the callback; no stage is set, unlike EventCommand.
     */
    public static class CallbackCommand extends EventSpawner {
        ActionFactory3 world;
        Runnable callback;

        @Override
        public final TimelineEvent createEvent() {
            // A fresh action is obtained on every run, so one spawner can schedule the same
            // Runnable more than once.
            ActionFactory3.RunnableAction action = world.runnablePool.obtain();
            action.action = callback;
            return action;
        }
    }
    private ReflectComponentPool<CallbackCommand> callbackEventPool;

    /**
     * Uses callbackEventPool, whose third constructor argument is 10, not callbackPool, which
     * belongs to EventCommand.
     */
    public final EventSpawner newCallback(Runnable callback){
        CallbackCommand command = callbackEventPool.obtain();
        command.callback = callback;
        command.world    = this.world;

        return command;
    }

    // The content's names for stage colour steps (the stage tint of ActionFactory3): dim darkens
    // the stage to half brightness over 30 frames, undim and restore bring it back to white, tint
    // eases it to a colour over 30 frames; call runs a Runnable once.
    public final TimelineEvent tint(GameStage stage, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation path) {
        // Returns the event immediately instead of a spawner. newLaserPath defers the same
        // spawnColorFade call and passes 60 where this passes 30.
        return world.spawnColorFade(stage, color, 30, path);
    }

    public final TimelineEvent dim(GameStage stage) {
        // A new Color with red, green and blue at 0.5 and alpha 1 is allocated on every call
        // rather than shared through a constant.
        return tint(stage, new com.badlogic.gdx.graphics.Color(0.5f, 0.5f, 0.5f, 1f), com.badlogic.gdx.math.Interpolation.a);
    }

    public final TimelineEvent undim(GameStage stage) {
        return tint(stage, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.a);
    }

    public final TimelineEvent restore(GameStage stage) {
        // Same call as undim; both names give one result.
        return undim(stage);
    }

    /**
     * Unlike the tint methods around it, this returns a spawner, not an event; the Runnable is
     * scheduled only when createEvent runs.
     */
    public final EventSpawner call(Runnable callback) {
        return newCallback(callback);
    }

    // ---- Screen actions the scripted stages take from the pools and fill by hand ----

    /** The game the screen actions below are filled with (FactoryRegistry sets it). */
    public com.symeto.GameScreen game;
    /**
     * The screen-action pools below are built against this collection, which stays separate from
     * the pools passed to the constructor. Field initialisers run before the constructor body, so
     * these pools exist before world is set.
     */
    private final com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.sound.ReflectActorPool> actionPools = new com.badlogic.gdx.utils.a_2<>();
    /**
     * The third argument here is 5 for each of these three pools.
     */
    public final com.symeto.SymeTo.sound.ReflectActorPool<ResetAction> resetPool = new com.symeto.SymeTo.sound.ReflectActorPool<>(actionPools, ResetAction.class, 5);
    public final com.symeto.SymeTo.sound.ReflectActorPool<TransitionAction> transitionPool = new com.symeto.SymeTo.sound.ReflectActorPool<>(actionPools, TransitionAction.class, 5);
    public final com.symeto.SymeTo.sound.ReflectActorPool<SwapEffectAction> swapPool = new com.symeto.SymeTo.sound.ReflectActorPool<>(actionPools, SwapEffectAction.class, 5);

    /** Clears the effects shown over the stage, then ends. */
    public static class ResetAction extends com.symeto.SymeTo.l.style.TextStyle {
        public GameStage stage;
        public com.symeto.GameScreen game;

        /**
         * Does its work in a single update: the queue is reset only when present, the shown effect
         * is cleared either way, and finish() ends the action on that same call.
         */
        @Override
        public final void update() {
            // effectQueue may be null, so reset is skipped then, but showEffect(null) still runs.
            if (stage.effectQueue != null) stage.effectQueue.reset();
            stage.showEffect(null);
            finish();
        }
    }

    /** Shows effect over the stage eased by interpolation, and ends after duration frames. */
    public static class TransitionAction extends com.symeto.SymeTo.l.style.TextStyle {
        public GameStage stage;
        public com.symeto.SymeTo.Utils.EffectQueue effect;
        public int duration;
        public com.badlogic.gdx.math.Interpolation interpolation;
        public com.symeto.GameScreen game;
        /**
         * Counts updates since the effect was shown. It is set back to 0 on finishing, so a reused
         * instance shows its effect again on its next first update.
         */
        int frame;

        @Override
        public final void update() {
            // The effect is shown only on the first update, starting at 0 and eased by
            // interpolation.
            if (frame == 0) stage.showEffectAt(effect, 0, interpolation);
            // The pre-increment means the action ends on update number duration. With duration 3,
            // frame goes 1, 2, 3 and finish runs on the third update; with duration 0 or 1 it
            // shows the effect and finishes on the first update.
            if (++frame >= duration) { frame = 0; finish(); }
        }
    }

    /** Swaps the stage's tiled-map background for effect's map (the map transition action). */
    public static class SwapEffectAction extends ActionFactory3.TiledMapTransitionAction {
        public com.symeto.GameScreen game;
    }

    // Camera steps (shockFactory.zoom/reset/focus/track): the world's scroll and focus actions.
    public final TimelineEvent zoom(GameStage stage, float speed, int duration, com.badlogic.gdx.math.Interpolation interpolation) { return world.zoom(stage, speed, duration, interpolation); }
    /**
     * Like zoom above, reset and focus pass straight to world and return its event unchanged.
     */
    public final TimelineEvent reset(GameStage stage) { return world.reset(stage); }
    public final TimelineEvent focus(GameStage stage, Bullet2 target) { return world.focus(stage, target); }
    /**
     * Makes exactly the same world.focus call as focus; the two names give the same event.
     */
    public final TimelineEvent track(GameStage stage, Bullet2 target) { return world.focus(stage, target); }
    // Stage steps the scripted stages call on commands.
    public final TimelineEvent changeSpeed(GameStage stage, float speed, int duration, com.badlogic.gdx.math.Interpolation interpolation) { return world.scroll(stage, speed, duration, interpolation); }
    /**
     * Obtains a BulletSpawnCommand through newBulletSpawn and runs it at once, so the caller
     * receives the DialogOpenAction; the spawner itself is not handed back.
     */
    public final TimelineEvent showDialog(GameStage stage, Dialog dialog, DialogLines lines) { return newBulletSpawn(stage, dialog, lines).createEvent(); }
    /**
     * Builds the same PauseAction that HideCommand makes, but immediately and without a spawner.
     */
    public final TimelineEvent resume(GameStage stage) {
        ActionFactory3.PauseAction action = world.pausePool.obtain();
        action.stage = stage;
        return action;
    }
    /**
     * Passes straight to world.finish; the name does not clash with the no-argument finish() the
     * screen actions call, since the parameter lists differ.
     */
    public final TimelineEvent finish(GameStage stage) { return world.finish(stage); }
}
