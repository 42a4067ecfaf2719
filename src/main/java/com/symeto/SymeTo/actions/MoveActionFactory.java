/*
 * Builds pooled movement actions for a LaserBullet: a path move, an accelerating move, a move to a
 * value and a turn to an angle. A factory method or the caller fills an action's fields and resets
 * started and elapsed. The first update captures start values from the target, and later updates
 * advance elapsed until the action detaches. MoveToAction and RotateToAction hand the X or
 * rotation part to a sub action from owner.moveFactory (EffectFactory2) and update it alongside
 * their own tween, so moveFactory must be set before either of them first runs.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.bullet.entity.LaserBullet;

public class MoveActionFactory {
    EffectFactory2 moveFactory;
    public ReflectActorPool<AccelerateMoveAction> accelerateMovePool;
    // The shots' name for accelerateMovePool (BurstShot fills its moves by hand).
    public ReflectActorPool<AccelerateMoveAction> acceleratePool;
    public ReflectActorPool<MoveToAction> moveToPool;
    private ReflectActorPool<RotateToAction> rotateToPool;
    private ReflectActorPool<PathMoveAction> pathMovePool;

    /**
     * accelerateMovePool and acceleratePool hold the same pool object, so actions taken under
     * either name come from one pool.
     */
    MoveActionFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, EffectFactory2 moveFactory) {
        pathMovePool = new ReflectActorPool<>(pools, PathMoveAction.class, 500);
        accelerateMovePool = new ReflectActorPool<>(pools, AccelerateMoveAction.class, 300);
        moveToPool = new ReflectActorPool<>(pools, MoveToAction.class, 100);
        rotateToPool = new ReflectActorPool<>(pools, RotateToAction.class, 500);
        this.moveFactory = moveFactory;
        acceleratePool = accelerateMovePool;
    }

    /**
     * For the bullet-move factory (actions.moves, a BulletFactory), which the shots also read as
     * this factory: its own pools; its moveFactory is set once the bullet moves exist.
     */
    protected MoveActionFactory() {
        // moveFactory stays null here and has to be assigned before any MoveToAction or
        // RotateToAction built on this factory first updates, since both read owner.moveFactory.
        this(new com.badlogic.gdx.utils.a_2<ReflectActorPool>(), null);
    }

    public TextStyle newPathMove(LaserBullet target, float accelDist, float decelDist, int duration, Interpolation interpolation, Runnable extraAction) {
        PathMoveAction action = pathMovePool.obtain2();
        action.accelDistance = accelDist;
        action.decelStart = decelDist;
        action.target = target;
        action.interpolation = interpolation;
        action.duration = duration;
        action.started = false;
        // elapsed starts at 1, so the first update already applies 1/duration of the path, and the
        // update where elapsed equals duration is the last.
        action.elapsed = 1;
        // totalDistance is accelDist + decelDist; for 10 and 4, the interpolation runs from 0 to
        // 14 over duration frames.
        action.totalDistance = (float) (accelDist + decelDist);
        action.lastX = 0;
        action.lastY = 0;
        action.callback = extraAction;

        return action;
    }

    // 旋转到指定角度
    public TextStyle newRotateTo(LaserBullet target, float targetAngle, int duration, Interpolation interpolation) {
        RotateToAction action = rotateToPool.obtain2();
        action.target = target;
        action.angle = targetAngle;
        action.duration = duration;
        action.interpolation = interpolation;
        action.elapsed = 1;
        action.started = false;
        action.owner = this;

        return action;
    }

    public static class PathMoveAction extends com.symeto.SymeTo.l.style.TextStyle {
        LaserBullet target;
        Interpolation interpolation;
        int duration;
        float accelDistance;
        float decelStart;

        private int elapsed;
        private Vector2 direction = new Vector2();
        private Vector2 offset = new Vector2();
        private Runnable callback;
        private float lastX;
        private float lastY;
        private boolean started;
        private float totalDistance;
        private float startX;
        private float startY;

        @Override
        public final void update() {
            // Start values are captured on the first update, not when the action is built, so the
            // bullet's state when the action begins is what counts.
            if (!started) {
                startX = target.getX();
                startY = target.getWidth();
                direction.a(0, 1).a(target.speedScale.value());
                offset.a(0, 0);
                started = true;
            }
            // Example with accelDistance 10 and decelStart 4. A distance of 6 takes the first
            // branch (steer 2, distance set to 4). A distance of 3 gives steer 1.5. A distance of
            // 12 takes the decelStart branch, giving steer 4 - 2/2 = 3 and distance 10 - 8 = 2.
            float distance = interpolation.apply(0, totalDistance, (float) elapsed / duration);
            float steer;
            if (distance < accelDistance && distance > decelStart) {
                steer = decelStart / 2;
                // The callback runs at most once: it is cleared after its first call in either
                // branch that can reach it.
                if (callback != null) {
                    callback.run();
                    callback = null;
                }
                distance = decelStart;
            } else {
                if (distance < accelDistance) {
                    steer = distance / 2;
                } else if (distance > decelStart) {
                    steer = decelStart - ((distance - decelStart) > accelDistance ? 0 : accelDistance - (distance - decelStart)) / 2;
                    distance = accelDistance - (distance - decelStart);
                    distance = distance < 0 ? 0 : distance;
                    if (callback != null) {
                        callback.run();
                        callback = null;
                    }
                } else {
                    steer = distance - (accelDistance) / 2;
                    distance = accelDistance;
                }
            }
            // offset is rebuilt from direction and steer on every update. Only its change since
            // the previous update (dx and dy, taken against lastX and lastY) is added to position,
            // so the move is relative and any other change to position in between is kept.
            offset.a(direction).b(steer);
            float dx = offset.b - lastX;
            float dy = offset.a - lastY;
            target.position.b += dx;
            target.position.a += dy;
            target.setX(startX + distance);
            target.setWidth(startY + distance);
            lastX = offset.b;
            lastY = offset.a;
            if (elapsed == duration) {
                detach();
            }
            ++elapsed;
        }
    }

    public static class AccelerateMoveAction extends com.symeto.SymeTo.l.style.TextStyle {
        public LaserBullet target;
        public Interpolation interpolation;
        public int frames;
        public float startSpeed;
        public float endSpeed;
        /**
         * limit caps the distance written through setX and setWidth; a positive distance field
         * replaces it on the first update.
         */
        public float limit;
        public int stepCount;
        // The shots' name for limit: the travel distance (BurstShot sets it, not limit).
        public float distance;

        private boolean started;
        public int elapsed;
        private float travelled;
        private float startX;
        private float startY;

        private float lastOffsetY;
        private float lastOffsetX;
        private Vector2 direction = new Vector2();
        private Vector2 offset = new Vector2();

        /**
         * These static resets return the value they store so they can be used inside expressions.
         * A reused action needs started, elapsed and both last offsets reset before it runs again.
         */
        public static boolean resetStarted(AccelerateMoveAction action) {
            action.started = false;
            return false;
        }

        public static int resetElapsed(AccelerateMoveAction action) {
            action.elapsed = 1;
            return 1;
        }

        public static float resetLastOffsetX(AccelerateMoveAction action) {
            action.lastOffsetX = 0.0F;
            return 0.0F;
        }

        public static float resetLastOffsetY(AccelerateMoveAction action) {
            action.lastOffsetY = 0.0F;
            return 0.0F;
        }

        // The shots' names for the four resets (BurstShot calls all four after setting elapsed
        // to 0): start is resetStarted, direction and speed the last X and Y offsets, and
        // finished resetElapsed (elapsed back to 1: at 0 the action would end after one update).
        public static boolean resetStart(AccelerateMoveAction action) { return resetStarted(action); }

        public static float resetDirection(AccelerateMoveAction action) { return resetLastOffsetX(action); }

        public static float resetSpeed(AccelerateMoveAction action) { return resetLastOffsetY(action); }

        public static int resetFinished(AccelerateMoveAction action) { return resetElapsed(action); }

        @Override
        public final void update() {
            if (!started) {
                if (distance > 0) limit = distance;
                travelled = 0;
                startX = target.getX();
                startY = target.getWidth();
                direction.a(0, 1).a(target.speedScale.value());
                offset.a(0, 0);
                started = true;
            }

            // progress is clamped at 1, so after frames updates each update adds endSpeed. Example
            // with a linear interpolation, startSpeed 2, endSpeed 4 and frames 2: travelled grows
            // to 3, 7, 11 and 15 on the updates with elapsed 1, 2, 3 and 4.
            float progress = (float) elapsed / (float) (frames);
            if (progress >= 1) {
                progress = 1;
            }

            travelled = travelled + interpolation.apply(startSpeed, endSpeed, progress);
            float distance = travelled;
            float steer;
            // Below limit, steer is half of travelled. From limit on, steer is travelled minus
            // half of limit, and the distance written stays at limit. Example with limit 10:
            // travelled 7 gives steer 3.5, and travelled 15 gives steer 10 with distance 10.
            if (travelled < limit) {
                steer = travelled / 2;
            } else {
                steer = travelled - (limit) / 2;
                distance = limit;
            }
            offset.a(direction).b(steer);
            float dx = offset.b - lastOffsetX;
            float dy = offset.a - lastOffsetY;
            target.position.b += dx;
            target.position.a += dy;
            target.setX(startX + distance);
            target.setWidth(startY + distance);
            lastOffsetX = offset.b;
            lastOffsetY = offset.a;
            // The action detaches only on an update that sees elapsed equal to 0.
            if (elapsed == 0) {
                detach();
            }
            ++elapsed;
        }
    }

    public static class MoveToAction extends com.symeto.SymeTo.l.style.TextStyle {
        public LaserBullet target;
        public Interpolation interpolation;
        public float distance;
        public int duration;
        private int elapsed;
        private float startValue;
        private float delta;
        private boolean started;
        public MoveActionFactory owner;
        private TimelineEvent subAction;

        public static int resetElapsed(MoveToAction action) {
            action.elapsed = 1;
            return 1;
        }

        // BulletFactory4's name for resetStarted.
        public static boolean clearStarted(MoveToAction action) { return resetStarted(action); }

        public static boolean resetStarted(MoveToAction action) {
            action.started = false;
            return false;
        }

        @Override
        public final void update() {
            // delta is the change in width. The same delta is added to the current X and passed
            // with duration and interpolation to moveFactory.createLaserLerpX, so X and width move
            // together. Example: width 20, distance 50 and X 100 give a delta of 30 and an X
            // target of 130.
            if (!started) {
                startValue = target.getWidth();
                delta = distance - startValue;
                subAction = owner.moveFactory.createLaserLerpX(target, target.getX() + delta, duration, interpolation);
                started = true;
            }
            // The sub action is updated on every update, on the same frame count as the width
            // tween. reset() resets and drops it, so a pooled action does not keep it.
            subAction.update();
            float currentValue = interpolation.apply(startValue, distance, (float) elapsed / (float) duration);
            target.setWidth(currentValue);
            if (elapsed == duration) {
                detach();
            }
            ++elapsed;
        }

        @Override
        public final void reset() {
            if (subAction != null) {
                subAction.reset();
                subAction = null;
            }
            super.reset();
        }
    }

    public static class RotateToAction extends TextStyle {
        MoveActionFactory owner;
        LaserBullet target;
        Interpolation interpolation;
        float angle;
        int duration;

        private float angleDelta;
        private boolean started;
        private int elapsed;
        private float startAngle;
        private TimelineEvent subAction;

        @Override
        public final void update() {
            if (!started) {
                // The start angle comes from getViewportScale and the result is written with
                // setHeight, while the sub action from createLaserRotating turns the rotation by
                // the same angleDelta. Example: a start of 30 and an angle of 90 give angleDelta
                // 60 and a rotation target of getRotation() + 60.
                startAngle = target.getViewportScale();
                angleDelta = angle - startAngle;
                subAction = owner.moveFactory.createLaserRotating(target, target.getRotation() + angleDelta, duration, interpolation);
                started = true;
            }
            subAction.update();
            float currentValue = interpolation.apply(startAngle, angle, (float) elapsed / duration);
            target.setHeight(currentValue);
            if (elapsed == duration) {
                detach();
            }
            ++elapsed;
        }

        @Override
        public final void reset() {
            if (subAction != null) {
                subAction.reset();
                subAction = null;
            }
            super.reset();
        }
    }
}
