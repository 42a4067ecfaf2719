package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.sound.pool.ClassedPool;
import com.symeto.SymeTo.l.style.CircleStyle;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.timeline.TimelineEvent;

import java.util.Iterator;

/**
 * Builds pooled timeline tasks that add bullets to, or remove them from, each bullet's
 * stage.spawner2. Every task calls detach when its work is done; the counted ones may run for many
 * updates first.
 */
public final class BulletTaskFactory {
    final ClassedPool<Bullet2> bulletSource;
    private final ReflectActorPool<RemoveBulletTask> removeSinglePool;
    public final ReflectActorPool<SpawnLinkedTask> spawnSinglePool;
    public final ReflectActorPool<SpawnGroupTask> spawnGroupPool;
    private final ReflectActorPool<AttachMovingTask> spawnLinkedPool;
    private final ReflectActorPool<AttachTask> spawnAttachedPool;
    private final ReflectActorPool<DetachTask> spawnRepeatPool;
    private final ReflectActorPool<RemoveTaskList> spawnTimedPool;
    private final ReflectActorPool<RemoveListTask> spawnRangePool;
    private final ReflectActorPool<RemoveLinkedTask> spawnCountedPool;
    private final ReflectActorPool<CountedSpawnTask> spawnListPool;
    private final ReflectActorPool<CountedGroupTask> spawnCountedGroupPool;
    private final ReflectActorPool<RemoveAllTask> removeAllPool;
    private final ReflectActorPool<RemoveGroupTask> removeBulletPool;
    private final ReflectActorPool<DelayedRemoveTask> removeDelayedPool;
    private final ReflectActorPool<RepeatedSpawnTask> clearPool;
    private final ReflectActorPool<RepeatedGroupTask> spreadPool;

    public BulletTaskFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, ClassedPool<Bullet2> bulletSource) {
        // The task type each pool holds is set by the class literal passed here, not by the field
        // name; removeSinglePool, for example, holds RemoveBulletTask.
        this.removeSinglePool = new ReflectActorPool<>(pools, BulletTaskFactory.RemoveBulletTask.class, 3000);
        this.removeDelayedPool = new ReflectActorPool<>(pools, BulletTaskFactory.DelayedRemoveTask.class, 50);
        this.spawnSinglePool = new ReflectActorPool<>(pools, BulletTaskFactory.SpawnLinkedTask.class, 50);
        this.spawnGroupPool = new ReflectActorPool<>(pools, BulletTaskFactory.SpawnGroupTask.class, 50);
        this.spawnLinkedPool = new ReflectActorPool<>(pools, BulletTaskFactory.AttachMovingTask.class, 50);
        this.spawnAttachedPool = new ReflectActorPool<>(pools, BulletTaskFactory.AttachTask.class, 50);
        this.spawnRepeatPool = new ReflectActorPool<>(pools, BulletTaskFactory.DetachTask.class, 300);
        this.spawnTimedPool = new ReflectActorPool<>(pools, BulletTaskFactory.RemoveTaskList.class, 50);
        this.spawnRangePool = new ReflectActorPool<>(pools, BulletTaskFactory.RemoveListTask.class, 100);
        this.spawnCountedPool = new ReflectActorPool<>(pools, BulletTaskFactory.RemoveLinkedTask.class, 50);
        this.spawnListPool = new ReflectActorPool<>(pools, BulletTaskFactory.CountedSpawnTask.class, 500);
        this.spawnCountedGroupPool = new ReflectActorPool<>(pools, BulletTaskFactory.CountedGroupTask.class, 50);
        this.removeAllPool = new ReflectActorPool<>(pools, BulletTaskFactory.RemoveAllTask.class, 50);
        this.removeBulletPool = new ReflectActorPool<>(pools, BulletTaskFactory.RemoveGroupTask.class, 50);
        this.clearPool = new ReflectActorPool<>(pools, BulletTaskFactory.RepeatedSpawnTask.class, 50);
        this.spreadPool = new ReflectActorPool<>(pools, BulletTaskFactory.RepeatedGroupTask.class, 50);
        this.bulletSource = bulletSource;
    }

    /**
     * Despite the method name, the returned task removes the bullet from its spawner on its first
     * update.
     */
    public final CircleStyle spawnBullet(Bullet2 bullet) {
        RemoveBulletTask task = this.removeSinglePool.obtain();
        task.bullet = bullet;
        return task;
    }

    // The content's names: spawn is spawnOnce (adds the bullet to its stage's spawner) and
    // despawn is spawnBullet (removes it).
    public final CircleStyle spawn(Bullet2 bullet) { return spawnOnce(bullet); }

    public final CircleStyle despawn(Bullet2 bullet) { return spawnBullet(bullet); }

    // spawnItem (bullet.factory.ActionFactory's name) and the content's spawn, spawnPooled and
    // spawnFrom on a PooledItem are spawnList: the item's bullets are added to their spawner.
    public final CircleStyle spawnItem(PooledItem item) { return spawnList(item); }

    public final CircleStyle spawn(PooledItem item) { return spawnList(item); }

    public final CircleStyle spawnPooled(PooledItem item) { return spawnList(item); }

    public final CircleStyle spawnFrom(PooledItem item) { return spawnList(item); }

    // The content also runs a pooled item under run, activate, schedule and execute: spawnList.
    public final CircleStyle run(PooledItem item) { return spawnList(item); }

    public final CircleStyle activate(PooledItem item) { return spawnList(item); }

    public final CircleStyle schedule(PooledItem item) { return spawnList(item); }

    public final CircleStyle execute(PooledItem item) { return spawnList(item); }

    // More of the content's names (actions.lifecycle, patterns, waits, triggers, spawn, schedule,
    // timers, scheduler ...). On a bullet: remove, destroy and kill take it off its spawner
    // (spawnBullet); add, start, fire, wrap, follow, attach, track and startBullet put it on
    // (spawnOnce). On a pooled item: start, fire and play spawn its bullets once (spawnList), and
    // every, schedule and repeat do so every interval updates up to update last (spawnRange). On a
    // bullet with a pooled task: attach, fireFrom, once and trigger bind the task to the bullet
    // once (spawnAttached), fireFromIndexed with a set index (spawnFixed), repeat every interval
    // updates (spawnRepeatDefault).
    public final CircleStyle remove(Bullet2 bullet) { return spawnBullet(bullet); }
    public final CircleStyle destroy(Bullet2 bullet) { return spawnBullet(bullet); }
    public final CircleStyle kill(Bullet2 bullet) { return spawnBullet(bullet); }
    public final CircleStyle add(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle start(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle fire(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle wrap(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle follow(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle attach(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle track(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle startBullet(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle spawnAt(Bullet2 bullet, Vector2 position, Rotation rotation, Bullet2 parent) { return spawnLinked(bullet, position, rotation, parent); }
    public final CircleStyle start(PooledItem item) { return spawnList(item); }
    public final CircleStyle fire(PooledItem item) { return spawnList(item); }
    public final CircleStyle play(PooledItem item) { return spawnList(item); }
    public final CircleStyle attach(PooledItem item) { return spawnList(item); }
    public final CircleStyle every(PooledItem item, int interval, int last) { return spawnRange(item, interval, last); }
    public final CircleStyle schedule(PooledItem item, int interval, int last) { return spawnRange(item, interval, last); }
    public final CircleStyle repeat(PooledItem item, int interval, int last) { return spawnRange(item, interval, last); }
    public final CircleStyle attach(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle fireFrom(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle once(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle trigger(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle untilRemoved(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle fireFromIndexed(Bullet2 bullet, PooledTask pooledTask, int index) { return spawnFixed(bullet, pooledTask, index); }
    /**
     * The bomb thrower's cast as its options go out (spawner.create(ship, stage, sprites, scheme,
     * sound)): the sound plays and the ship flashes in the scheme's glow, as the casts' steps do;
     * the sprites are not drawn.
     */
    public final void create(com.symeto.SymeTo.bullet.TintedActor owner, com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.Utils.SpriteSequence sprites,
            com.symeto.SymeTo.anchors.ColorScheme scheme, com.symeto.SymeTo.Utils.SoundPlayer sound) {
        sound.play(stage.drawCharacterInfo);
        owner.addAction(moves.createFlash(owner, scheme.glow, com.badlogic.gdx.math.Interpolation.a, 10, 1));
    }

    /** The bomb thrower's option launches (ring.attach(ship, launch, offset)): spawnFixed. */
    public final CircleStyle attach(Bullet2 bullet, PooledTask pooledTask, int index) { return spawnFixed(bullet, pooledTask, index); }
    public final CircleStyle repeat(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }
    // launch on a pooled item spawns its bullets once (spawnList); launchOn binds a pooled task to a
    // bullet once (spawnAttached).
    public final CircleStyle launch(PooledItem item) { return spawnList(item); }
    public final CircleStyle launchOn(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    // More content names: invoke runs a pooled item once or attaches a task to a bullet; runTask
    // runs a pooled item once; create(owner, task, interval) repeats the task on the owner.
    public final CircleStyle invoke(PooledItem item) { return spawnList(item); }
    public final CircleStyle invoke(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle runTask(PooledItem item) { return spawnList(item); }
    public final CircleStyle create(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }

    public final CircleStyle spawnDelayed(Bullet2 bullet, int delay) {
        DelayedRemoveTask task;
        (task = this.removeDelayedPool.obtain()).delay = delay;
        task.bullet = bullet;
        // tick starts at 1 and removal happens when tick equals delay, so delay 1 removes on the
        // first update and delay 3 on the third. A delay below 1 is never reached, so that task
        // never removes the bullet or detaches.
        task.tick = 1;
        return task;
    }

    public final CircleStyle spawnLinked(Bullet2 bullet, Vector2 position, Rotation rotation, Bullet2 parent) {
        // Retained before the task holds it; the matching release is in AttachMovingTask.reset3.
        // rotation may be null here, and parent is applied at update.
        bullet.retain();
        AttachMovingTask task;
        (task = this.spawnLinkedPool.obtain()).bullet = bullet;
        task.position = position;
        task.rotation = rotation;
        task.parent = parent;
        return task;
    }

    public final CircleStyle spawnTimed(Bullet2 bullet, Vector2 position, Rotation rotation, int layer) {
        // Retained here and released in AttachTask.reset3. The layer is copied onto the bullet at
        // update, and the bullet always ends up with a null parent.
        bullet.retain();
        AttachTask task;
        (task = this.spawnAttachedPool.obtain()).bullet = bullet;
        task.position = position;
        task.rotation = rotation;
        task.layer = layer;
        task.parent = null;
        return task;
    }

    public final CircleStyle spawnOnce(Bullet2 bullet) {
        // Retained here and released in DetachTask.reset3.
        bullet.retain();
        DetachTask task;
        (task = this.spawnRepeatPool.obtain()).bullet = bullet;
        return task;
    }

    public final CircleStyle spawnGroup(com.badlogic.gdx.utils.a_2<? extends Bullet2> bullets) {
        RemoveTaskList task;
        (task = this.spawnTimedPool.obtain()).bullets = bullets;
        // Only the collection reference is stored; its contents are read when the task updates,
        // not now.
        task.factory = this;
        return task;
    }

    public final CircleStyle spawnList(PooledItem item) {
        RemoveListTask task;
        (task = this.spawnRangePool.obtain()).item = item;
        task.factory = this;
        return task;
    }

    public final CircleStyle spawnAttached(Bullet2 bullet, PooledTask pooledTask) {
        RemoveLinkedTask task;
        (task = this.spawnCountedPool.obtain()).bullet = bullet;
        // No setValue call is made, so the bind in RemoveLinkedTask sees whatever value pooledTask
        // already holds.
        task.task = pooledTask;
        task.factory = this;
        return task;
    }

    public final CircleStyle spawnCounted(PooledItem item, int index) {
        RemoveAllTask task;
        (task = this.removeAllPool.obtain()).item = item;
        task.factory = this;
        task.index = index;
        return task;
    }

    /**
     * Fires every interval updates with index 0, 1, 2 and so on, and detaches on update number
     * last. With interval 3 and last 9 it fires on updates 3, 6 and 9 with indexes 0, 1 and 2.
     * interval must be non-zero, since tick % interval throws ArithmeticException on zero.
     */
    public final CircleStyle spawnRange(PooledItem item, int interval, int last) {
        CountedSpawnTask task;
        (task = this.spawnListPool.obtain()).interval = interval;
        task.item = item;
        task.last = last;
        // tick starts at 1, so a last of 0 or below is never matched and the task keeps firing
        // without detaching itself.
        task.tick = 1;
        task.factory = this;
        task.index = 0;
        return task;
    }

    /**
     * Same schedule as spawnRange, but each firing binds pooledTask against owner.
     */
    public final CircleStyle spawnRepeat(Bullet2 owner, PooledTask pooledTask, int interval, int last) {
        CountedGroupTask task;
        (task = this.spawnCountedGroupPool.obtain()).interval = interval;
        task.task = pooledTask;
        task.owner = owner;
        task.last = last;
        task.tick = 1;
        task.factory = this;
        task.index = 0;
        return task;
    }

    public final CircleStyle spawnRepeatDefault(Bullet2 owner, PooledTask pooledTask, int interval) {
        // A last of 0 is never reached by tick, so this repeats until the task is detached
        // elsewhere.
        return this.spawnRepeat(owner, pooledTask, interval, 0);
    }

    /**
     * Unlike spawnRepeat, index stays at the given value on every firing.
     */
    public final CircleStyle spawnSpread(Bullet2 owner, PooledTask pooledTask, int index, int interval, int last) {
        RepeatedGroupTask task;
        (task = this.spreadPool.obtain()).interval = interval;
        task.task = pooledTask;
        task.owner = owner;
        task.last = last;
        task.tick = 1;
        task.factory = this;
        task.index = index;
        return task;
    }

    public final CircleStyle spawnSpreadDefault(Bullet2 owner, PooledTask pooledTask, int index, int interval) {
        return this.spawnSpread(owner, pooledTask, index, interval, 0);
    }

    /**
     * One-shot form that sets index, binds against bullet once, then detaches.
     */
    public final CircleStyle spawnFixed(Bullet2 bullet, PooledTask pooledTask, int index) {
        RemoveGroupTask task;
        (task = this.removeBulletPool.obtain()).bullet = bullet;
        task.task = pooledTask;
        task.factory = this;
        task.index = index;
        return task;
    }

    public static CircleStyle spawnEmpty() {
        RepeatedSpawnTask task;
        (task = ((BulletTaskFactory) null).clearPool.obtain()).interval = 0;
        task.item = null;
        task.last = 0;
        task.tick = 1;
        task.factory = null;
        task.index = 0;
        return task;
    }

    public static class RepeatedGroupTask extends CircleStyle {

        int interval;
        PooledTask task;
        Bullet2 owner;
        int last;
        int tick;
        BulletTaskFactory factory;
        int index;

        @Override
        public final void update() {
            if (this.tick % this.interval == 0) {
                // setValue must come before bind so the bound result uses this index.
                this.task.setValue(this.index);
                Iterator iterator = this.task.bind(this.factory.bulletSource, this.owner).j();

                while (iterator.hasNext()) {
                    Bullet2 spawned = (Bullet2) iterator.next();
                    spawned.stage.spawner2.add(spawned);
                }

                // Recycled only after the loop has read every bullet from the bind result.
                this.task.recycle();
            }

            // This check runs after the firing check, so on update last the task still fires when
            // last is a multiple of interval.
            if (this.tick == this.last) {
                this.detach();
            }

            ++this.tick;
        }
    }

    public static class RepeatedSpawnTask extends CircleStyle {

        int interval;
        PooledItem item;
        int last;
        int tick;
        BulletTaskFactory factory;
        int index;

        @Override
        public final void update() {
            if (this.tick % this.interval == 0) {
                Iterator iterator = this.item.bind(this.factory.bulletSource).j();

                while (iterator.hasNext()) {
                    Bullet2 spawned = (Bullet2) iterator.next();
                    spawned.stage.spawner2.add(spawned);
                }

                this.item.recycle();
            }

            if (this.tick == this.last) {
                this.detach();
            }

            ++this.tick;
        }
    }

    public static class RemoveGroupTask extends CircleStyle {

        Bullet2 bullet;
        PooledTask task;
        BulletTaskFactory factory;
        int index;

        @Override
        public final void update() {
            this.task.setValue(this.index);
            Iterator iterator = this.task.bind(this.factory.bulletSource, this.bullet).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.stage.spawner2.add(spawned);
            }

            this.task.recycle();
            this.detach();
        }
    }

    public static class RemoveAllTask extends CircleStyle {

        PooledItem item;
        BulletTaskFactory factory;
        int index;

        @Override
        public final void update() {
            this.item.setValue(this.index);
            Iterator iterator = this.item.bind(this.factory.bulletSource).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.stage.spawner2.add(spawned);
            }

            this.item.recycle();
            this.detach();
        }
    }

    public static class CountedGroupTask extends CircleStyle {

        int interval;
        PooledTask task;
        Bullet2 owner;
        int last;
        int tick;
        BulletTaskFactory factory;
        int index;

        @Override
        public final void update() {
            if (this.tick % this.interval == 0) {
                this.task.setValue(this.index);
                Iterator iterator = this.task.bind(this.factory.bulletSource, this.owner).j();

                while (iterator.hasNext()) {
                    Bullet2 spawned = (Bullet2) iterator.next();
                    spawned.stage.spawner2.add(spawned);
                }

                this.task.recycle();
                // index advances only on updates that fire.
                ++this.index;
            }

            if (this.tick == this.last) {
                this.detach();
            }

            ++this.tick;
        }
    }

    public static class CountedSpawnTask extends CircleStyle {

        int interval;
        PooledItem item;
        int last;
        int tick;
        BulletTaskFactory factory;
        int index;

        @Override
        public final void update() {
            if (this.tick % this.interval == 0) {
                this.item.setValue(this.index);
                Iterator iterator = this.item.bind(this.factory.bulletSource).j();

                while (iterator.hasNext()) {
                    Bullet2 spawned = (Bullet2) iterator.next();
                    spawned.stage.spawner2.add(spawned);
                }

                this.item.recycle();
                ++this.index;
            }

            if (this.tick == this.last) {
                this.detach();
            }

            ++this.tick;
        }
    }

    public static class RemoveLinkedTask extends CircleStyle {

        Bullet2 bullet;
        PooledTask task;
        BulletTaskFactory factory;

        @Override
        public final void update() {
            Iterator iterator = this.task.bind(this.factory.bulletSource, this.bullet).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.stage.spawner2.add(spawned);
            }

            this.task.recycle();
            this.detach();
        }
    }

    public static class RemoveListTask extends CircleStyle {

        PooledItem item;
        BulletTaskFactory factory;

        @Override
        public final void update() {
            Iterator iterator = this.item.bind(this.factory.bulletSource).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.stage.spawner2.add(spawned);
            }

            this.item.recycle();
            this.detach();
        }
    }

    public static class RemoveTaskList extends CircleStyle {

        com.badlogic.gdx.utils.a_2<? extends Bullet2> bullets;
        BulletTaskFactory factory;

        @Override
        public final void update() {
            // Each bullet is added through its own stage, so one list may hold bullets from
            // different stages.
            Iterator iterator = this.bullets.j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.stage.spawner2.add(spawned);
            }

            this.detach();
        }
    }

    public static class DetachTask extends CircleStyle {

        Bullet2 bullet;

        @Override
        public final void update() {
            this.bullet.stage.spawner2.add(this.bullet);
            this.detach();
        }

        @Override
        public final void reset3() {
            // Skips the release when no bullet was assigned.
            if (this.bullet != null) {
                this.bullet.release();
            }

            super.reset3();
        }
    }

    public static class AttachTask extends CircleStyle {

        Bullet2 bullet;
        Vector2 position;
        Rotation rotation;
        int layer;
        Bullet2 parent;

        @Override
        public final void update() {
            this.bullet.setPosition(this.position.a, this.position.b);
            this.bullet.setAngle(this.rotation.getAngle());
            this.bullet.layer = this.layer;
            // The parent field is not read; the bullet is always left without a parent.
            this.bullet.setParent(null);
            this.bullet.stage.spawner2.add(this.bullet);
            this.detach();
        }

        @Override
        public final void reset3() {
            if (this.bullet != null) {
                this.bullet.release();
            }

            super.reset3();
        }
    }

    public static class AttachMovingTask extends CircleStyle {

        Bullet2 bullet;
        Vector2 position;
        Rotation rotation;
        Bullet2 parent;

        @Override
        public final void update() {
            this.bullet.setPosition(this.position.a, this.position.b);
            // rotation is optional here; without it the bullet keeps its current angle.
            if (this.rotation != null) {
                this.bullet.setAngle(this.rotation.getAngle());
            }

            this.bullet.setParent(this.parent);
            this.bullet.stage.spawner2.add(this.bullet);
            this.detach();
        }

        @Override
        public final void reset3() {
            if (this.bullet != null) {
                this.bullet.release();
            }

            super.reset3();
        }
    }

    public static class SpawnGroupTask extends CircleStyle {

        public PooledItem item;
        public Vector2 position;
        public Rotation rotation;
        public Bullet2 parent;
        public int layer;
        public BulletTaskFactory factory;

        @Override
        public final void update() {
            Iterator iterator = this.item.bind(this.factory.bulletSource).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.setPosition(this.position.a, this.position.b);
                spawned.setAngle(this.rotation.getAngle());
                spawned.setParent(null);
                spawned.layer = this.layer;
                spawned.stage.spawner2.add(spawned);
            }

            this.item.recycle();
            this.detach();
        }
    }

    public static class SpawnLinkedTask extends CircleStyle {

        public PooledItem item;
        public Vector2 position;
        public Rotation rotation;
        public Bullet2 parent;
        public BulletTaskFactory factory;

        @Override
        public final void update() {
            Iterator iterator = this.item.bind(this.factory.bulletSource).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.setPosition(this.position.a, this.position.b);
                spawned.setAngle(this.rotation.getAngle());
                // Every spawned bullet gets the same position and angle, and no parent.
                spawned.setParent(null);
                spawned.stage.spawner2.add(spawned);
            }

            this.item.recycle();
            this.detach();
        }
    }

    public static class DelayedRemoveTask extends CircleStyle {

        int delay;
        Bullet2 bullet;
        int tick;

        @Override
        public final void update() {
            if (this.tick == this.delay) {
                this.bullet.stage.spawner2.remove(this.bullet);
                this.detach();
            }

            // tick is still incremented on the update that detaches.
            ++this.tick;
        }
    }

    public static class RemoveBulletTask extends CircleStyle {

        Bullet2 bullet;

        @Override
        public final void update() {
            // Removes on the first update, with no delay.
            this.bullet.stage.spawner2.remove(this.bullet);
            this.detach();
        }
    }

    // Set by ActionFactory2 once they exist: the bullet moves and the script loops the content
    // reads through this factory's names below.
    BulletFactory moves;
    TaskActions taskActions;
    ActionFactory2 owner;

    // More content names: addAll and linkAll put a group on the stage; shoot and spawnPool spawn
    // a pooled item's bullets; spawnFade removes the bullet once its fade of frames has run;
    // loop, cycle and runSchedule loop a script or scheduler on its owner; runOnce and onFinish
    // call a Runnable once; setSpeed, moveTo and drift are the scene factory's moves.
    public final CircleStyle addAll(com.badlogic.gdx.utils.a_2<? extends Bullet2> bullets) { return spawnGroup(bullets); }
    public final CircleStyle linkAll(com.badlogic.gdx.utils.a_2<? extends Bullet2> bullets) { return spawnGroup(bullets); }
    public final CircleStyle shoot(PooledItem item) { return spawnList(item); }
    public final CircleStyle shootSingle(PooledItem item) { return spawnList(item); }
    public final CircleStyle spawnPool(PooledItem item) { return spawnList(item); }
    public final CircleStyle spawnDualShot(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle spawnFade(Bullet2 bullet, int frames) { return spawnDelayed(bullet, frames); }
    public final CircleStyle finish(Bullet2 bullet) { return spawnBullet(bullet); }
    public final TextStyle loop(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle cycle(Bullet2 owner, Runnable scheduler) { return taskActions.run(owner, scheduler); }
    public final TextStyle runSchedule(Bullet2 owner, Runnable scheduler) { return taskActions.run(owner, scheduler); }
    public final TextStyle runConcurrent(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle runParallel(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle fork(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle runScheduler(Bullet2 owner, Runnable scheduler) { return taskActions.run(owner, scheduler); }
    public final TextStyle repeatForever(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle call(Runnable action) { return moves.createCall(action); }
    public final TextStyle call(Bullet2 owner, Runnable action) { return taskActions.fork(owner, action); }
    public final CircleStyle attachFollower(Bullet2 follower) { return spawnOnce(follower); }
    public final CircleStyle follower(Bullet2 follower) { return spawnOnce(follower); }
    public final CircleStyle trackEntity(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle onSpawn(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle startTask(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle repeatEvery(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }
    public final CircleStyle runItem(PooledItem item) { return spawnList(item); }
    public final CircleStyle spawnAll(com.badlogic.gdx.utils.a_2<? extends Bullet2> bullets) { return spawnGroup(bullets); }
    public final CircleStyle runIndexed(PooledItem item, int index) { return spawnCounted(item, index); }
    /** Fires the item every interval updates, for as long as the task lives. */
    public final CircleStyle runEvery(PooledItem item, int interval) { return spawnRange(item, interval, 0); }
    public final CircleStyle buildAndReset(PooledItem item) { return spawnList(item); }
    public final CircleStyle build(PooledItem item) { return spawnList(item); }
    public final CircleStyle create(PooledItem item) { return spawnList(item); }
    /** The bomb's line and ring (events.emit(spawnLine)): spawnList. */
    public final CircleStyle emit(PooledItem item) { return spawnList(item); }
    /** A ship taken off the field at its defeat (the bomb thrower's chain.create(this)): despawn. */
    public final CircleStyle create(com.symeto.SymeTo.enemy.attack.PlayerShip ship) { return spawnBullet(ship); }
    /** Runs a spell task (a Runnable) once. */
    public final TextStyle create(Runnable task) { return moves.createCall(task); }
    public final CircleStyle fireAt(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle dispatch(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle runFor(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    /** Binds the task against owner on every update. */
    public final CircleStyle loopOn(Bullet2 owner, PooledTask pooledTask) { return spawnRepeatDefault(owner, pooledTask, 1); }
    /**
     * An object on the field is let go at the end of its time (a defeated boss's last step, an
     * emitter after its run, the bomb's ring): spawnBullet, which takes it off.
     */
    public final CircleStyle release(Bullet2 bullet) { return spawnBullet(bullet); }
    public final CircleStyle removeAfter(Bullet2 bullet, int frames) { return spawnDelayed(bullet, frames); }
    /** The stage culls the bullet once it has left the field: 100 beyond any edge, as beginExit. */
    public final TextStyle despawnOnExit(final Bullet2 bullet) { return moves.createCall(() -> bullet.setCullArea(100.0F, 15)); }
    public final TimelineEvent moveBy(Bullet2 b, float dx, float dy, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.createMoveBy(b, dx, dy, frames, path); }
    public final TextStyle runOnce(Bullet2 owner, Runnable action) { return moves.createCall(action); }
    /** The steps a finish callback lays out on the owner (a deferred move, a wait) run in a sequence of their own, as launch. */
    public final TextStyle onFinish(Bullet2 owner, Runnable action) { return taskActions.fork(owner, action); }
    public final TextStyle setSpeed(Bullet2 b, float from, float to, Rotation angle, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.createSpeedTween(b, from, to, angle, frames, path); }
    public final TimelineEvent moveTo(Bullet2 b, Vector2 point, float unusedSpeed, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.createMoveTo(b, point, frames, path); }
    public final TextStyle drift(Bullet2 b, float degreesPerFrame, int frames) { return moves.createSpin(b, degreesPerFrame, frames); }

    // Scripts run on an owner under the content's names (scripts.schedule, loops.run, flow.launch, ...):
    // a scheduler or script is looped on the owner (TaskActions.run), a launch forks it once.
    /** A step laid out on the owner in a sequence of its own, once (the star boss's parts: a start or an attach, then a short wait), as fork. */
    public final TextStyle schedule(Bullet2 owner, Runnable scheduler) { return taskActions.fork(owner, scheduler); }
    public final TextStyle run(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle repeat(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle every(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle create(Bullet2 owner, Runnable scheduler) { return taskActions.run(owner, scheduler); }
    public final TextStyle launch(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle runTask(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle startWith(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle createTimed(Bullet2 owner, Runnable action) { return taskActions.fork(owner, action); }
    public final TextStyle run(Runnable action) { return moves.createCall(action); }
    /** A bullet put on its spawner once (trailFactory.create(bullet), spawns.create(effect)). */
    public final CircleStyle create(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle spawn(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle await(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle show(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle createLinked(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle createTrail(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle buildEffect(Bullet2 bullet) { return spawnOnce(bullet); }
    public final CircleStyle build(Bullet2 bullet, int delay) { return spawnDelayed(bullet, delay); }
    public final CircleStyle build(Bullet2 bullet, Vector2 position, Rotation rotation, Bullet2 parent) { return spawnAt(bullet, position, rotation, parent); }
    public final CircleStyle task(PooledItem item) { return spawnList(item); }
    /** A wave's item put on once (tasks.loop(wave)): what it builds keeps its own loops; the spiral's per-frame emitter is looped by its owner (loop(owner, script)). */
    public final CircleStyle loop(PooledItem item) { return spawnList(item); }
    public final CircleStyle wrap(PooledItem item) { return spawnList(item); }
    public final CircleStyle spawnGroup(PooledItem item) { return spawnList(item); }
    public final CircleStyle fireAt(PooledItem item, int index) { return spawnCounted(item, index); }
    public final CircleStyle loopEvery(PooledItem item, int interval) { return spawnRange(item, interval, 0); }
    public final CircleStyle runRepeated(PooledItem item, int interval, int last) { return spawnRange(item, interval, last); }
    public final CircleStyle spawnGroupTimes(PooledItem item, int times) { return spawnRange(item, 1, times); }
    public final CircleStyle emit(PooledItem item, int interval, int last) { return spawnRange(item, interval, last); }
    // A pooled task on a bullet (onSpawn, whenDone, buildAndReset ...): bound once (spawnAttached).
    public final CircleStyle buildAndReset(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle whenDone(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle notifyOnEnd(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle attachRepeating(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }
    public final CircleStyle repeatEvery(Bullet2 owner, PooledTask pooledTask, Integer interval) { return spawnRepeatDefault(owner, pooledTask, interval.intValue()); }
    public final CircleStyle repeat(Bullet2 owner, PooledTask pooledTask, int interval, int last) { return spawnRepeat(owner, pooledTask, interval, last); }
    /** Calls back the content's Updater on the bullet every frame. */
    public final TextStyle attachUpdater(Bullet2 bullet, com.symeto.SymeTo.Utils.Updater updater, boolean unused) { return moves.onUpdate(bullet, updater, unused); }
    public final TextStyle follow(Bullet2 follower, Bullet2 leader, float factor) { return moves.createFollow(follower, leader, factor); }
    public final TextStyle setLooping(final com.symeto.SymeTo.bullet.TransformActor t, final boolean looping) { return moves.createCall(() -> t.setMode(looping ? com.symeto.SymeTo.bullet.TransformActor.Mode.DEFAULT : com.symeto.SymeTo.bullet.TransformActor.Mode.PLAIN)); }
    public final TextStyle whenSet(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return moves.stopOn(step, flag, limit); }
    public final TextStyle animate(com.symeto.SymeTo.bullet.TintedActor t, float scale, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.sprites.newFloatInterpAction(t, scale, frames, path); }
    public final TextStyle animate(com.symeto.SymeTo.bullet.TintedActor t, com.badlogic.gdx.graphics.Color color, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.sprites.newColorFadeAction(t, color, frames, path); }
    public final TimelineEvent moveTo(Bullet2 b, Vector2 point, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.createMoveTo(b, point, frames, path); }
    public final TextStyle create(Bullet2 b, float from, float to, Rotation angle, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle release(Bullet2 b, float speed) { return moves.cruise(b, speed); }
    /** The caster turns once around over count frames and then next runs (patterns.repeat.schedule). */
    public final void schedule(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) { moves.castPattern(pe, clockwise, count, rotation, withBullets, next); }
    public final CircleStyle cycle(Bullet2 bullet, PooledTask pooledTask, int index, int count) { return spawnFixed(bullet, pooledTask, index); }
    /** The bullet put on at position, turned by rotation, on parent (flow.chain). */
    public final CircleStyle chain(Bullet2 bullet, Vector2 position, Rotation rotation, Bullet2 parent) { return spawnLinked(bullet, position, rotation, parent); }
    /** The motion as it is, run on owner (flow.runMotion). */
    public final TimelineEvent runMotion(Bullet2 owner, TimelineEvent motion) { return motion; }
    /** waits.untilRemoved(item): the item's bullets put on once, as untilRemoved(bullet, task). */
    public final CircleStyle untilRemoved(PooledItem item) { return spawnList(item); }
    // More names for a pooled task bound to a bullet once (spawnAttached) or at a set index (spawnFixed).
    public final CircleStyle spawnOn(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle bind(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle despawnThen(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle spawnFollowing(Bullet2 bullet, PooledTask pooledTask, int index) { return spawnFixed(bullet, pooledTask, index); }
    /** The group's bullets put on once, on the bullet (tasks.spawnFor). */
    public final CircleStyle spawnFor(Bullet2 bullet, PooledItem item) { return spawnList(item); }
    /**
     * Score pickups where the defeated enemy stands (spawning.dropItems(this) at its death): the
     * item drops of ActionFactory2's drop names (DropActions.release), shared with them.
     */
    public final TimelineEvent dropItems(com.symeto.SymeTo.enemy.attack.EnemyBase enemy) { return enemy.spawnRegistry.items.release(enemy); }
    /** The bullet is filed at the style's depth (a DepthLayers value, basic.apply(actor, config.style)). */
    public final TextStyle apply(com.symeto.SymeTo.bullet.TransformActor t, int style) { return moves.setDepth(t, style); }
    /** The actor flashes white times times, one flash every interval frames (timers.pulse(this, interval, 10)). */
    public final TextStyle pulse(com.symeto.SymeTo.bullet.TintedActor t, int interval, int times) { return moves.blink(t, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.a, interval, times); }
    // More overloads the content calls: a task bound to a bullet (build, runTask, create), a task
    // repeated on its owner (every), the bullet taken off its spawner at a spell's end (build,
    // buildAndReset), a pooled item's bullets put on (despawn, as AddActionTask names it).
    public final CircleStyle build(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle runTask(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle create(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
    public final CircleStyle every(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }
    public final CircleStyle build(Bullet2 bullet) { return spawnBullet(bullet); }
    public final CircleStyle buildAndReset(Bullet2 bullet) { return spawnBullet(bullet); }
    public final CircleStyle despawn(PooledItem item) { return spawnList(item); }
    /** The runnable (a spell step) run once on the owner (flow.invoke(this, step)). */
    public final TextStyle invoke(Bullet2 owner, Runnable script) { return run(owner, script); }
    /** The bullet is shown again at the end of its group (spawning.activate(shot)). */
    public final TextStyle activate(com.symeto.SymeTo.bullet.TransformActor bullet) { return moves.activate(bullet); }
    /** trail follows previous by factor of the gap each frame (spawns.create(trail, previous, 0.8f)). */
    public final TextStyle create(Bullet2 follower, Bullet2 leader, float factor) { return moves.createFollow(follower, leader, factor); }
    /** The trigger fires once with the bullet as its anchor (spawning.bind(orb, node)). */
    public final TextStyle bind(final Bullet2 bullet, final com.symeto.SymeTo.callbacks.Trigger trigger) { return moves.createCall(() -> trigger.fire(bullet)); }
    /** Each run builds one entity from the factory and puts it on its stage's spawner (flow.emit(circleFactory)). */
    public final TextStyle emit(final com.symeto.SymeTo.entity.task.EntityFactory factory) {
        return moves.createCall(() -> {
            Bullet2 spawned = factory.create();
            spawned.stage.spawner2.add(spawned);
        });
    }
    /** The shot taken off its spawner once its wait is over (taskFactory.invoke(shot)). */
    public final CircleStyle invoke(Bullet2 bullet) { return spawnBullet(bullet); }
    /** The emitter runs once on the bullet (spawns.emitFromActor(beam, finishEmitter), spawns.emitBullets(bullet, emitter)). */
    public final CircleStyle emitFromActor(Bullet2 bullet, PooledTask emitter) { return spawnAttached(bullet, emitter); }
    public final CircleStyle emitBullets(Bullet2 bullet, PooledTask emitter) { return spawnAttached(bullet, emitter); }
    /**
     * The magic circle's cast under the spawner's name (spawner.spawnBurst(stage, gameStage, true, 3,
     * ANGLE_270, false, sound, colors, pages, next)): sound, glow in the scheme's colour, a turn
     * over frames, then next. The sprite pool does not change it.
     */
    public final void spawnBurst(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, boolean clockwise, int frames, Rotation rotation,
            boolean withBullets, com.symeto.SymeTo.Utils.SoundPlayer sound, com.symeto.SymeTo.anchors.ColorScheme scheme, com.symeto.SymeTo.sound.SpritePool pool, Runnable next) {
        moves.castMagicCircle(pe, stage, clockwise, frames, rotation, withBullets, null, scheme, sound, next);
    }
    /** The bullet put on its spawner (spawning.appear(pivot)). */
    public final CircleStyle appear(Bullet2 bullet) { return spawnOnce(bullet); }
    /** The sound cue played once (spawn.create(stage, sounds.warning)). */
    public final TextStyle create(com.symeto.SymeTo.debug.GameStage stage, final com.symeto.SymeTo.Utils.SoundPlayer sound) { return moves.createCall(() -> sound.play()); }
    /** The shot put on at position, turned by rotation, on parent (spawner.fire(shot, position, angle, null)). */
    public final CircleStyle fire(Bullet2 bullet, Vector2 position, Rotation rotation, Bullet2 parent) { return spawnAt(bullet, position, rotation, parent); }
    /** The item's bullets put on once (scripts.call(ring)). */
    public final CircleStyle call(PooledItem item) { return spawnList(item); }
    public final CircleStyle call(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }

    /** The task spawned on the bullet every interval frames (patterns.build(shot, new SpreadPattern(...), 2)). */
    public final CircleStyle build(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }
    /** Moves to (x, y) over frames along path (basic.moveTo(center, x, y, 40, path, 35)); hold is not read, the caller waits. */
    public final TimelineEvent moveTo(Bullet2 b, float x, float y, int frames, com.badlogic.gdx.math.Interpolation path, int unusedHold) { return moves.createMoveTo(b, new Vector2(x, y), frames, path); }
    /** The boss's spawn effect: it tints to color over 20 frames (spawn.create(this, stage, scheme.glow)). */
    public final void create(com.symeto.SymeTo.bullet.TintedActor boss, com.symeto.SymeTo.debug.GameStage stage, com.badlogic.gdx.graphics.Color color) {
        boss.addAction(moves.sprites.newColorFadeAction(boss, color, 20, com.badlogic.gdx.math.Interpolation.a));
    }
    /** As above, the boss moving to point over 20 frames (spawn.create(this, stage, point, color)). */
    public final void create(com.symeto.SymeTo.bullet.TintedActor boss, com.symeto.SymeTo.debug.GameStage stage, Vector2 point, com.badlogic.gdx.graphics.Color color) {
        boss.addAction(moves.createMoveTo(boss, point, 20, com.badlogic.gdx.math.Interpolation.f));
        create(boss, stage, color);
    }
    /** The task handed on to the bullet (triggers.relay(shot, task, index)); index is not read. */
    public final CircleStyle relay(Bullet2 bullet, PooledTask pooledTask, int unusedIndex) { return spawnAttached(bullet, pooledTask); }
    /** The boss put on the stage at offset (spawning.enter(boss, new Vector2(-100, 0), Anchor.OFFSET, null)). */
    public final CircleStyle enter(Bullet2 boss, Vector2 offset, int unusedAnchor, Bullet2 parent) { return spawnLinked(boss, offset, null, parent); }

    /** The boss's gather (charge) in color over frames, as a deferred call (scripts.gatherEffect(this, stage, palette.glow, 60)), as BossSteps.gather. */
    public final Runnable gatherEffect(com.symeto.SymeTo.bullet.TintedActor boss, com.symeto.SymeTo.debug.GameStage stage, com.badlogic.gdx.graphics.Color color, int frames) {
        return taskActions.actions.boss.gather(boss, stage, color, frames);
    }

    /** The task bound to the bullet (triggers.bind(link, trigger, i)); the index is not read. */
    public final CircleStyle bind(Bullet2 bullet, PooledTask pooledTask, int unusedIndex) { return spawnAttached(bullet, pooledTask); }

    /** The script looped on owner (radial.scheduleRepeating(this, action)), as schedule. */
    public final TextStyle scheduleRepeating(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    /** The bullet moves out along its heading from from to to over frames along path (radial.expand(b, 0, count, 100, path)). */
    public final TextStyle expand(Bullet2 b, int from, int to, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.sweepOut(b, from, to, 1, null, frames, path); }

    /** scripts.new PathSpawnTask(pe, stage, start): the spell scripts' PathSpawnTask, run with the owner's SpellScripts. */
    public final class PathSpawnTask implements Runnable {
        private final com.symeto.SymeTo.enemy.attack.PatternEnemy enemy;
        private final com.symeto.SymeTo.debug.GameStage stage;
        private final Vector2 start;

        public PathSpawnTask(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, Vector2 start) {
            this.enemy = pe;
            this.stage = stage;
            this.start = start;
        }

        @Override
        public void run() {
            new com.symeto.SymeTo.effect.sequence.PathSpawnTask(owner.spellScripts, enemy, stage, start).run();
        }
    }

    /**
     * Spawns item's bullets once, each placed at (x, y) (eventSpawner.emit with a position); the
     * position is the one given when the action is built.
     */
    public final CircleStyle emit(PooledItem item, float x, float y) {
        EmitAtTask task = new EmitAtTask();
        task.item = item;
        task.x = x;
        task.y = y;
        task.factory = this;
        return task;
    }

    public static class EmitAtTask extends CircleStyle {

        PooledItem item;
        float x, y;
        BulletTaskFactory factory;

        @Override
        public final void update() {
            Iterator iterator = this.item.bind(this.factory.bulletSource).j();

            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.setPosition(this.x, this.y);
                spawned.stage.spawner2.add(spawned);
            }

            this.item.recycle();
            this.detach();
        }
    }

    /** The step run count times, one after another, in a sequence on owner (loops.repeat(this, count, step)). */
    public final TextStyle repeat(final Bullet2 owner, final int count, final Runnable step) {
        return taskActions.fork(owner, () -> {
            for (int i = 0; i < count; i++)
                step.run();
        });
    }
    /** The script's steps run once on owner (basic.script(this, followUp)), as launch. */
    public final TextStyle script(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    /** The script's steps looped on owner for as long as it lives (loops.forever), as run. */
    public final TextStyle forever(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    /** The speed eased from from to to over frames (basic.changeSpeed), as setSpeed. */
    public final TextStyle changeSpeed(Bullet2 b, float from, float to, Rotation angle, int frames, com.badlogic.gdx.math.Interpolation path) { return moves.createSpeedTween(b, from, to, angle, frames, path); }
    /** The bullet keeps moving ahead at speed from now on (basic.setSpeed(this, 100)), as release. */
    public final TextStyle setSpeed(Bullet2 b, float speed) { return moves.cruise(b, speed); }
    /** The boss patterns' names: spawnLoop repeats a script on its owner, spawn runs it once. */
    public final TextStyle spawnLoop(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle spawn(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }

    /** The script's steps run once on owner when the sequence reaches it (triggers.onArrival(this, step)), as launch. */
    public final TextStyle onArrival(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    /** Finishes once flag is set (waits.until(done)). */
    public final TextStyle until(com.symeto.SymeTo.Utils.BooleanState flag) {
        WaitFlag out = new WaitFlag();
        out.flag = flag;
        return out;
    }

    public static class WaitFlag extends TextStyle {
        com.symeto.SymeTo.Utils.BooleanState flag;

        @Override
        public final void update() {
            if (flag.test())
                detach();
        }
    }

    // ---- The spellcard4 cards' names (attacks.patterns).
    /** The caster turns once around over count frames and then next runs (as schedule). */
    public final void repeat(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) { moves.castPattern(pe, clockwise, count, rotation, withBullets, next); }
    /** The charge before the arms: pool's effect where pe stands, pe glowing in color over frames (DropActions.chargeUp). */
    public final void charge(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.sound.SpritePool pool, com.badlogic.gdx.graphics.Color color, int frames) { owner.dissolve.chargeUp(pe, stage, pool, color, frames); }
    /** A sweep laser at (x, y) laid out by config and params (lasers.create); the caller attaches it. */
    public final com.symeto.effects.SweepEffect flowerLaser(Bullet2 boss, com.symeto.SymeTo.debug.GameStage stage, float x, float y, int layer,
            com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams blast, com.symeto.effects.SweepEffect.Config config, com.symeto.effects.SweepEffect.Params params) {
        return owner.lasers.create(boss, stage, x, y, layer, blast, config, params);
    }

    /** The task run where a hit landed (tasks.runAt(entity, burstTask)): handed the entity that hit, as once. */
    public final CircleStyle runAt(com.symeto.SymeTo.bullet.hit.HitInfo at, PooledTask pooledTask) { return spawnAttached((Bullet2) at, pooledTask); }

    /** A helper put on its spawner with its owner (lifecycle.bind(controller)), as spawnOnce. */
    public final CircleStyle bind(Bullet2 bullet) { return spawnOnce(bullet); }

    /** The task runs on the bullet every interval updates (spellcard3's hooks.forEachNode; as repeat). */
    public final CircleStyle forEachNode(Bullet2 owner, PooledTask pooledTask, int interval) { return spawnRepeatDefault(owner, pooledTask, interval); }

    /**
     * When a launched shot's lifetime (launch(lifetime, frames)) is up, it ends (explode, which
     * queues its own steps) and then the task runs on it (lifecycle.onExpire(shot, shotAction)).
     */
    public final TextStyle onExpire(final com.symeto.SymeTo.enemy.attack.PatternEnemy shot, final PooledTask task) {
        return taskActions.fork(shot, () -> {
            shot.waitFrames(Math.max(1, (int) shot.launchLife));
            shot.addAction(moves.createCall(() -> {
                shot.beginSequence();
                shot.explode();
                shot.addAction(spawnAttached(shot, task));
                shot.endSequence();
            }));
        });
    }

    /**
     * The item run count times, one run a frame, each told its run index (tasks.repeat(chainShot, 90)), as spawnRange(item, 1, count).
     * A creator: a ship's repeat that lists it takes a new counted task at each pass, so each pass's runs end after count frames.
     */
    public final com.symeto.SymeTo.timeline.EventSpawner repeat(final PooledItem item, final int count) {
        return new com.symeto.SymeTo.timeline.EventSpawner() {
            @Override
            public TimelineEvent createEvent() {
                return spawnRange(item, 1, count);
            }
        };
    }

    /** The task runs on the bullet where it is (spawnAttached), as the boss spells leave a sparkle or trail on a bounced bullet (events.onExpire). */
    public final CircleStyle onExpire(Bullet2 bullet, PooledTask task) { return spawnAttached(bullet, task); }

    /**
     * Each time the bullet crosses an edge of its stage's field (bounds) it is put back on that
     * edge and its heading is mirrored off it, and the task runs on it; after times bounces the
     * step ends (events.onBounce(lead, burstTask, 3)).
     */
    public final TextStyle onBounce(Bullet2 bullet, PooledTask task, int times) { return new BounceStep(this, bullet, task, times); }
    /** onBounce under the name the homing shots take it by (events.onBounceBullet(shot, splitTask, 3)). */
    public final TextStyle onBounceBullet(Bullet2 bullet, PooledTask task, int times) { return onBounce(bullet, task, times); }

    static final class BounceStep extends TextStyle {
        private final BulletTaskFactory factory;
        private final Bullet2 bullet;
        private final PooledTask task;
        private final int times;
        private int bounces;

        BounceStep(BulletTaskFactory factory, Bullet2 bullet, PooledTask task, int times) {
            this.factory = factory;
            this.bullet = bullet;
            this.task = task;
            this.times = times;
        }

        @Override
        public final void update() {
            com.symeto.SymeTo.geometry.RectGenerator field = bullet.stage == null ? null : bullet.stage.bounds;
            if (field == null) return;
            Vector2 p = bullet.position;
            boolean acrossX = p.a < field.minX || p.a > field.maxX;
            boolean acrossY = p.b < field.minY || p.b > field.maxY;
            if (!acrossX && !acrossY) return;
            float heading = bullet.getAngle();
            if (acrossX) heading = 180f - heading;
            if (acrossY) heading = -heading;
            bullet.setRotation(heading);
            bullet.setPosition(Math.max(field.minX, Math.min(field.maxX, p.a)), Math.max(field.minY, Math.min(field.maxY, p.b)));
            bounces++;
            if (task != null) {
                Iterator iterator = task.bind(factory.bulletSource, bullet).j();
                while (iterator.hasNext()) {
                    Bullet2 spawned = (Bullet2) iterator.next();
                    spawned.stage.spawner2.add(spawned);
                }
                task.recycle();
            }
            if (bounces >= times) finish();
        }
    }

    /** The task is run from the bullet once, when the step runs (tasks.attachTask(shot, task)), as spawnAttached. */
    public final CircleStyle attachTask(Bullet2 bullet, PooledTask pooledTask) { return spawnAttached(bullet, pooledTask); }
}
