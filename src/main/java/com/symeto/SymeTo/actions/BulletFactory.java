package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * Motion actions on bullets, built on the shared pool list and the position tweens of
 * MotionFactory.
 */
public final class BulletFactory extends com.symeto.SymeTo.logic.actions.entity.MotionActions {
    final MotionFactory motion;
    final ActionFactory3 stageActions;
    final ReflectionCalculator angles;
    final RandomSource random;
    final PoolRegistry registry;
    private final ReflectActorPool<SpeedTween> speedTweens;
    private final ReflectActorPool<Accelerate> accelerations;
    private final ReflectActorPool<RotateBy> rotations;
    private final ReflectActorPool<Spin> spins;
    private final ReflectActorPool<Follow> follows;
    private final ReflectActorPool<Flash> flashes;
    private final ReflectActorPool<AlphaTo> alphaTweens;
    private final ReflectActorPool<TurnTo> turns;
    private final ReflectActorPool<AlignToVelocity> aligns;
    private final ReflectActorPool<Hold> holds;
    private final ReflectActorPool<Leave> leaves;
    private final ReflectActorPool<LockFacing> facingLocks;
    /** Move actions that the scripts take and fill in by hand (RingBurst). */
    public final ReflectActorPool<MoveTo> moveToPool;
    // Set by ActionFactory2 after construction: the scale and tint tweens and the spawner tasks
    // that the content reads through this factory's names.
    SpriteActionFactory2 sprites;
    BulletTaskFactory tasks;
    // Set by ActionFactory2 once bulletMoveFactory exists: the alpha ramps.
    EffectFactory2 effects2;

    BulletFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, MotionFactory motion, ActionFactory3 world, ReflectionCalculator angles, RandomSource random, PoolRegistry registry) {
        super(pools, registry);
        this.speedTweens = new ReflectActorPool<>(pools, SpeedTween.class, 3000);
        this.accelerations = new ReflectActorPool<>(pools, Accelerate.class, 1000);
        this.rotations = new ReflectActorPool<>(pools, RotateBy.class, 200);
        this.spins = new ReflectActorPool<>(pools, Spin.class, 200);
        this.follows = new ReflectActorPool<>(pools, Follow.class, 1000);
        this.flashes = new ReflectActorPool<>(pools, Flash.class, 100);
        this.alphaTweens = new ReflectActorPool<>(pools, AlphaTo.class, 1000);
        this.turns = new ReflectActorPool<>(pools, TurnTo.class, 100);
        this.aligns = new ReflectActorPool<>(pools, AlignToVelocity.class, 500);
        this.holds = new ReflectActorPool<>(pools, Hold.class, 200);
        this.leaves = new ReflectActorPool<>(pools, Leave.class, 100);
        this.facingLocks = new ReflectActorPool<>(pools, LockFacing.class, 50);
        this.shakes = new ReflectActorPool<>(pools, ShakeBy.class, 50);
        this.sways = new ReflectActorPool<>(pools, SwayTo.class, 100);
        this.arrivals = new ReflectActorPool<>(pools, MoveThenFlag.class, 100);
        this.values = new ReflectActorPool<>(pools, ValueTween.class, 300);
        this.watches = new ReflectActorPool<>(pools, Until.class, 300);
        this.orbits = new ReflectActorPool<>(pools, OrbitThen.class, 100);
        this.circles = new ReflectActorPool<>(pools, Circle.class, 100);
        this.lifetimes = new ReflectActorPool<>(pools, Lifetime.class, 500);
        this.chainFollows = new ReflectActorPool<>(pools, FollowAt.class, 200);
        this.moveToPool = new ReflectActorPool<>(pools, MoveTo.class, 100);
        this.motion = motion;
        this.stageActions = world;
        this.angles = angles;
        this.random = random;
        this.registry = registry;
    }

    /**
     * Moves bullet.position to destination over duration frames along path, then detaches. The
     * start point is taken from the bullet on the first update.
     */
    public final TimelineEvent createMoveTo(Bullet2 bullet, Vector2 destination, int duration, Interpolation path) {
        return motion.obtainMoveBySameDuration(bullet.position, destination, duration, path);
    }

    // The content's name for createMoveTo.
    public final TimelineEvent moveTo(Bullet2 bullet, Vector2 destination, int duration, Interpolation path) {
        return createMoveTo(bullet, destination, duration, path);
    }

    /**
     * Moves the bullet each frame by a speed that eases from startSpeed to endSpeed, along
     * angle added to the bullet's own rotation (90 is straight ahead, as AngleCache names it),
     * and detaches on frame finishFrame. The content calls it under many names (accelerate,
     * changeSpeed, decelerate, launch, sway, orbit, grow ...), all with this argument shape.
     */
    public final TextStyle createSpeedTween(Bullet2 bullet, float startSpeed, float endSpeed, float angle, int frames, Interpolation path, int finishFrame) {
        SpeedTween out = (SpeedTween) speedTweens.obtain();
        out.target = bullet; out.startSpeed = startSpeed; out.endSpeed = endSpeed; out.angle = angle;
        out.duration = frames; out.finalFrame = finishFrame; out.path = path; out.frame = 1; out.fixed = false;
        return out;
    }

    /** The short form has no end frame: the bullet keeps its final speed for as long as it lives. */
    public final TextStyle createSpeedTween(Bullet2 bullet, float startSpeed, float endSpeed, Rotation angle, int frames, Interpolation path) {
        return createSpeedTween(bullet, startSpeed, endSpeed, angle.getAngle(), frames, path, 0);
    }

    /** Speed grows by acceleration each frame, from 0 up to maxSpeed, along angle; never detaches. */
    public final TextStyle createAccelerate(Bullet2 bullet, float maxSpeed, float acceleration, float angle) {
        Accelerate out = (Accelerate) accelerations.obtain();
        out.target = bullet; out.maxSpeed = maxSpeed; out.acceleration = acceleration; out.angle = angle; out.speed = 0f;
        return out;
    }

    /** Turns the bullet's rotation by degrees over frames, adding only the change of each frame. */
    public final TextStyle createRotateBy(Bullet2 bullet, float degrees, int frames, Interpolation path) {
        RotateBy out = (RotateBy) rotations.obtain();
        out.target = bullet; out.degrees = degrees; out.duration = frames; out.path = path; out.frame = 1; out.last = 0f;
        return out;
    }

    /** Turns the bullet by degreesPerFrame each frame, for frames frames (0: while it lives). */
    public final TextStyle createSpin(Bullet2 bullet, float degreesPerFrame, int frames) {
        Spin out = (Spin) spins.obtain();
        out.target = bullet; out.rate = degreesPerFrame; out.duration = frames; out.frame = 1;
        return out;
    }

    /** Each frame the follower closes factor of its distance to the leader and takes its rotation; once the leader is removed, the follower (a trail's segment) leaves with it. */
    public final TextStyle createFollow(Bullet2 follower, Bullet2 leader, float factor) {
        Follow out = (Follow) follows.obtain();
        out.target = follower; out.leader = leader; out.factor = factor; out.distance = 0;
        leader.acquire();
        return out;
    }

    /** The chains' follow with a whole distance (follow(fairy, previous, 70): "70 apart"): the follower keeps within distance of the leader, as createFollow otherwise. */
    public final TextStyle follow(Bullet2 follower, Bullet2 leader, int distance) {
        Follow out = (Follow) createFollow(follower, leader, 1f);
        out.distance = distance;
        return out;
    }

    /** Runs action once, on the action's first update. */
    // More content names: callback, defer, schedule and run are createCall; createMove, createTurn
    // and createStop (FactoryRegistry.motionBuilder) are createMoveBy, createRotateBy and
    // createHold; fadeFromTo tweens a tint from one color to another; createRampDefault tweens
    // alpha (EffectFactory2).
    public final TextStyle callback(Runnable action) { return createCall(action); }

    public final TextStyle defer(Runnable action) { return createCall(action); }

    public final TextStyle run(Runnable action) { return createCall(action); }

    public final TextStyle schedule(Bullet2 b, Runnable action) { return createCall(action); }

    // effect.sequence's turn(b, margin), the last step of each wave spec (margin is the emitter's
    // delay, 100): from then on the enemy goes once margin beyond any edge, as beginExit gives it.
    public final TextStyle turn(final Bullet2 b, final float margin) { return createCall(() -> b.setCullArea(margin, 15)); }

    public final TimelineEvent createMove(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }

    public final TextStyle createTurn(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }

    public final TextStyle createStop(Bullet2 b) { return createHold(b); }

    public final TextStyle fadeFromTo(TintedActor t, Color from, Color to, int frames, Interpolation path) {
        return sprites.newColorTweenAction(t, from, to, frames, path);
    }

    public final TextStyle createRampDefault(com.symeto.SymeTo.bullet.TransformActor t, float alpha, int frames, Interpolation path) {
        return effects2.createRampDefault(t, alpha, frames, path);
    }

    public final TextStyle createCall(Runnable action) {
        ActionFactory3.RunnableAction out = (ActionFactory3.RunnableAction) stageActions.runnablePool.obtain();
        out.action = action;
        return out;
    }

    /**
     * Moves the bullet by (dx, dy) from where it stands when the move starts, over frames; a
     * loop's pass that hands the same move out again moves it by as much once more.
     */
    public final TimelineEvent createMoveBy(Bullet2 bullet, float dx, float dy, int frames, Interpolation path) {
        MoveBy out = new MoveBy();
        out.target = bullet; out.dx = dx; out.dy = dy; out.duration = Math.max(1, frames); out.path = path;
        return out;
    }

    public static class MoveBy extends TextStyle {
        Bullet2 target; float dx, dy, last; int duration, frame = 1; Interpolation path;

        @Override
        public final void update() {
            // Only the change since the last frame is added, as in MotionFactory.MoveBy.
            float current = path.apply(frame / (float) duration);
            target.position.a += dx * (current - last);
            target.position.b += dy * (current - last);
            last = current;
            if (frame++ == duration) {
                frame = 1;
                last = 0f;
                detach();
            }
        }
    }

    // The content's names for the actions above.
    public final TextStyle accelerate(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle accelerate(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle accelerate(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return createSpeedTween(b, from, to, angle.getAngle(), frames, path, finishFrame); }
    public final TextStyle accelerate(Bullet2 b, float from, float to, int frames, Interpolation path) { return createSpeedTween(b, from, to, AngleCache.ANGLE_90, frames, path); }
    public final TextStyle accelerate(Bullet2 b, float maxSpeed, float acceleration) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    /** The bomb thrower's option shots (mover.create(shot, 0, 30, ANGLE_90, 30, path, 0), mover.create(shot, 600, 2)): accelerate. */
    public final TextStyle create(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle create(Bullet2 b, float maxSpeed, float acceleration) { return accelerate(b, maxSpeed, acceleration); }
    /** The bomb thrower's options turn with no end (jitter.createAt(option, 5, 0), mover.spin(option)): createSpin. */
    public final TextStyle createAt(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle spin(Bullet2 b) { return keepSpinning(b); }
    /** An option's depth step (mover.moveTo(option, GameConstants.DEPTH_NEAR)): setLayer. */
    public final TextStyle moveTo(Bullet2 b, int layer) { return setLayer(b, layer); }
    public final TextStyle accelerate(Bullet2 b, float acceleration, Rotation angle) { return createAccelerate(b, Float.MAX_VALUE, acceleration, angle.getAngle()); }
    public final TextStyle push(Bullet2 b, float acceleration, Rotation angle) { return accelerate(b, acceleration, angle); }
    public final TextStyle boost(Bullet2 b, float maxSpeed, float acceleration) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    public final TextStyle grow(Bullet2 b, float maxSpeed, float acceleration) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    public final TextStyle changeSpeed(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle decelerate(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle decelerateToward(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle speedUp(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle launch(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle launchAt(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle accelerateAt(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle moveAtAngle(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle sweep(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle curve(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle move(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle steer(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle slide(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle sway(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle orbit(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle grow(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle setSpeed(Bullet2 b, float speed, Rotation angle) { return createSpeedTween(b, speed, speed, angle.getAngle(), Integer.MAX_VALUE, Interpolation.a, Integer.MAX_VALUE); }
    public final TextStyle moveForward(Bullet2 b, float speed, Rotation angle) { return setSpeed(b, speed, angle); }
    public final TextStyle rotateBy(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle spin(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle turn(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle rotate(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle follow(Bullet2 follower, Bullet2 leader, float factor) { return createFollow(follower, leader, factor); }
    public final TextStyle trail(Bullet2 follower, Bullet2 leader, float factor) { return createFollow(follower, leader, factor); }
    public final TextStyle then(Bullet2 b, Runnable action) { return createCall(action); }
    public final TextStyle perform(Bullet2 b, Runnable action) { return createCall(action); }
    public final TextStyle callOn(Bullet2 b, Runnable action) { return createCall(action); }
    public final TextStyle runScript(Bullet2 b, Runnable action) { return createCall(action); }
    public final TextStyle call(Runnable action) { return createCall(action); }
    public final TimelineEvent moveBy(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent moveBy(Bullet2 b, Vector2 offset, int frames, Interpolation path) { return createMoveBy(b, offset.a, offset.b, frames, path); }
    /** The bomb thrower's options step by offsets (mover.moveTo(option, PositionOffsets.right140, ...)): moveBy. */
    public final TimelineEvent moveTo(com.symeto.bossattack.BurstPattern option, Vector2 offset, int frames, Interpolation path) { return moveBy(option, offset, frames, path); }
    public final TimelineEvent moveTo(Bullet2 b, float x, float y, int frames, Interpolation path) { return createMoveTo(b, new Vector2(x, y), frames, path); }
    public final TimelineEvent moveToXY(Bullet2 b, float x, float y, int frames, Interpolation path) { return createMoveTo(b, new Vector2(x, y), frames, path); }
    public final TimelineEvent moveToPoint(Bullet2 b, Vector2 point, int frames, Interpolation path) { return createMoveTo(b, point, frames, path); }

    /**
     * Tints the target towards color and back, times times, each flash taking frames frames (half
     * towards, half back), then restores the tint it had on the first update.
     */
    public final TextStyle createFlash(TintedActor target, Color color, Interpolation path, int frames, int times) {
        Flash out = (Flash) flashes.obtain();
        out.target = target; out.color = color; out.path = path; out.duration = Math.max(2, frames); out.times = times;
        out.frame = 1; out.started = false;
        return out;
    }

    /** Tweens the tint's alpha from its value on the first update to alpha over frames. */
    public final TextStyle createAlphaTo(TintedActor target, float alpha, int frames, Interpolation path) {
        AlphaTo out = (AlphaTo) alphaTweens.obtain();
        out.target = target; out.endAlpha = alpha; out.duration = Math.max(1, frames); out.path = path;
        out.frame = 1; out.started = false;
        return out;
    }

    /** Turns the bullet's rotation from its angle on the first update to angle over frames. */
    public final TextStyle createTurnTo(Bullet2 bullet, float angle, int frames, Interpolation path) {
        TurnTo out = (TurnTo) turns.obtain();
        out.target = bullet; out.endAngle = angle; out.duration = Math.max(1, frames); out.path = path;
        out.frame = 1; out.started = false;
        return out;
    }

    // The content's names under actions.moves, motions, transform, paths, control, speed,
    // tweens, visuals and the like: speed tweens, turns, follows, side sways, scale, tint and
    // alpha tweens, flashes and removal.
    public final TextStyle create(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle createMove(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle createSpin(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle change(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle changeWithAngle(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle tween(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle speedTween(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle accelerateAfter(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle delayedSpeedTween(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle glide(Bullet2 b, float from, float to, int frames, Interpolation path) { return accelerate(b, from, to, frames, path); }
    public final TextStyle createMove(Bullet2 b, float acceleration, Rotation angle) { return accelerate(b, acceleration, angle); }
    public final TextStyle curve(Bullet2 b, float acceleration, Rotation angle) { return accelerate(b, acceleration, angle); }
    public final TextStyle move(Bullet2 b, float acceleration, Rotation angle) { return accelerate(b, acceleration, angle); }
    public final TextStyle steer(Bullet2 b, float acceleration, Rotation angle) { return accelerate(b, acceleration, angle); }
    public final TextStyle create(Bullet2 follower, Bullet2 leader, float factor) { return createFollow(follower, leader, factor); }
    public final TextStyle createRotation(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle createTimed(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle drift(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle spinFor(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle spin(Bullet2 b, float degreesPerFrame) { return createSpin(b, degreesPerFrame, 0); }
    public final TextStyle create(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle createMove(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle createSpin(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle rotate(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle spin(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle turnTo(Bullet2 b, float angle, int frames, Interpolation path) { return createTurnTo(b, angle, frames, path); }
    public final TimelineEvent swayLeft(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, -distance, 0f, frames, path); }
    public final TimelineEvent swayRight(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, distance, 0f, frames, path); }
    public final TimelineEvent sweepLeft(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, -distance, 0f, frames, path); }
    public final TimelineEvent sweepRight(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, distance, 0f, frames, path); }
    public final TimelineEvent offsetTo(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    public final com.symeto.SymeTo.l.style.CircleStyle remove(Bullet2 b) { return tasks.spawnBullet(b); }
    public final com.symeto.SymeTo.l.style.CircleStyle destroy(Bullet2 b) { return tasks.spawnBullet(b); }
    public final TextStyle scaleTo(TintedActor t, float scale, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, scale, frames, path); }
    /** The drawn size (width and height) eases to width by height, or to size across, over frames (resizeTo). */
    public final TextStyle scaleTo(TintedActor t, float width, float height, int frames, Interpolation path) { return resizeTo((com.symeto.SymeTo.bullet.TransformActor) t, width, height, frames, path); }
    public final TextStyle sizeTo(TintedActor t, float width, float height, int frames, Interpolation path) { return resizeTo((com.symeto.SymeTo.bullet.TransformActor) t, width, height, frames, path); }
    public final TextStyle resizeTo(TintedActor t, float size, int frames, Interpolation path) { return resizeTo((com.symeto.SymeTo.bullet.TransformActor) t, size, size, frames, path); }
    public final TextStyle tintTo(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle colorTo(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle colorTo(TintedActor t, float r, float g, float b, int frames, Interpolation path) { return sprites.newColorFadeAction(t, new Color(r, g, b, 1f), frames, path); }
    public final TextStyle flash(TintedActor t, Color color, Interpolation path, int frames, int times) { return createFlash(t, color, path, frames, times); }
    public final TextStyle flashColor(TintedActor t, Color color, Interpolation path, int frames, int times) { return createFlash(t, color, path, frames, times); }
    public final TextStyle tint(TintedActor t, Color color, Interpolation path, int frames, int times) { return createFlash(t, color, path, frames, times); }
    public final TextStyle alphaTo(TintedActor t, float alpha, int frames, Interpolation path) { return createAlphaTo(t, alpha, frames, path); }
    public final TextStyle fadeTo(TintedActor t, float alpha, int frames, Interpolation path) { return createAlphaTo(t, alpha, frames, path); }
    public final TextStyle fadeIn(TintedActor t, float unused, int frames, Interpolation path) { return createAlphaTo(t, 1f, frames, path); }
    public final TextStyle pulse(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle accelerateOver(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle accelerateAndHold(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle glowTo(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle toColor(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle fade(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle to(TintedActor t, float scale, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, scale, frames, path); }
    public final TimelineEvent shift(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent moveByOffset(Bullet2 b, Vector2 offset, int frames, Interpolation path) { return createMoveBy(b, offset.a, offset.b, frames, path); }
    public final TimelineEvent glideTo(Bullet2 b, Vector2 point, int frames, Interpolation path) { return createMoveTo(b, point, frames, path); }
    public final com.symeto.SymeTo.l.style.CircleStyle despawn(Bullet2 b) { return tasks.spawnBullet(b); }

    /** Turns the bullet to face the way it moved on the last update, every update until it is removed. */
    public final TextStyle createAlignToVelocity(Bullet2 bullet) {
        AlignToVelocity a = aligns.obtain();
        a.target = bullet;
        return a;
    }

    /** Zeroes the bullet's velocity once: it holds still until another action moves it. */
    public final TextStyle createHold(Bullet2 bullet) {
        Hold a = holds.obtain();
        a.target = bullet;
        return a;
    }

    /** Sends the bullet off the field: it speeds up along its last direction of travel (up when still) until removed. */
    public final TextStyle createLeave(Bullet2 bullet) {
        Leave a = leaves.obtain();
        a.target = bullet;
        a.started = false;
        return a;
    }

    /** Keeps the bullet's facing at what it is on the first update, until the bullet is removed. */
    public final TextStyle createLockFacing(Bullet2 bullet) {
        LockFacing a = facingLocks.obtain();
        a.target = bullet;
        a.started = false;
        return a;
    }

    // The content's names for the four above: alignToVelocity and track; hold, halt, stop and still;
    // leave and exit; lockFacing.
    /**
     * The boss parts' name (boss/spell's carriers, spinners and sparks, spell3's orbs) for the step
     * put on a node that holds shots: the node is taken off once its children are all gone.
     */
    public final TextStyle alignToVelocity(Bullet2 b) { return taskActions.removeWhenChildrenDone(b); }
    public final TextStyle track(Bullet2 b) { return createAlignToVelocity(b); }
    public final TextStyle hold(Bullet2 b) { return createHold(b); }
    public final TextStyle halt(Bullet2 b) { return createHold(b); }
    public final TextStyle stop(Bullet2 b) { return createHold(b); }
    /** The same hold for a transformable entity (the enemies and bosses are Bullet2s). */
    public final TextStyle stop(com.symeto.SymeTo.entities.Transformable t) { return createHold((Bullet2) t); }
    public final TextStyle stop(com.symeto.SymeTo.entities.enemies.Enemy e) { return createHold(e); }
    public final TextStyle still(Bullet2 b) { return createHold(b); }
    public final TextStyle leave(Bullet2 b) { return createLeave(b); }
    /** tasks.motion.leave((Controllable) this): the steered enemy is a bullet (PatternEnemy). */
    public final TextStyle leave(com.symeto.SymeTo.enemy.Controllable c) { return createLeave((Bullet2) c); }
    /** Picks the Bullet2 form for pattern enemies, which are both. */
    public final TextStyle leave(com.symeto.SymeTo.enemy.attack.PatternEnemy pe) { return createLeave(pe); }
    public final TextStyle exit(Bullet2 b) { return createLeave(b); }
    public final TextStyle lockFacing(Bullet2 b) { return createLockFacing(b); }
    // More content names: execute runs an action once; turn with a path turns by degrees;
    // shake, start and shakeScreen shake the stage's camera (ActionFactory3's shake); homeOn sends
    // the bullet at a steady speed toward where the target stands when the action is made.
    /** Lays out the owner's script steps once in a sequence of their own (attack/pattern's spells: rings 3 frames apart). */
    public final TextStyle execute(com.symeto.SymeTo.bullet.TransformActor owner, Runnable action) { return taskActions.fork(owner, action); }
    public final TextStyle turn(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle create(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int duration) { return stageActions.shake(stage, amplitude, duration); }
    public final TextStyle start(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int duration) { return stageActions.shake(stage, amplitude, duration); }
    public final TextStyle shakeScreen(com.symeto.SymeTo.debug.GameStage stage, float amplitude, int duration) { return stageActions.shake(stage, amplitude, duration); }
    public final TextStyle homeOn(Bullet2 b, com.symeto.SymeTo.enemy.attack.PlayerShip target, float speed) {
        float toward = (float) Math.toDegrees(Math.atan2(target.position.b - b.position.b, target.position.a - b.position.a));
        return createSpeedTween(b, speed, speed, toward - b.rotation.getAngle(), Integer.MAX_VALUE, Interpolation.a, Integer.MAX_VALUE);
    }

    public static class AlignToVelocity extends TextStyle {
        Bullet2 target;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            // localVelocity is the position change over the last update; a still bullet keeps its facing.
            float dx = target.localVelocity.a, dy = target.localVelocity.b;
            if (dx != 0f || dy != 0f) target.setRotationFromDegrees((float) Math.toDegrees(Math.atan2(dy, dx)));
        }
    }

    public static class Hold extends TextStyle {
        Bullet2 target;

        @Override
        public final void update() {
            target.velocity.a = 0f; target.velocity.b = 0f;
            target.localVelocity.a = 0f; target.localVelocity.b = 0f;
            detach();
        }
    }

    public static class Leave extends TextStyle {
        Bullet2 target; float angle, speed; boolean started;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            if (!started) {
                float dx = target.localVelocity.a, dy = target.localVelocity.b;
                angle = dx != 0f || dy != 0f ? (float) Math.atan2(dy, dx) : (float) (Math.PI / 2);
                speed = (float) Math.sqrt(dx * dx + dy * dy);
                started = true;
                // From then on it goes once 100 beyond any edge, as beginExit gives it.
                target.setCullArea(100.0F, 15);
            }
            // The bullet keeps speeding up until the stage culls it off the field.
            speed += 0.2f;
            target.position.a += speed * (float) Math.cos(angle);
            target.position.b += speed * (float) Math.sin(angle);
        }
    }

    public static class LockFacing extends TextStyle {
        Bullet2 target; float angle; boolean started;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            if (!started) { angle = target.rotation.getAngle(); started = true; }
            target.rotation.setAngle(angle);
        }
    }

    public static class SpeedTween extends TextStyle {
        Bullet2 target; Interpolation path; float startSpeed, endSpeed, angle; int duration, finalFrame, frame;
        /** The angle is the field's own (moveCurved), not added to the bullet's rotation. */
        boolean fixed;

        @Override
        public final void update() {
            // The direction is read every frame, so a turn made by another action bends the path.
            float speed = path.apply(startSpeed, endSpeed, Math.min(1f, frame / (float) duration));
            double rad = Math.toRadians((fixed ? 0f : target.rotation.getAngle()) + angle);
            target.position.a += speed * (float) Math.cos(rad);
            target.position.b += speed * (float) Math.sin(rad);
            if (frame == finalFrame) detach();
            frame++;
        }
    }

    public static class Accelerate extends TextStyle {
        Bullet2 target; float maxSpeed, acceleration, angle, speed;

        @Override
        public final void update() {
            speed = Math.min(maxSpeed, speed + acceleration);
            double rad = Math.toRadians(target.rotation.getAngle() + angle);
            target.position.a += speed * (float) Math.cos(rad);
            target.position.b += speed * (float) Math.sin(rad);
        }
    }

    public static class RotateBy extends TextStyle {
        Bullet2 target; Interpolation path; float degrees, last; int duration, frame;

        @Override
        public final void update() {
            // Only the change since the last frame is added, as in MotionFactory.MoveBy.
            float current = path.apply(0f, degrees, frame / (float) duration);
            target.rotation.rotate(current - last);
            last = current;
            if (frame == duration) detach();
            frame++;
        }
    }

    public static class Spin extends TextStyle {
        Bullet2 target; float rate; int duration, frame;

        @Override
        public final void update() {
            target.rotation.rotate(rate);
            if (frame == duration) detach();
            frame++;
        }
    }

    /**
     * Each frame the follower closes factor of the gap to its leader and takes its rotation; a
     * trail goes with its leader, so it is taken off the field when the leader is.
     */
    public static class Follow extends TextStyle {
        Bullet2 target, leader;
        float factor, distance;

        @Override
        public final void update() {
            if (leader.isRemoved()) { detach(); target.stage.spawner2.remove(target); return; }
            float dx = leader.position.a - target.position.a, dy = leader.position.b - target.position.b;
            // With a distance, only the gap beyond it is closed.
            float gap = (float) Math.sqrt(dx * dx + dy * dy);
            float closed = distance > 0 ? (gap > distance ? 1f - distance / gap : 0f) : factor;
            target.position.a += dx * closed;
            target.position.b += dy * closed;
            target.rotation.setFrom(leader.rotation);
        }

        /** Gives back the reference on the leader taken in createFollow. */
        @Override
        public void reset3() { leader.release(); super.reset3(); }
    }

    public static class Flash extends TextStyle {
        TintedActor target; Color color; Interpolation path; int duration, times, frame; boolean started;
        float r, g, b, a;

        @Override
        public final void update() {
            if (!started) {
                Color c = target.getColor();
                r = c.J; g = c.K; b = c.L; a = c.M;
                started = true;
            }
            // Within each flash the weight rises to 1 at its middle and falls back to 0 at its end.
            int half = duration / 2, step = (frame - 1) % duration + 1;
            float w = path.apply(step <= half ? step / (float) half : (duration - step) / (float) (duration - half));
            target.setBounds(r + (color.J - r) * w, g + (color.K - g) * w, b + (color.L - b) * w, a + (color.M - a) * w);
            if (frame >= duration * times) { target.setBounds(r, g, b, a); detach(); }
            frame++;
        }
    }

    public static class AlphaTo extends TextStyle {
        TintedActor target; Interpolation path; float startAlpha, endAlpha; int duration, frame; boolean started;

        @Override
        public final void update() {
            Color c = target.getColor();
            if (!started) { startAlpha = c.M; started = true; }
            target.setBounds(c.J, c.K, c.L, path.apply(startAlpha, endAlpha, frame / (float) duration));
            if (frame == duration) detach();
            frame++;
        }
    }

    public static class TurnTo extends TextStyle {
        Bullet2 target; Interpolation path; float startAngle, endAngle; int duration, frame; boolean started;

        @Override
        public final void update() {
            if (!started) { startAngle = target.rotation.getAngle(); started = true; }
            target.rotation.setAngle(path.apply(startAngle, endAngle, frame / (float) duration));
            if (frame == duration) detach();
            frame++;
        }
    }

    // Set by ActionFactory2: the per-frame tasks (onFrame, waitFor).
    TaskActions taskActions;
    private final ReflectActorPool<ShakeBy> shakes;
    private final ReflectActorPool<SwayTo> sways;
    private final ReflectActorPool<MoveThenFlag> arrivals;
    private final ReflectActorPool<ValueTween> values;
    private final ReflectActorPool<Until> watches;

    // More content names. Visibility, layer and facing are set once (a pooled call); appear,
    // enter, vanish and fadeOut are 30-frame alpha tweens; cruise and setVelocity keep the bullet
    // going straight ahead at speed; approach and retreat move toward or away from a bullet;
    // spinTo moves by an offset; onFrame runs a Runnable every frame while the owner lives, waitFor
    // loops a scheduler on its owner.
    private TextStyle set(Runnable r) { return createCall(r); }
    public final TextStyle setVisible(final com.symeto.SymeTo.bullet.TransformActor t, final boolean visible) { return set(() -> t.setVisible(visible)); }
    public final TextStyle hide(com.symeto.SymeTo.bullet.TransformActor t) { return setVisible(t, false); }
    public final TextStyle show(com.symeto.SymeTo.bullet.TransformActor t) { return setVisible(t, true); }
    public final TextStyle setLayer(final Bullet2 b, final int layer) { return set(() -> b.layer = layer); }
    public final TextStyle setDepth(Bullet2 b, int layer) { return setLayer(b, layer); }
    /** Faces the direction, once (alignTo, clampTo). */
    public final TextStyle alignTo(final com.symeto.SymeTo.bullet.TransformActor t, final com.symeto.SymeTo.direction.Direction direction) { return set(() -> t.setDirection(direction)); }
    public final TextStyle clampTo(com.symeto.SymeTo.bullet.TransformActor t, com.symeto.SymeTo.direction.Direction direction) { return alignTo(t, direction); }
    /** Switches the sprite to the given animation mode, once. */
    public final TextStyle animate(final com.symeto.SymeTo.bullet.TransformActor t, final int mode) { return set(() -> t.setMode(mode)); }
    /** Turns to face the target, once. */
    public final TextStyle lookAt(final com.symeto.SymeTo.bullet.TransformActor t, final Bullet2 target) {
        return set(() -> t.setDirectionFromAngle((float) Math.toDegrees(Math.atan2(
                target.worldPosition.b - t.worldPosition.b, target.worldPosition.a - t.worldPosition.a))));
    }
    public final TextStyle fadeAlpha(Bullet2 b, float alpha, int frames, Interpolation path) { return createAlphaTo((TintedActor) b, alpha, frames, path); }
    public final TextStyle appear(TintedActor t) { return createAlphaTo(t, 1f, 30, Interpolation.a); }
    public final TextStyle enter(TintedActor t) { return appear(t); }
    public final TextStyle vanish(TintedActor t) { return createAlphaTo(t, 0f, 30, Interpolation.a); }
    public final TextStyle fadeOut(TintedActor t) { return vanish(t); }
    /** Fades the bullet out as fadeOut; one that draws no tint is removed (fades.out(bullet)). */
    public final TextStyle out(Bullet2 b) { return b instanceof TintedActor ? fadeOut((TintedActor) b) : vanish(b); }

    /** action is held until flag is raised, then runs on each update (actions.guard(motion, flag)). */
    public final TextStyle guard(TextStyle action, com.symeto.SymeTo.Utils.conditions.Condition flag) {
        Guard out = new Guard();
        out.action = action; out.flag = flag;
        return out;
    }

    /** As guard (motions.guarded(motion, notPressed)). */
    public final TextStyle guarded(TextStyle action, com.symeto.SymeTo.Utils.conditions.Condition condition) { return guard(action, condition); }

    /** Every update the bullet stands at fraction of the way from one bullet to the other (motions.lerpBetween(shot, from, to, 0.5f)). */
    public final TextStyle lerpBetween(Bullet2 b, Bullet2 from, Bullet2 to, float fraction) {
        MotionFactory.LerpBetween out = new MotionFactory.LerpBetween();
        out.target = b; out.from = from; out.to = to; out.fraction = fraction;
        return out;
    }

    public static class Guard extends TextStyle {
        TextStyle action; com.symeto.SymeTo.Utils.conditions.Condition flag; boolean open;

        @Override
        public final void update() {
            if (!open) open = flag.test();
            if (open) action.update();
        }
    }
    /** Swells the sprite to twice its size over 20 frames. */
    public final TextStyle burst(TintedActor t) { return sprites.newFloatInterpAction(t, 2f, 20, Interpolation.a); }
    /** The drawn size eases to width by height over frames (a follower's scales.scale, after its advance(0)): resizeTo. */
    public final TextStyle scale(TintedActor t, float width, float height, int frames, Interpolation path) { return resizeTo((com.symeto.SymeTo.bullet.TransformActor) t, width, height, frames, path); }
    /** Scale eases to width over frames (the ring's burst, the line's width). */
    public final TextStyle createBurst(TintedActor t, float width, float height, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, width, Math.max(frames, 1), path); }
    public final TextStyle widthTo(TintedActor t, float width, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, width, frames, path); }
    /** After a burst the bullet faces the way it flies. */
    public final TextStyle createFollowUp(Bullet2 b) { return createAlignToVelocity(b); }
    /** Keeps flying straight: the facing is locked. */
    public final TextStyle straight(Bullet2 b) { return createLockFacing(b); }
    public final TextStyle cruise(Bullet2 b, float speed) { return createSpeedTween(b, speed, speed, 90f, Integer.MAX_VALUE, Interpolation.a, Integer.MAX_VALUE); }
    public final TextStyle setVelocity(Bullet2 b, float speed) { return cruise(b, speed); }
    public final TextStyle setSpeed(Bullet2 b, float speed) { return cruise(b, speed); }
    /** Moves distance toward target over frames, from where the bullet stands now. */
    public final TimelineEvent approach(Bullet2 b, float distance, Bullet2 target, int frames, Interpolation path) {
        float dx = target.position.a - b.position.a, dy = target.position.b - b.position.b;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        if (length == 0f) return createMoveBy(b, 0f, 0f, frames, path);
        return createMoveBy(b, dx / length * distance, dy / length * distance, frames, path);
    }
    public final TimelineEvent retreat(Bullet2 b, float distance, Bullet2 target, int frames, Interpolation path) { return approach(b, -distance, target, frames, path); }
    /** Moves by offset over frames. */
    public final TimelineEvent spinTo(Bullet2 b, Vector2 offset, int frames, Interpolation path) { return createMoveBy(b, offset.a, offset.b, frames, path); }
    /**
     * The wave specs' speed change (effect.sequence): from speed to endSpeed at angle over frames,
     * then on at endSpeed. The stages give the angle on the field (an entry from the top at 270
     * comes down, one from the left at 0 goes right), whichever way the enemy faces.
     */
    public final TextStyle moveCurved(Bullet2 b, float speed, float endSpeed, float angle, int frames, Interpolation path) {
        SpeedTween out = (SpeedTween) createSpeedTween(b, speed, endSpeed, angle, frames, path, 0);
        out.fixed = true;
        return out;
    }
    /**
     * The wave specs' descent (effect.sequence's buildTimedShot, the planetary stage's
     * descend(wait, mirrored, distance)): after its wait the enemy comes down by distance into
     * the field over 100 frames and stays there.
     */
    public final TimelineEvent turn(com.symeto.SymeTo.enemy.attack.PatternEnemy e, float distance) { return createMoveBy(e, 0f, -distance, 100, Interpolation.f); }
    public final TextStyle onFrame(Bullet2 owner, Runnable action) { return taskActions.everyFrame(owner, action); }
    public final TextStyle waitFor(Bullet2 owner, Runnable scheduler) { return taskActions.run(owner, scheduler); }
    public final com.symeto.SymeTo.l.style.CircleStyle spawn(Bullet2 b) { return tasks.spawnOnce(b); }

    // More content names for the speed tweens (speedCurve, speedTweenDelayed, moveEased, aimed),
    // colour steps (blendTo, blink) and facing (rotateTo faces the flight, resetRotation sets
    // rotation 0, build turns to an angle, followTarget follows a bullet).
    public final TextStyle speedCurve(Bullet2 b, float from, float to, int frames, Interpolation path, int finishFrame) { return createSpeedTween(b, from, to, 90f, frames, path, finishFrame); }
    public final TextStyle speedTweenDelayed(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    // More content names: exitToward leaves the field along the current course; release lets the
    // bullet go from the parent that holds it, where it stands; turnBy, jumpTo move by an offset or to a point; speedTo, homeEased,
    // ramp and moveStraight are speed tweens; motion follows a leader; createAlpha and scaleIn
    // ease alpha and scale; resetMotion and clearVelocity stop the bullet; finish and kill take
    // it off; setEnabled switches a managed entity on or off; wobble wobbles the scale.
    public final TextStyle exitToward(Bullet2 b, com.symeto.SymeTo.direction.Direction direction) { return createLeave(b); }
    public final TextStyle release(final Bullet2 b) { return set(() -> b.detachFromParent()); }
    public final TimelineEvent turnBy(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent jumpTo(Bullet2 b, Vector2 point) { return createMoveTo(b, point, 1, Interpolation.a); }
    public final TextStyle speedTo(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle homeEased(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle ramp(Bullet2 b, float from, float to, int frames, Interpolation path) { return accelerate(b, from, to, frames, path); }
    public final TextStyle moveStraight(Bullet2 b, float speed, Rotation angle) { return setSpeed(b, speed, angle); }
    public final TextStyle motion(Bullet2 follower, Bullet2 leader, float factor) { return createFollow(follower, leader, factor); }
    public final TextStyle createAlpha(TintedActor t, float alpha, int frames, Interpolation path) { return createAlphaTo(t, alpha, frames, path); }
    public final TextStyle scaleIn(TintedActor t, float scale, int frames) { return sprites.newFloatInterpAction(t, scale, Math.max(1, frames), Interpolation.a); }
    public final TextStyle resetMotion(Bullet2 b) { return createHold(b); }
    public final TextStyle clearVelocity(Bullet2 b) { return createHold(b); }
    public final com.symeto.SymeTo.l.style.CircleStyle finish(Bullet2 b) { return tasks.despawn(b); }
    public final com.symeto.SymeTo.l.style.CircleStyle kill(Bullet2 b) { return tasks.kill(b); }
    public final TextStyle setEnabled(final com.symeto.SymeTo.bullet.entity.ManagedEntity e, final boolean enabled) { return createCall(() -> e.enabled = enabled); }
    public final TextStyle wobble(TintedActor t, float amplitude, int speed) { return sprites.newWobbleAction(t, amplitude, speed); }

    // sway and movements: left/driftLeft and right/driftRight move by distance sideways, stop and
    // hover hold the bullet where it is.
    public final TimelineEvent left(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, -distance, 0f, frames, path); }
    public final TimelineEvent right(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, distance, 0f, frames, path); }
    public final TimelineEvent driftLeft(Bullet2 b, float distance, int frames, Interpolation path) { return left(b, distance, frames, path); }
    public final TimelineEvent driftRight(Bullet2 b, float distance, int frames, Interpolation path) { return right(b, distance, frames, path); }
    public final TextStyle hover(Bullet2 b) { return createHold(b); }

    /** outline.tween: the tint eases to color over frames. */
    public final TextStyle tween(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    /** basics.repeat: loops the script on owner. */
    public final TextStyle repeat(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }

    /** Runs a spell task (a Runnable) once. */
    public final TextStyle create(Runnable task) { return createCall(task); }
    /** Slides the bullet to target over frames. */
    public final TimelineEvent slide(Bullet2 b, Vector2 target, int frames, Interpolation path) { return createMoveTo(b, target, frames, path); }
    /** Moves the bullet by offset over frames. */
    public final TimelineEvent create(Bullet2 b, Vector2 offset, int frames, Interpolation path) { return createMoveBy(b, offset.a, offset.b, frames, path); }
    public final TextStyle easeSpeed(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle moveEased(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle aimed(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle blendTo(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle blink(TintedActor t, Color color, Interpolation path, int frames, int times) { return createFlash(t, color, path, frames, times); }
    public final TextStyle rotateTo(Bullet2 b) { return createAlignToVelocity(b); }
    public final TextStyle resetRotation(final Bullet2 b) { return createCall(() -> b.setRotationFromDegrees(0f)); }
    public final TextStyle build(Bullet2 b, float angle, int frames, Interpolation path) { return createTurnTo(b, angle, frames, path); }
    public final TextStyle followTarget(Bullet2 follower, Bullet2 target) { return createFollow(follower, target, 1f); }

    /**
     * Moves the bullet to target over frames and sets arrived when it gets there (the move the
     * spell scripts queue before waiting on the flag).
     */
    public final TextStyle moveThenFlag(Bullet2 b, Vector2 target, int frames, Interpolation path, com.symeto.SymeTo.Utils.BooleanState arrived) {
        MoveThenFlag out = arrivals.obtain();
        out.move = createMoveTo(b, target, Math.max(1, frames), path); out.duration = Math.max(1, frames); out.frame = 1; out.arrived = arrived;
        return out;
    }
    public final TextStyle create(Bullet2 b, Vector2 target, float frames, Interpolation path, com.symeto.SymeTo.Utils.BooleanState arrived) {
        return moveThenFlag(b, target, (int) frames, path, arrived);
    }
    /** To a point of the generator, frames long give or take variance, offset higher. */
    public final TextStyle create(Bullet2 b, com.symeto.SymeTo.geometry.PointGenerator points, float frames, float offset, float variance, Interpolation path, com.symeto.SymeTo.Utils.BooleanState arrived) {
        Vector2 target = points.generate(random, true);
        target.b += offset;
        return moveThenFlag(b, target, (int) (frames + random.nextFloat(-variance, variance)), path, arrived);
    }
    public final TextStyle create(Bullet2 b, com.symeto.SymeTo.geometry.PointGenerator points, float frames, float variance, Interpolation path, com.symeto.SymeTo.Utils.BooleanState arrived) {
        return create(b, points, frames, 0f, variance, path, arrived);
    }
    /** Turns the bullet to the rotation's angle at once. */
    public final TextStyle create(Bullet2 b, Rotation rotation) { return createTurnTo(b, rotation.getAngle(), 1, Interpolation.a); }

    public static class MoveThenFlag extends TextStyle {
        TimelineEvent move; int duration, frame; com.symeto.SymeTo.Utils.BooleanState arrived;

        @Override
        public final void update() {
            move.update();
            if (frame >= duration) { arrived.setEnabled(true); detach(); return; }
            frame++;
        }

        @Override
        public final void recycle() {
            if (move != null) { move.reset(); move = null; }
            super.recycle();
        }
    }

    /** A motion preset for a phase of a move: at the start the bullet faces its flight, at the end its facing is locked. */
    public final TextStyle createPresetMotion(Bullet2 b, int phase) {
        return phase == com.symeto.GameConstants.PHASE_START ? createAlignToVelocity(b) : createLockFacing(b);
    }

    /** The sprite's sway eases to amplitude over frames and takes period at once. */
    public final TextStyle swayTo(com.symeto.SymeTo.bullet.Bullet b, float amplitude, float period, int frames, Interpolation path) {
        SwayTo out = sways.obtain();
        out.target = b; out.amplitude = amplitude; out.period = period; out.duration = frames; out.path = path; out.frame = 1; out.started = false;
        return out;
    }

    public static class SwayTo extends TextStyle {
        com.symeto.SymeTo.bullet.Bullet target; float amplitude, period, start; int duration, frame; Interpolation path; boolean started;

        @Override
        public final void update() {
            if (!started) { start = target.getSwayAmplitude(); started = true; }
            target.setSway(path.apply(start, amplitude, Math.min(1f, frame / (float) Math.max(duration, 1))), period);
            if (frame >= duration) { detach(); return; }
            frame++;
        }
    }

    /** Shakes the bullet around where it stands by up to amplitude, for frames frames. */
    public final TextStyle shake(Bullet2 b, float amplitude, int frames) {
        ShakeBy out = shakes.obtain();
        out.target = b; out.amplitude = amplitude; out.duration = frames; out.frame = 1; out.dx = 0f; out.dy = 0f; out.random = random;
        return out;
    }

    public static class ShakeBy extends TextStyle {
        Bullet2 target; float amplitude, dx, dy; int duration, frame; RandomSource random;

        @Override
        public final void update() {
            // The last offset is taken back before a new one is put on, so the bullet ends where it began.
            target.position.a -= dx; target.position.b -= dy;
            if (frame > duration || target.isRemoved()) { detach(); return; }
            dx = random.nextFloat(-amplitude, amplitude); dy = random.nextFloat(-amplitude, amplitude);
            target.position.a += dx; target.position.b += dy;
            frame++;
        }
    }

    // ---- Names the content calls on this factory (motion, speed, visual and control steps) ----

    /** A float of a target, read at the first update and then written by a tween. */
    public interface Channel { float get(); void set(float value); }

    /** Eases a channel from its value at the first update to `to` over frames frames. */
    final TextStyle tweenValue(Channel channel, float to, int frames, Interpolation path) {
        ValueTween out = values.obtain();
        out.channel = channel; out.to = to; out.duration = Math.max(1, frames); out.path = path; out.frame = 1; out.started = false;
        return out;
    }

    public static class ValueTween extends TextStyle {
        Channel channel; float from, to; int duration, frame; Interpolation path; boolean started;

        @Override
        public final void update() {
            if (!started) { from = channel.get(); started = true; }
            channel.set(path.apply(from, to, Math.min(1f, frame / (float) duration)));
            if (frame >= duration) { detach(); return; }
            frame++;
        }

        @Override
        public final void recycle() { channel = null; super.recycle(); }
    }

    /**
     * Runs inner (if any) every frame until stop holds or limit frames (if above 0) have passed,
     * then runs then (if any) and ends.
     */
    final TextStyle until(TimelineEvent inner, com.symeto.SymeTo.Utils.conditions.Condition stop, int limit, Runnable then) {
        Until out = watches.obtain();
        out.inner = inner; out.stop = stop; out.limit = limit; out.then = then; out.frame = 0;
        return out;
    }

    public static class Until extends TextStyle {
        TimelineEvent inner; com.symeto.SymeTo.Utils.conditions.Condition stop; Runnable then; int limit, frame;

        @Override
        public final void update() {
            if (stop.test() || (limit > 0 && frame >= limit)) {
                if (then != null) then.run();
                detach();
                return;
            }
            if (inner != null) inner.update();
            frame++;
        }

        @Override
        public final void recycle() {
            if (inner != null) { inner.reset(); inner = null; }
            stop = null; then = null;
            super.recycle();
        }
    }

    private static float angleTo(Bullet2 from, Vector2 to) {
        return (float) Math.toDegrees(Math.atan2(to.b - from.position.b, to.a - from.position.a));
    }

    /** Moves by distance along angle (degrees) over frames. */
    private TimelineEvent moveAlong(Bullet2 b, float distance, float angle, int frames, Interpolation path) {
        double r = Math.toRadians(angle);
        return createMoveBy(b, distance * (float) Math.cos(r), distance * (float) Math.sin(r), frames, path);
    }

    // Conditions: the step runs until a flag or a condition holds.
    public final TextStyle until(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag) { return until(step, flag, 0, null); }
    public final TextStyle untilSet(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag) { return until(step, flag, 0, null); }
    public final TextStyle untilFlag(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag) { return until(step, flag, 0, null); }
    public final TextStyle stopOn(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return until(step, flag, limit, null); }
    public final TextStyle when(TimelineEvent step, com.symeto.SymeTo.Utils.conditions.Condition condition) { return until(step, condition, 0, null); }
    /** Waits until the owner's spawned children are all gone. */
    public final TextStyle awaitTasks(final Bullet2 owner) {
        return until(null, new com.symeto.SymeTo.Utils.conditions.Condition() { public boolean test() { return owner.allChildrenDeleted(); } }, 0, null);
    }
    /** Runs action once the bullet has travelled distance from where it stood at the first frame. */
    public final TextStyle onTravel(final Bullet2 b, final float distance, float unused, Runnable action, int limit) {
        final Vector2 start = new Vector2(b.position.a, b.position.b);
        return until(null, new com.symeto.SymeTo.Utils.conditions.Condition() {
            boolean started;
            public boolean test() {
                if (!started) { start.a = b.position.a; start.b = b.position.b; started = true; }
                float dx = b.position.a - start.a, dy = b.position.b - start.b;
                return dx * dx + dy * dy >= distance * distance;
            }
        }, limit, action);
    }
    /** Runs the task on the bullet once the target is within range of it. */
    public final TextStyle triggerWithin(final Bullet2 b, final com.symeto.SymeTo.bullet.tasks.PooledTask task, final float range) {
        return until(null, new com.symeto.SymeTo.Utils.conditions.Condition() {
            public boolean test() {
                Bullet2 p = b.stage == null ? null : b.stage.player;
                if (p == null) return false;
                float dx = p.position.a - b.position.a, dy = p.position.b - b.position.b;
                return dx * dx + dy * dy <= range * range;
            }
        }, 0, () -> b.addAction(taskActions.runTask(b, task)));
    }
    /**
     * Hands the bullet to the updater every frame when repeat is set (a watch, a push), else once
     * when the step is reached (an arm or shooter joins its set, OnFinish), as onArrive.
     */
    public final TextStyle onUpdate(final Bullet2 b, final com.symeto.SymeTo.Utils.Updater updater, boolean repeat) { return repeat ? taskActions.everyFrame(b, () -> updater.update(b)) : onArrive(b, updater, false); }
    public final TextStyle invoke(Bullet2 b, com.symeto.SymeTo.Utils.Updater updater, boolean unused) { return onUpdate(b, updater, unused); }
    public final TextStyle attachUpdater(Bullet2 b, com.symeto.SymeTo.Utils.Updater updater, boolean unused) { return onUpdate(b, updater, unused); }

    // Control: one-shot steps and scripts.
    public final TextStyle runOnce(Bullet2 owner, Runnable action) { return createCall(action); }
    public final TextStyle runLoop(Bullet2 owner, Runnable script) { return taskActions.run(owner, script); }
    public final TextStyle runTimer(Bullet2 owner, Runnable scheduler) { return taskActions.everyFrame(owner, scheduler); }
    public final TextStyle thenRun(Bullet2 owner, Runnable action) { return createCall(action); }
    public final TextStyle group(Runnable script) { return createCall(script); }
    public final TextStyle script(Bullet2 owner, Runnable script) { return taskActions.fork(owner, script); }
    public final TextStyle keepAlive(final Bullet2 b) { return set(() -> b.setCullArea(10000f, b.cullMode)); }
    public final TextStyle trackOwner(final Bullet2 b) { return set(() -> b.followsParent = true); }
    public final TextStyle anchor(Bullet2 b) { return trackOwner(b); }
    public final TextStyle attach(Bullet2 b) { return trackOwner(b); }
    public final TextStyle attachTo(final Bullet2 b, final Bullet2 parent) { return set(() -> b.attachTo(parent)); }
    public final TextStyle unfollow(final Bullet2 b, Bullet2 leader) { return set(() -> { b.followsParent = false; b.removeEventsOfType(Follow.class); }); }
    public final TextStyle clearTarget(Bullet2 b) { return unfollow(b, null); }
    public final TextStyle anchorTo(final Bullet2 b, final Vector2 point) { return set(() -> b.setPosition(point)); }
    public final TimelineEvent createEffect(Bullet2 b, com.symeto.SymeTo.bullet.tasks.PooledTask task) { return taskActions.runTask(b, task); }
    public final TimelineEvent emitAlong(Bullet2 b, com.symeto.SymeTo.bullet.tasks.PooledTask task, float interval) { return taskActions.attach(b, task, Math.max(1, (int) interval)); }
    public final TimelineEvent repeatEvery(Bullet2 b, com.symeto.SymeTo.bullet.tasks.PooledItem item, float interval) { return taskActions.repeat(item, Math.max(1, (int) interval), 0); }
    public final TimelineEvent emitTrail(Bullet2 b, com.symeto.SymeTo.bullet.tasks.PooledItem item, float interval, int count) { return taskActions.repeat(item, Math.max(1, (int) interval), count); }
    public final TextStyle explode(Bullet2 b) { return createLeave(b); }

    // Speed steps.
    public final TextStyle accelerateTo(Bullet2 b, float speed, Rotation angle, Interpolation path) { return createSpeedTween(b, 0f, speed, angle, 30, path); }
    public final TextStyle changeSpeedStepped(Bullet2 b, float from, float to, Rotation angle, int frames, float[] steps, int finishFrame) { return accelerate(b, from, to, angle, frames, Interpolation.a, finishFrame); }
    public final TextStyle speedRamp(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle speedRampDelayed(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle changeSpeedAt(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle launchAfter(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle linear(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle moveInDirection(Bullet2 b, float speed, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, speed, speed, angle, frames, path); }
    public final TextStyle accelerateTowards(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    /** A speed tween toward where the player stands when the step is made. */
    public final TextStyle aimedSpeedTween(Bullet2 b, float from, float to, Rotation unused, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, Bullet2 player) { return createSpeedTween(b, from, to, angleTo(b, player.position), frames, path, frames); }
    public final TextStyle trackedSpeedTween(Bullet2 b, float from, float to, Rotation unused, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, Bullet2 player, com.symeto.SymeTo.Utils.Updater updater) { return aimedSpeedTween(b, from, to, unused, frames, path, counter, player); }
    public final TextStyle homeAfter(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, Vector2 target, com.symeto.SymeTo.Utils.Updater updater) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle accelerateToward(Bullet2 b, Bullet2 target, boolean unused, float speed, int frames) { return createSpeedTween(b, 0f, speed, angleTo(b, target.position), Math.max(1, frames), Interpolation.a, Math.max(1, frames)); }
    public final TextStyle aimAt(Bullet2 b, Bullet2 target, boolean unused, float rate, int frames) { return createTurnTo(b, angleTo(b, target.position), Math.max(1, frames), Interpolation.a); }
    public final TextStyle constant(Bullet2 b, float speed) { return cruise(b, speed); }
    public final TextStyle holdSpeed(Bullet2 b, float speed) { return cruise(b, speed); }
    public final TextStyle accelerateFor(Bullet2 b, float maxSpeed, float acceleration, int frames) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    public final TextStyle accelerateOut(Bullet2 b, float maxSpeed, float acceleration, int frames) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    public final TextStyle rampSpeed(Bullet2 b, float maxSpeed, float acceleration, Rotation angle, int frames) { return createAccelerate(b, maxSpeed, acceleration, angle == null ? 90f : angle.getAngle()); }
    public final TextStyle decayTo(Bullet2 b, int maxSpeed, int acceleration, Rotation angle, int frames) { return rampSpeed(b, maxSpeed, acceleration, angle, frames); }
    /** Accelerates out and, after frames, runs then. */
    public final TextStyle accelerateOutThen(Bullet2 b, float maxSpeed, float acceleration, Runnable then, int frames) {
        b.addAction(taskActions.create(b, frames, then));
        return createAccelerate(b, maxSpeed, acceleration, 90f);
    }
    /** Slows the mover from its speed to a stop over frames. */
    public final TextStyle brake(com.symeto.SymeTo.bullet.TransformActor t, int frames) { return createSpeedTween(t, t.speed, 0f, AngleCache.CURRENT, frames, Interpolation.a); }
    public final TextStyle clearMotion(Bullet2 b) { return createHold(b); }
    public final TextStyle stopMoving(Bullet2 b) { return createHold(b); }
    /** The ring shooter's shots: from one speed to another over frames along angle (the direction it set on the shot), keeping the end speed. */
    public final TextStyle curved(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle - b.rotation.getAngle(), frames, path, 0); }

    // Rotation steps.
    public final TextStyle spinEased(Bullet2 b, float from, int degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle spinBy(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle tweenBy(Bullet2 b, int degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle newRotateTo(Bullet2 b, float angle, int frames, Interpolation path) { return createTurnTo(b, angle, frames, path); }
    public final TextStyle rampIn(Bullet2 b, float from, int to, int frames, Interpolation path, int finishFrame) { return createRotateBy(b, to, frames, path); }
    public final TextStyle aim(Bullet2 b) { return createAlignToVelocity(b); }
    public final TextStyle aimAtPlayer(final Bullet2 b) { return set(() -> { if (b.stage != null && b.stage.player != null) b.setRotationFromDegrees(angleTo(b, b.stage.player.position)); }); }
    public final TextStyle align(com.symeto.SymeTo.bullet.TransformActor t, com.symeto.SymeTo.direction.Direction direction) { return alignTo(t, direction); }

    // Position steps.
    public final TimelineEvent shiftGradually(Bullet2 b, int from, float to, Rotation angle, int frames, Interpolation path) { return moveAlong(b, to - from, angle.getAngle(), Math.max(1, frames), path); }
    public final TimelineEvent moveOut(Bullet2 b, float from, int to, int frames, Interpolation path) { return moveAlong(b, to - from, b.rotation.getAngle() + 90f, Math.max(1, frames), path); }
    public final TimelineEvent expandTo(Bullet2 b, float from, int angle, int frames, Interpolation path) { return moveAlong(b, from, angle, Math.max(1, frames), path); }
    public final TimelineEvent place(Bullet2 b, float x, float y, int frames, Interpolation path) { return createMoveTo(b, new Vector2(x, y), frames, path); }
    public final TimelineEvent createSpread(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent offset(Bullet2 b, int dx, int dy, int frames, Interpolation path, int unused) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent spread(Bullet2 b, int dx, int dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent swayOut(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, distance, 0f, frames, path); }
    public final TimelineEvent swayBack(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, -distance, 0f, frames, path); }
    public final TimelineEvent floatIn(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, 0f, -distance, frames, path); }
    public final TimelineEvent enterFrom(Bullet2 b, float distance, int frames, Interpolation path) { return floatIn(b, distance, frames, path); }
    public final TimelineEvent createWave(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, 0f, distance, frames, path); }
    public final TimelineEvent between(Bullet2 b, Bullet2 from, Bullet2 to, float t) {
        return createMoveTo(b, new Vector2(from.position.a + (to.position.a - from.position.a) * t, from.position.b + (to.position.b - from.position.b) * t), 1, Interpolation.a);
    }
    public final TimelineEvent moveToward(Bullet2 b, Vector2 point, int distance, int frames, Interpolation path) { return createMoveTo(b, point, frames, path); }
    public final TimelineEvent moveToStart(Bullet2 b) { return createMoveTo(b, b.origin, 30, Interpolation.a); }
    public final TimelineEvent toHome(Bullet2 b) { return moveToStart(b); }
    public final TimelineEvent returnHome(Bullet2 b) { return moveToStart(b); }
    public final TimelineEvent home(Bullet2 b, int frames, Rotation unused) { return createMoveTo(b, b.origin, frames, Interpolation.a); }
    /** To a random point of the area, between min and max away from the mover where it can be. */
    public final TimelineEvent wander(Bullet2 b, com.symeto.SymeTo.geometry.PointGenerator area, float min, float max, int frames, Interpolation path) {
        Vector2 point = area.generate(random, true);
        float dx = point.a - b.position.a, dy = point.b - b.position.b;
        float d = (float) Math.sqrt(dx * dx + dy * dy);
        if (d > 0f) {
            float k = Math.max(min, Math.min(max, d)) / d;
            point = new Vector2(b.position.a + dx * k, b.position.b + dy * k);
        }
        return createMoveTo(b, point, frames, path);
    }
    /** To a random point min..max away from center. */
    public final TimelineEvent moveWithin(Bullet2 b, Vector2 center, int min, int max, int frames, Interpolation path) {
        float r = random.nextFloat(min, max), a = random.nextFloat(0f, 360f);
        return createMoveTo(b, new Vector2(center.a + r * (float) Math.cos(Math.toRadians(a)), center.b + r * (float) Math.sin(Math.toRadians(a))), frames, path);
    }
    /**
     * To a random point radius away from where the bullet stands when the step is laid out, as the
     * other wanders pick their point (the tutorial's targets, laid out at the field's centre, come in).
     */
    public final TimelineEvent wander(Bullet2 b, float radius, int frames) {
        float a = random.nextFloat(0f, 360f);
        return createMoveTo(b, new Vector2(b.position.a + radius * (float) Math.cos(Math.toRadians(a)), b.position.b + radius * (float) Math.sin(Math.toRadians(a))), frames, Interpolation.a);
    }
    public final TimelineEvent scatter(Bullet2 b, float distance, float min, float max, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, com.symeto.SymeTo.geometry.PointGenerator area) {
        return moveAlong(b, distance, random.nextFloat(min, max), frames, path);
    }
    public final TimelineEvent orbitWithin(Bullet2 b, float dx, float dy, float angle, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, com.symeto.SymeTo.geometry.PointGenerator area, Object unused) {
        return moveAlong(b, (float) Math.sqrt(dx * dx + dy * dy), angle, frames, path);
    }
    public final TextStyle clampToArena(com.symeto.SymeTo.bullet.TransformActor t) { return set(() -> t.setBoundsMargin(0f, t.mode)); }
    public final TextStyle fromEdge(com.symeto.SymeTo.bullet.TransformActor t, Enum<?> edge) { return taskActions.clamp(t, edge); }
    public final TextStyle enterFrom(com.symeto.SymeTo.bullet.TransformActor t, com.symeto.SymeTo.direction.Direction direction) { return alignTo(t, direction); }
    /**
     * The step the bosses take at the end of a phase's script with Direction.BOTTOM: the sprite
     * turns to that facing, as alignTo (BossDanmaku calls the same step alignTo). It does not take
     * the boss off the field while its card runs.
     */
    public final TextStyle exitTo(Bullet2 b, com.symeto.SymeTo.direction.Direction direction) { return alignTo((com.symeto.SymeTo.bullet.TransformActor) b, direction); }

    // Visual steps.
    public final TextStyle radiusTo(final com.symeto.SymeTo.bullet.TransformActor t, float radius, int frames, Interpolation path) {
        return tweenValue(new Channel() { public float get() { return t.glowRadius; } public void set(float v) { t.setGlowRadius(v); } }, radius, frames, path);
    }
    public final TextStyle tweenAura(com.symeto.SymeTo.bullet.TransformActor t, float radius, int frames, Interpolation path) { return radiusTo(t, radius, frames, path); }
    public final TextStyle lengthTo(final com.symeto.SymeTo.bullet.TransformActor t, float length, int frames, Interpolation path) {
        return tweenValue(new Channel() { public float get() { return t.width; } public void set(float v) { t.setLength(v); } }, length, frames, path);
    }
    public final TextStyle extend(com.symeto.SymeTo.bullet.TransformActor t, float from, float to, int frames, Interpolation path) { t.setLength(from); return lengthTo(t, to, frames, path); }
    public final TextStyle stretch(final Bullet2 b, float percent, int frames, Interpolation path) {
        return tweenValue(new Channel() { public float get() { return b.scaleY; } public void set(float v) { b.scaleY = v; } }, percent / 100f, frames, path);
    }
    public final TextStyle relax(Bullet2 b, float percent, int frames, Interpolation path) { return stretch(b, 100f, frames, path); }
    public final TextStyle scaleUp(TintedActor t, float scale, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, scale, frames, path); }
    public final TextStyle scaleDown(TintedActor t, float scale, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, 0f, frames, path); }
    public final TextStyle createPulse(TintedActor t, float scale, float unused, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, scale, frames, path); }
    public final TextStyle createVariant(TintedActor t, float scale, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, scale, frames, path); }
    public final TextStyle createFinish(TintedActor t) { return sprites.newFloatInterpAction(t, 0f, 20, Interpolation.a); }
    public final TextStyle createShrink(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, 0f, frames, path); }
    public final TextStyle createGrow(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle createFade(TintedActor t, Color color, Interpolation path, int frames, int times) { return createFlash(t, color, path, frames, times); }
    public final TextStyle alpha(TintedActor t, float from, float to, Rotation unused, int frames, Interpolation path) { t.setOpacity(from); return createAlphaTo(t, to, frames, path); }
    public final TextStyle fadeAfter(TintedActor t, float frames) { return createAlphaTo(t, 0f, Math.max(1, (int) frames), Interpolation.a); }
    public final TextStyle bob(TintedActor t) { return sprites.newWobbleAction(t, 4f, 60); }
    public final TextStyle resetTransform(final com.symeto.SymeTo.bullet.TransformActor t) { return set(() -> { t.setScale(1f); t.setRotation2(0f); }); }
    public final TextStyle reset(final com.symeto.SymeTo.bullet.TransformActor t) { return resetTransform(t); }
    public final TextStyle restore(final com.symeto.SymeTo.bullet.TransformActor t) { return set(() -> t.setMainTintColor(Color.a)); }
    public final TextStyle resetColor(com.symeto.SymeTo.bullet.TransformActor t) { return restore(t); }
    public final TextStyle activate(com.symeto.SymeTo.bullet.TransformActor t) { return setVisible(t, true); }
    public final TextStyle deactivate(com.symeto.SymeTo.bullet.TransformActor t) { return setVisible(t, false); }
    public final TextStyle showInfo(com.symeto.SymeTo.bullet.TransformActor t) { return setVisible(t, true); }
    public final TextStyle hideInfo(com.symeto.SymeTo.bullet.TransformActor t) { return setVisible(t, false); }

    // Overloads the content calls with other argument lists.
    /**
     * Puts the bullet on its stage's spawner, as the tasks' follow; queued by a bullet on itself
     * (rootBullet.addAction(motion.follow(rootBullet)) before its group spawns it), it finds the
     * bullet on the field already, following its parent, and adds it no second time.
     */
    public final TextStyle follow(final Bullet2 b) { return createCall(() -> { if (!b.created) b.stage.spawner2.add(b); }); }
    public final TextStyle follow(Bullet2 follower, Bullet2 leader) { return createFollow(follower, leader, 1f); }
    public final TextStyle flash(TintedActor t) { return createFlash(t, Color.a, Interpolation.a, 10, 1); }
    public final TextStyle blink(Bullet2 b) { return flash((TintedActor) b); }
    public final TextStyle moveStraight(Bullet2 b) { return createLockFacing(b); }
    public final TextStyle moveAtAngle(Bullet2 b, float speed, float angle, int frames, Interpolation path) { return createSpeedTween(b, speed, speed, angle, frames, path, frames); }
    public final TextStyle changeSpeed(Bullet2 b, float from, float to, int frames, Interpolation path) { return accelerate(b, from, to, frames, path); }
    /** From the mover's speed now to speed over frames. */
    public final TextStyle changeSpeed(com.symeto.SymeTo.bullet.TransformActor t, float speed, int frames) { return createSpeedTween(t, t.speed, speed, AngleCache.CURRENT, Math.max(1, frames), Interpolation.a); }
    public final TextStyle decelerate(Bullet2 b, float from, float to, int frames, Interpolation path) { return accelerate(b, from, to, frames, path); }
    public final TimelineEvent decelerate(Bullet2 b, float distance, int frames, Interpolation path) { return floatIn(b, distance, frames, path); }
    public final TimelineEvent enter(Bullet2 b, float distance, int frames, Interpolation path) { return floatIn(b, distance, frames, path); }
    public final TimelineEvent moveForward(Bullet2 b, float distance, int frames, Interpolation path) { return floatIn(b, distance, frames, path); }
    public final TimelineEvent approach(Bullet2 b, float distance) { return floatIn(b, distance, 60, Interpolation.a); }
    /** Spins at a rate easing from `from` to `to` degrees a frame: the turn they add up to. */
    public final TextStyle spinTo(Bullet2 b, float from, float to, int frames, Interpolation path) { return createRotateBy(b, (from + to) * 0.5f * frames, frames, path); }
    public final TextStyle wobble(Bullet2 b, float from, float to, int frames, Interpolation path, int finishFrame) { return createSpeedTween(b, from, to, 90f, frames, path, finishFrame); }
    public final TextStyle launch(Bullet2 b, float from, float to, int frames, Interpolation path) { return accelerate(b, from, to, frames, path); }
    public final TextStyle launch(Bullet2 b, float maxSpeed, float acceleration, int frames) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    public final TextStyle launch(Bullet2 b, float from, float to, Rotation angle, Interpolation path) { return createSpeedTween(b, from, to, angle, 30, path); }
    public final TextStyle push(Bullet2 b, float maxSpeed, float acceleration, int frames) { return createAccelerate(b, maxSpeed, acceleration, 90f); }
    public final TextStyle push(Bullet2 b, float force, float angle, int frames, Interpolation path, int finishFrame) { return createSpeedTween(b, force, 0f, angle, frames, path, finishFrame); }
    public final TextStyle orbit(Bullet2 b, int degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle hold(Bullet2 b, int degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    public final TextStyle orbit(Bullet2 b, int from, int to, int frames, Interpolation path) { return createRotateBy(b, to - from, frames, path); }
    public final TextStyle aimed(Bullet2 b, int degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle createTimed(Bullet2 b, float from, int degrees, int frames, Interpolation path) { return spinEased(b, from, degrees, frames, path); }
    public final TextStyle pulse(TintedActor t) { return bob(t); }
    public final TextStyle sway(TintedActor t) { return bob(t); }
    public final TextStyle pulse(com.symeto.SymeTo.bullet.TransformActor t, float radius, float unused, int frames) { return radiusTo(t, radius, frames, Interpolation.a); }
    public final TextStyle pulse(com.symeto.SymeTo.bullet.TransformActor t, float radius, float unused, int frames, Interpolation path) { return radiusTo(t, radius, frames, path); }
    public final TextStyle rotateTo(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle rotateTo(Bullet2 b, int degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TextStyle ramp(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle start(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle motion(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle motion(Bullet2 b, float maxSpeed, float acceleration, Rotation angle, int frames) { return rampSpeed(b, maxSpeed, acceleration, angle, frames); }
    public final TextStyle drift(Bullet2 b, float maxSpeed, float acceleration, Rotation angle, int frames) { return rampSpeed(b, maxSpeed, acceleration, angle, frames); }
    public final TextStyle tint(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    public final TextStyle turnBy(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }
    public final TimelineEvent turnBy(Bullet2 b, Vector2 offset, int frames, Interpolation path) { return createMoveBy(b, offset.a, offset.b, frames, path); }
    public final TextStyle turnTo(Bullet2 b, float from, float to, int frames, Interpolation path) { return createTurnTo(b, to, frames, path); }
    public final TextStyle scaleIn(TintedActor t, float scale, int frames, Interpolation path) { return sprites.newFloatInterpAction(t, scale, frames, path); }
    public final TextStyle exit(Bullet2 b, int side) { return createLeave(b); }
    public final TextStyle vanish(TintedActor t, float frames, Rotation unused) { return createAlphaTo(t, 0f, Math.max(1, (int) frames), Interpolation.a); }
    public final TextStyle release(Bullet2 b, float speed) { return cruise(b, speed); }
    public final TimelineEvent shift(Bullet2 b, float distance, Rotation angle) { return moveAlong(b, distance, angle.getAngle(), 1, Interpolation.a); }
    public final TimelineEvent shift(Bullet2 b, int dx, int dy, int frames, Interpolation path, int unused) { return createMoveBy(b, dx, dy, frames, path); }
    public final TimelineEvent glideTo(Bullet2 b, Vector2 point, float unusedSpeed, int frames, Interpolation path) { return createMoveTo(b, point, frames, path); }
    public final TextStyle homeOn(Bullet2 b, com.symeto.SymeTo.enemy.attack.PlayerShip target, float speed, float unused, float range, Interpolation path) { return homeOn(b, target, speed); }
    public final TextStyle execute(Runnable action) { return createCall(action); }
    /** Width and height ease together to the given size. */
    public final TextStyle resizeTo(final com.symeto.SymeTo.bullet.TransformActor t, final float width, final float height, int frames, Interpolation path) {
        return tweenValue(new Channel() {
            float w0, h0;
            public float get() { w0 = t.getWidth(); h0 = t.getHeight(); return 0f; }
            public void set(float v) { t.setSize(w0 + (width - w0) * v, h0 + (height - h0) * v); }
        }, 1f, frames, path);
    }
    /**
     * The wave specs' spawn step (effect.sequence's BulletSpawnAction, the stages' chasers): for
     * count frames the mover's heading turns toward center by at most angle degrees a frame.
     */
    public final TextStyle orbit(final Bullet2 b, final Bullet2 center, boolean clockwise, float angle, int count) {
        TurnToward out = new TurnToward();
        out.target = b; out.center = center; out.rate = angle; out.frames = count;
        return out;
    }
    /** The spawn step's move: from speed x to speed y over frames along the mover's heading, then on at y. */
    public final TimelineEvent moveTo(Bullet2 b, float x, float y, int anchorMode, int frames, Interpolation path) { return createSpeedTween(b, x, y, 90f, frames, path, 0); }
    /** The spawn step hands the spec's direction first (createSpawn's 270): the enemy heads that way. */
    public final TextStyle setSpeed(final com.symeto.SymeTo.enemy.attack.PatternEnemy e, final float direction) { return createCall(() -> e.setDirection(direction)); }

    public static class TurnToward extends TextStyle {
        Bullet2 target, center; float rate; int frames, frame;

        @Override
        public final void update() {
            float toward = (float) Math.toDegrees(Math.atan2(center.worldPosition.b - target.worldPosition.b, center.worldPosition.a - target.worldPosition.a));
            float gap = ((toward - 90f - target.rotation.getAngle()) % 360f + 540f) % 360f - 180f;
            target.rotation.rotate(Math.max(-rate, Math.min(rate, gap)));
            if (++frame >= frames) detach();
        }
    }

    // Spell-card steps run at once on the caster (patternFactory.effects, spells.effects): the
    // spell effects' glow and spin.
    private com.symeto.SymeTo.logic.boss.spell.SpellCardEffects fx() { return taskActions.actions.spellEffects; }
    /** The magic circle's cast: sound, glow in the scheme's colour, a turn over frames, then next. */
    public final void castMagicCircle(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, boolean clockwise, int frames, Rotation rotation,
            boolean withBullets, com.badlogic.gdx.graphics.g2d.o circle, com.symeto.SymeTo.anchors.ColorScheme scheme, com.symeto.SymeTo.Utils.SoundPlayer sound, Runnable next) {
        fx().drawSpinAndTimed(pe, stage, clockwise, frames, rotation, withBullets, null, scheme, sound, next);
    }
    public final void castPattern(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) {
        fx().drawRingSpin(pe, clockwise, frames, rotation, withBullets, next);
    }
    public final void chargeUp(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, Color color, int frames) { fx().drawGlowOrb(pe, stage, color, frames); }
    public final void charge(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, Color color, int frames) { fx().drawGlowOrb(pe, stage, color, frames); }
    public final void shockwave(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, Color color, float alpha, float radius, int frames) { fx().drawGlowOrb(pe, stage, color, frames); }
    public final TextStyle untilFlagWithin(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return until(step, flag, limit, null); }
    public final TimelineEvent driftBy(Bullet2 b, Vector2 offset, int frames, Interpolation path) { return createMoveBy(b, offset.a, offset.b, frames, path); }
    /** A spell card's start step (tweens.createFor(card)): the card, already on the field, holds where it stands, as hover. */
    public final TextStyle createFor(Bullet2 b) { return createHold(b); }
    public final TextStyle untilFlag(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return until(step, flag, limit, null); }
    public final TextStyle everyFrame(Bullet2 owner, Runnable action) { return taskActions.everyFrame(owner, action); }
    /** The stage's spell timer stops (and goes on again) while the wave waits. */
    public final TextStyle pauseTimer(final Bullet2 b) { return set(() -> b.stage.timerRunning = false); }
    public final TextStyle resumeTimer(final Bullet2 b) { return set(() -> b.stage.timerRunning = true); }
    public final TextStyle createSimple(Bullet2 b) { return createAlignToVelocity(b); }
    /** As accelerateOutThen (the same maximum, acceleration, then and frames). */
    public final TextStyle hover(Bullet2 b, float maxSpeed, float acceleration, Runnable then, int frames) { return accelerateOutThen(b, maxSpeed, acceleration, then, frames); }
    public final TimelineEvent moveTween(Bullet2 b, float from, float to, int frames, Interpolation path) { return moveAlong(b, to - from, b.rotation.getAngle() + 90f, Math.max(1, frames), path); }
    public final TextStyle resize(com.symeto.SymeTo.bullet.TransformActor t, float width, float height, int frames, Interpolation path) { return resizeTo(t, width, height, frames, path); }
    public final TextStyle boostFor(Bullet2 b, float maxSpeed, float acceleration, int frames) { return accelerateFor(b, maxSpeed, acceleration, frames); }
    public final TextStyle toggle(com.symeto.SymeTo.bullet.TransformActor t, boolean visible) { return setVisible(t, visible); }
    public final TextStyle settle(Bullet2 b) { return createHold(b); }
    /** The sprite's animation runs at rate from now on. */
    public final TextStyle setRate(final com.symeto.SymeTo.bullet.TransformActor t, final float rate) { return set(() -> t.frameSpeed = rate); }
    public final TimelineEvent moveBack(Bullet2 b, int unused, int frames, Interpolation path) { return createMoveTo(b, b.origin, Math.max(1, frames), path); }
    public final TextStyle stopFlash(com.symeto.SymeTo.bullet.TransformActor t) { return restore(t); }
    /** step runs only on frames when gate is set. */
    public final TextStyle gated(final TimelineEvent step, final com.symeto.SymeTo.Utils.BooleanState gate) { return taskActions.everyFrame(null, () -> { if (gate.enabled) step.update(); }); }
    public final TextStyle anchor(com.symeto.SymeTo.bullet.TransformActor t, com.symeto.SymeTo.direction.Direction direction) { return alignTo(t, direction); }
    public final TextStyle fadeOut(TintedActor t, float unused, int frames) { return createAlphaTo(t, 0f, Math.max(1, frames), Interpolation.a); }
    // A charge: the caster flashes white as it begins, its tint comes back as it ends (and it faces direction).
    public final TextStyle beginCharge(TintedActor t) { return flash(t); }
    public final TextStyle endCharge(com.symeto.SymeTo.bullet.TransformActor t) { return restore(t); }
    public final TextStyle endChargeToward(com.symeto.SymeTo.bullet.TransformActor t, com.symeto.SymeTo.direction.Direction direction) { return alignTo(t, direction); }
    /** The item's bullets put on once (motion.emit). */
    public final com.symeto.SymeTo.l.style.CircleStyle emit(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return tasks.spawnList(item); }
    public final TextStyle until(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return until(step, flag, limit, null); }
    public final TextStyle move(Bullet2 b) { return createAlignToVelocity(b); }
    public final TextStyle move(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    public final TextStyle turn(Bullet2 b, float from, float to, int frames, Interpolation path) { return spinTo(b, from, to, frames, path); }
    public final TextStyle spin(Bullet2 b, float from, float to, int frames, Interpolation path) { return spinTo(b, from, to, frames, path); }
    public final TextStyle rotate(Bullet2 b, float from, float to, int frames, Interpolation path) { return spinTo(b, from, to, frames, path); }
    public final TimelineEvent moveBy(Bullet2 b, float dx, float dy, int frames, Interpolation path, int unused) { return createMoveBy(b, dx, dy, frames, path); }
    public final TextStyle accelerate(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, com.symeto.SymeTo.geometry.PointGenerator area) { return createSpeedTween(b, from, to, angle, frames, path); }
    public final TextStyle accelerate(Bullet2 b, float acceleration, int frames, Interpolation path) { return createAccelerate(b, Float.MAX_VALUE, acceleration, 90f); }
    public final TextStyle create(TintedActor t, Color color, int frames, Interpolation path) { return tint(t, color, frames, path); }

    // The boss dash's steps (pattern6/BossPatternBuilder): a warning before it and the switches
    // that are on while the boss dashes. blurring and afterimages hold the actors whose switch is
    // on; each start step has its matching stop step.
    public final java.util.Set<Bullet2> blurring = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Bullet2, Boolean>());
    public final java.util.Set<Bullet2> afterimages = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Bullet2, Boolean>());

    public final TextStyle startBlur(final Bullet2 b) { return set(() -> blurring.add(b)); }
    public final TextStyle stopBlur(final Bullet2 b) { return set(() -> blurring.remove(b)); }
    public final TextStyle startAfterimage(final Bullet2 b) { return set(() -> afterimages.add(b)); }
    public final TextStyle stopAfterimage(final Bullet2 b) { return set(() -> afterimages.remove(b)); }

    /**
     * The warning before a boss strikes: the sound plays and a warning mark (mark, size) stands on
     * the boss for frames frames.
     */
    public final TextStyle warn(final Bullet2 b, final com.symeto.SymeTo.Utils.SoundPlayer sound, final int frames, int mark, float size) {
        return set(() -> {
            sound.play();
            Bullet2 marker = new com.symeto.attack.effect.warning.WarningMarker(b.game, b.stage, frames, Color.a);
            marker.setPosition(b.position.a, b.position.b);
            b.stage.add(tasks.wrap(marker));
            marker.attachTo(b);
        });
    }

    /** The effect image (a burst, a dash) shown over the actor as its overlay. */
    public final TextStyle playEffect(final com.symeto.SymeTo.bullet.TransformActor t, final com.badlogic.gdx.graphics.g2d.o region) {
        return set(() -> t.setAnimation(region));
    }

    // Set by FactoryRegistry once both factories exist: the alpha ramps under the name the grid
    // cells read them by (tweens.world) and BulletFactory2's spiral spawner pools (tweens.waveSpiralPool
    // holds WaveSpiralBullet, tweens.spiralPool SpiralBullet).
    public EffectFactory2 world;
    public com.symeto.SymeTo.sound.ReflectComponentPool<com.symeto.SymeTo.bullet.factory.BulletFactory2.WaveSpiralBullet> waveSpiralPool;
    public com.symeto.SymeTo.sound.ReflectComponentPool<com.symeto.SymeTo.bullet.factory.BulletFactory2.SpiralBullet> spiralPool;

    /** The item's bullets put on every interval frames until last (control.repeat(ringTask, 1, 25)). */
    public final com.symeto.SymeTo.l.style.CircleStyle repeat(com.symeto.SymeTo.bullet.tasks.PooledItem item, int interval, int last) { return tasks.repeat(item, interval, last); }
    /** The launcher run once (movement.pattern(new BurstLauncher(...))). */
    public final TextStyle pattern(Runnable launcher) { return createCall(launcher); }
    /** The boss crosses the field: speed px a frame along direction for frames (paths.sweep(owner, count, ACROSS, gap)). */
    public final TextStyle sweep(Bullet2 b, int speed, Rotation direction, int frames) { return moveInDirection(b, speed, direction, frames, Interpolation.a); }
    /** The updater is called with the bullet every frame (moveBuilder.build(shooter, hit, false)). */
    public final TextStyle build(Bullet2 b, com.symeto.SymeTo.Utils.Updater updater, boolean unused) { return onUpdate(b, updater, unused); }
    public final TextStyle createMove(Bullet2 b, com.symeto.SymeTo.bullet.tasks.PooledTask task, float range) { return triggerWithin(b, task, range); }
    /** The bullet turns to face target at once (motion.aim(bullet, stage.player, false, 10f)). */
    public final TextStyle aim(Bullet2 b, Bullet2 target, boolean unused, float rate) { return aimAt(b, target, unused, rate, 1); }
    /** A speed tween from from to to along angle (tweens.animate(link, 0f, speed, ANGLE_90, frames, path)). */
    public final TextStyle animate(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    /** The bullet fades out (tweens.dissolve(segment)). */
    public final TextStyle dissolve(TintedActor t) { return vanish(t); }
    /** Each frame the bullet's facing is the modifier's value for it, in degrees (movers.offsetWith(link, aimer)). */
    public final TextStyle offsetWith(final Bullet2 b, final com.symeto.SymeTo.Utils.modifiers.Modifier modifier) { return taskActions.everyFrame(b, () -> b.setRotationFromDegrees(modifier.apply(b))); }
    public final TextStyle launchEased(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    /** The bullet turns to degrees over frames (motion.angleTo(hub, 0f, frames, path)). */
    public final TextStyle angleTo(Bullet2 b, float degrees, int frames, Interpolation path) { return createTurnTo(b, degrees, frames, path); }
    /** The tint eases to color over frames (colors.tweenTo(bullet, color, 30, path)). */
    public final TextStyle tweenTo(TintedActor t, Color color, int frames, Interpolation path) { return blendTo(t, color, frames, path); }

    private final ReflectActorPool<OrbitThen> orbits;

    /**
     * The bullet circles center for frames frames, its turn rate easing along path from from to to
     * degrees a frame and its distance from the distance it starts at to radius; then next runs
     * (motions.orbit(bullet, pattern, 15f, 25f, 600f, path, 50f, onOrbitEnd)).
     */
    public final TextStyle orbit(Bullet2 b, Bullet2 center, float from, float to, float frames, Interpolation path, float radius, Runnable next) {
        OrbitThen out = orbits.obtain();
        out.target = b; out.center = center; out.from = from; out.to = to; out.duration = Math.max(1, (int) frames);
        out.path = path; out.radius = radius; out.next = next; out.frame = 0;
        return out;
    }

    public final TextStyle createMoveThen(Bullet2 b, Bullet2 center, float from, float to, float frames, Interpolation path, float radius, Runnable next) {
        return orbit(b, center, from, to, frames, path, radius, next);
    }

    public static class OrbitThen extends TextStyle {
        Bullet2 target, center; float from, to, radius, angle, startRadius; int duration, frame; Interpolation path; Runnable next;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            float dx = target.position.a - center.position.a, dy = target.position.b - center.position.b;
            if (frame == 0) {
                angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                startRadius = (float) Math.sqrt(dx * dx + dy * dy);
            }
            frame++;
            float t = Math.min(1f, frame / (float) duration);
            angle += path.apply(from, to, t);
            float r = path.apply(startRadius, radius, t);
            double rad = Math.toRadians(angle);
            target.position.a = center.position.a + r * (float) Math.cos(rad);
            target.position.b = center.position.b + r * (float) Math.sin(rad);
            if (frame >= duration) {
                detach();
                if (next != null) next.run();
            }
        }
    }
    /** The runnable run once in a sequence of its own on the bullet, so its waits space its steps (motion.call(bullet, step)). */
    public final TextStyle call(Bullet2 owner, Runnable action) { return taskActions.fork(owner, action); }
    public final TextStyle approach(Bullet2 b, Bullet2 center, float from, float to, float frames, Interpolation path, float radius, Runnable next) {
        return orbit(b, center, from, to, frames, path, radius, next);
    }
    /** The bullet is put at the point, read when the step runs (curves.moveTo(boss, target), motion.moveTo(marker, position)). */
    public final TextStyle moveTo(final Bullet2 b, final Vector2 point) { return set(() -> b.setPosition(point.a, point.b)); }
    /** The bullet is put where target stands (moveBuilder.moveTo(bullet, boss)). */
    public final TextStyle moveTo(final Bullet2 b, final Bullet2 target) { return set(() -> b.setWorldPosition(target.worldPosition)); }
    /** Turns by to - from degrees over frames (motion.orbit(bullet, 0f, 700f, 150, path)). */
    public final TextStyle orbit(Bullet2 b, float from, float to, int frames, Interpolation path) { return createRotateBy(b, to - from, frames, path); }
    /** As orbit(b, from, to, frames, path); angle, frame and timer are not read (motion.orbit(turret, 30f, 20f, baseAngle, 30, path, turretFrame, stage.timer)). */
    public final TextStyle orbit(Bullet2 b, float from, float to, float angle, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState frame, int timer) { return orbit(b, from, to, frames, path); }
    /** The bullet moves on at speed (bulletMovement.launch(core, speed, 0)). */
    public final TextStyle launch(Bullet2 b, float speed, int unused) { return cruise(b, speed); }
    /** The bullet closes factor of its gap to target each frame (motion.track(wave, player, false, 0.1f, 0)). */
    public final TextStyle track(Bullet2 b, Bullet2 target, boolean unused, float factor, int unusedFrames) { return createFollow(b, target, factor); }
    public final TextStyle scaleTo(TintedActor t, float scale, int frames) { return scaleTo(t, scale, frames, Interpolation.a); }
    /** The bomb's shrink before its ring (moves.createScaled(this, .7f, 15, path)): scaleTo. */
    public final TextStyle createScaled(TintedActor t, float scale, int frames, Interpolation path) { return scaleTo(t, scale, frames, path); }
    /** Speeds up by acceleration a frame to maxSpeed (movement.drift(shot, 1000f, 2f, 400)), as launch. */
    public final TextStyle drift(Bullet2 b, float maxSpeed, float acceleration, int frames) { return launch(b, maxSpeed, acceleration, frames); }
    /** The speed tween under the names wobble(b, from, to, frames, path) and turn(b, from, to, angle, frames, path). */
    public final TextStyle wobble(Bullet2 b, float from, float to, int frames, Interpolation path) { return createSpeedTween(b, from, to, 90f, frames, path, frames); }
    public final TextStyle turn(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    /** The scale eases to (x, y) over frames, as scaleTo (tweens.tween(boss, 0f, scaleY, 10, path) squashes it). */
    public final TextStyle tween(TintedActor t, float x, float y, int frames, Interpolation path) { return scaleTo(t, x, y, frames, path); }
    /** The item's bullets put on once (control.run(volley)). */
    public final com.symeto.SymeTo.l.style.CircleStyle run(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return tasks.spawnList(item); }
    /**
     * A group node's own scale (Bullet2.scaleX/scaleY, which its children's offsets follow) eases to
     * scale over frames (movement.scaleTo(root, 1f, 30, path) on a plain Bullet2; a TintedActor takes
     * the sprite-scale overload above).
     */
    public final TextStyle scaleTo(final Bullet2 b, float scale, int frames, Interpolation path) {
        return tweenValue(new Channel() { public float get() { return b.scaleX; } public void set(float v) { b.setScale(v); } }, scale, frames, path);
    }
    /** The pivot's scale eases to scale (tween.tweenTo(pivot, 2.5f, 55, path) spreads its shooters). */
    public final TextStyle tweenTo(Bullet2 b, float scale, int frames, Interpolation path) { return scaleTo(b, scale, frames, path); }
    /** createPulse on a plain group node: its own scale eases to scale (delay.createPulse(group, 10f, 3f, frames, path)). */
    public final TextStyle createPulse(Bullet2 b, float scale, float unused, int frames, Interpolation path) { return scaleTo(b, scale, frames, path); }

    /** Entry move: the bullet moves by (dx, dy) over frames along path (moves.create(s, 0f, 350f, 70, 80, path)); hold is not used. */
    public final TimelineEvent create(Bullet2 b, float dx, float dy, int frames, int hold, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    /** Exit move: the bullet rises distance and off the field over frames (moves.create(s, 30, true, 100)). */
    public final TimelineEvent create(Bullet2 b, int unused, boolean up, int frames) { return createMoveBy(b, 0f, up ? 1000f : -1000f, frames, Interpolation.a); }
    /** Entry move: the bullet floats in by distance over frames along path (moves.create(s, 40, path, 20)). */
    public final TimelineEvent create(Bullet2 b, int distance, Interpolation path, int frames) { return floatIn(b, distance, frames, path); }
    /** The bullet drifts to a random point radius away over 60 frames (movement.drift(this, 100f)), as wander. */
    public final TimelineEvent drift(Bullet2 b, float radius) { return wander(b, radius, 60); }
    public final TimelineEvent drift(Bullet2 b) { return drift(b, 100f); }
    /** Drifts at a constant speed along angle (added to the bullet's rotation), as accelerate(b, a, angle) capped at speed. */
    public final TextStyle drift(Bullet2 b, float speed, Rotation angle) { return createAccelerate(b, speed, speed, angle.getAngle()); }
    /** Runs r once, in a sequence of its own on the bullet, when its queue reaches it (move.create(this, launch)). */
    public final TextStyle create(Bullet2 b, Runnable r) { return taskActions.fork(b, r); }
    /** Leaves the field toward direction (fade.create(this, Direction.BOTTOM)), as exitTo. */
    public final TextStyle create(Bullet2 b, com.symeto.SymeTo.direction.Direction direction) { return exitTo(b, direction); }
    /** Speeds up by acceleration a frame to maxSpeed (movement.drift(laser, 600, 1f)), as accelerate(b, maxSpeed, acceleration). */
    // Taken only for lasers: a Bullet2 form would make drift(b, int, int) ambiguous with drift(b, float, int).
    public final TextStyle drift(com.symeto.shot.pattern.LaserShot b, int maxSpeed, float acceleration) { return accelerate(b, (float) maxSpeed, acceleration); }
    /** Ends once the entity has finished (moves.waitUntilDone(this)). */
    public final TextStyle waitUntilDone(final com.symeto.SymeTo.entity.ScriptedEntity e) { return until(null, e::isFinished, 0, null); }
    /**
     * Waits until the ship's health falls to threshold, then drops one entity of the factory at
     * the ship's position.
     */
    public final TextStyle dropOnDamage(final com.symeto.SymeTo.enemy.attack.PlayerShip ship, final com.symeto.SymeTo.entity.task.EntityFactory drops, final float threshold) {
        return until(null, () -> ship.health <= threshold, 0, () -> {
            Bullet2 drop = drops.create();
            drop.setPosition(ship.position.a, ship.position.b);
            drop.stage.spawner2.add(drop);
        });
    }
    /** The bullet is removed after 60 frames (move.createTimed(curve)). */
    public final TextStyle createTimed(Bullet2 b) { return lifetime(b, 60); }
    /** The bullet turns in place, one degree a frame, with no end (paths.orbit(parent)). */
    public final TextStyle orbit(Bullet2 b) { return createSpin(b, 1f, 0); }
    /** The bullet circles the point where it stands at radius, one degree a frame, with no end (moves.orbit(this, 100f)). */
    public final TextStyle orbit(Bullet2 b, float radius) { return circle(b, null, radius, 1f, 0); }
    /** The bullet circles center once every period frames in dir for frames (effects.orbit(this, center, 60, CLOCKWISE, lifetime)). */
    public final TextStyle orbit(Bullet2 b, Vector2 center, int period, int dir, int frames) {
        float step = 360f / Math.max(1, period);
        return circle(b, center, -1f, dir == com.symeto.SymeTo.types.Direction.CLOCKWISE ? -step : step, frames);
    }
    /** The bullet circles center at radius, one degree a frame, for frames (movement.orbit(this, center, 100, 5)). */
    public final TextStyle orbit(Bullet2 b, Vector2 center, int radius, int frames) { return circle(b, center, radius, 1f, frames); }

    private final ReflectActorPool<Circle> circles;
    private final ReflectActorPool<Lifetime> lifetimes;
    private final ReflectActorPool<FollowAt> chainFollows;

    /** center null: the point where the bullet stands at the first update; radius < 0: its distance then. frames 0: no end. */
    public final TextStyle circle(Bullet2 b, Vector2 center, float radius, float degreesPerFrame, int frames) {
        Circle out = circles.obtain();
        out.target = b; out.center = center; out.radius = radius; out.step = degreesPerFrame; out.duration = frames; out.frame = 0;
        return out;
    }

    public static class Circle extends TextStyle {
        Bullet2 target; Vector2 center; final Vector2 pivot = new Vector2(); float radius, step, angle; int duration, frame;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            if (frame == 0) {
                pivot.a = center == null ? target.position.a : center.a;
                pivot.b = center == null ? target.position.b : center.b;
                float dx = target.position.a - pivot.a, dy = target.position.b - pivot.b;
                angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                if (radius < 0f) radius = (float) Math.sqrt(dx * dx + dy * dy);
            }
            frame++;
            angle += step;
            double rad = Math.toRadians(angle);
            target.position.a = pivot.a + radius * (float) Math.cos(rad);
            target.position.b = pivot.b + radius * (float) Math.sin(rad);
            if (duration > 0 && frame >= duration) detach();
        }
    }

    /** A frame countdown that removes the bullet when it reaches 0 (lifetime.create(actor)). */
    public final TextStyle lifetime(Bullet2 b, int frames) {
        Lifetime out = lifetimes.obtain();
        out.target = b; out.duration = frames; out.frame = 0;
        return out;
    }

    public static class Lifetime extends TextStyle {
        Bullet2 target; int duration, frame;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            if (++frame >= duration) { detach(); target.stage.spawner2.remove(target); }
        }
    }

    /** Wanders: the bullet moves to a point up to range away every interval frames (moves.wander(this, sprite, 60, SMALL, interval)). */
    public final TimelineEvent wander(Bullet2 b, Object unusedSprite, int range, int unusedSize, int interval) { return wander(b, (float) range, Math.max(1, interval)); }

    /**
     * A chain link: each frame the bullet closes on leader until it is distance away, and the trigger
     * is put on the bullet (movers.follow(link, leader, FORWARD, 5f, true, true, trigger)).
     */
    public final TextStyle follow(Bullet2 b, Bullet2 leader, com.symeto.SymeTo.motion.Direction unused, float distance, boolean unused2, boolean unused3, com.symeto.SymeTo.l.style.CircleStyle trigger) {
        if (trigger != null) b.addAction(trigger);
        FollowAt out = chainFollows.obtain();
        out.target = b; out.leader = leader; out.distance = distance;
        leader.acquire();
        return out;
    }

    public static class FollowAt extends TextStyle {
        Bullet2 target, leader; float distance;

        @Override
        public final void update() {
            if (leader.isRemoved()) { detach(); return; }
            float dx = leader.position.a - target.position.a, dy = leader.position.b - target.position.b;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            if (d > distance) {
                float k = (d - distance) / d;
                target.position.a += dx * k;
                target.position.b += dy * k;
            }
            target.rotation.setFrom(leader.rotation);
        }

        /** Gives back the reference on the leader taken in follow. */
        @Override
        public void reset3() { leader.release(); super.reset3(); }
    }

    /** The actor fades in over 30 frames; the step is put on it here (fade.fadeIn(this)). */
    public final TextStyle fadeIn(TintedActor t) { TextStyle out = createAlphaTo(t, 1f, 30, Interpolation.a); t.addAction(out); return out; }
    /** The actor blinks times times over frames (fade.pulse(self, 7, fadeFrames)). */
    public final TextStyle pulse(TintedActor t, int times, int frames) { return createFlash(t, Color.a, Interpolation.a, Math.max(2, frames / Math.max(1, times)), times); }
    /** The scale goes from from to to over 30 frames (scaling.pulse(this, 0.5f, 2f)). */
    public final TextStyle pulse(TintedActor t, float from, float to) { t.setScale(from); return scaleTo(t, to, 30); }
    /** The laser moves distance forward over frames (motion.approach(laser, 700, 3, 400)); unused is not read. */
    public final TimelineEvent approach(Bullet2 b, int distance, int unused, int frames) { return floatIn(b, distance, frames, Interpolation.a); }
    /** The bullet faces the player, turned by offset degrees, when the step runs (aimed.createOffset(b, 1f, 0)). */
    public final TextStyle aimAtPlayer(final Bullet2 b, final float offset) { return set(() -> { if (b.stage != null && b.stage.player != null) b.setRotationFromDegrees(angleTo(b, b.stage.player.position) + offset); }); }

    /**
     * Moves the bullet up by distance over frames along path, then runs done (timed.retreat(boss,
     * host, 20f, 5f, 1000f, path, 30f, done)).
     */
    public final TextStyle rise(Bullet2 b, float distance, int frames, Interpolation path, Runnable done) {
        Rise out = new Rise();
        out.target = b; out.distance = distance; out.duration = Math.max(1, frames); out.path = path; out.done = done; out.frame = 0;
        return out;
    }

    /**
     * The bullet heads back to host while host is within range of it: its speed eases up to
     * velocity (per update) over duration updates along path, and it never overshoots host. It
     * runs until the bullet is removed (the bomb thrower's bomb, done when it touches its ship).
     */
    public final TextStyle retreat(Bullet2 b, Bullet2 host, float velocity, float duration, float range, Interpolation path) {
        Retreat out = new Retreat();
        out.target = b; out.host = host; out.velocity = velocity; out.duration = Math.max(1f, duration); out.range = range; out.path = path;
        return out;
    }

    public static class Retreat extends TextStyle {
        Bullet2 target, host; float velocity, duration, range; int frame; Interpolation path;

        @Override
        public final void update() {
            frame++;
            float dx = host.worldPosition.a - target.worldPosition.a, dy = host.worldPosition.b - target.worldPosition.b;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            if (length == 0f || length > range) return;
            float step = Math.min(length, path.apply(0f, velocity, Math.min(1f, frame / duration)));
            target.position.a += dx / length * step;
            target.position.b += dy / length * step;
        }
    }

    public static class Rise extends TextStyle {
        Bullet2 target; float distance, startY; int duration, frame; Interpolation path; Runnable done;

        @Override
        public final void update() {
            if (frame == 0) startY = target.position.b;
            frame++;
            target.position.b = startY + path.apply(0f, distance, Math.min(1f, frame / (float) duration));
            if (frame >= duration) {
                detach();
                if (done != null) done.run();
            }
        }
    }

    /** The bullet moves down at speed with no end (motion.descend(spawned, 10, 0)). */
    public final TextStyle descend(Bullet2 b, int speed, int unused) { return createSpeedTween(b, speed, speed, 270f, Integer.MAX_VALUE, Interpolation.a, Integer.MAX_VALUE); }
    /** The handler is run on the bullet once, when the step runs (control.invoke(bullet, pellet)). */
    public final TextStyle invoke(final Bullet2 b, final com.symeto.SymeTo.entity.task.EntityHandler handler) { return set(() -> handler.handle(b)); }
    /** The hub keeps turning, one degree a frame, with no end (motion.keepSpinning(hub)). */
    public final TextStyle keepSpinning(Bullet2 hub) { return createSpin(hub, 1f, 0); }

    /**
     * Once the bullet is within distance of target, action is put on it (motions.whenNear(shot,
     * player, TriggerMode.DISTANCE, 50f, action)).
     */
    public final TextStyle whenNear(Bullet2 b, Bullet2 target, Object unusedMode, float distance, TextStyle action) {
        WhenNear out = new WhenNear();
        out.target = b; out.other = target; out.distance = distance; out.action = action;
        return out;
    }

    public static class WhenNear extends TextStyle {
        Bullet2 target, other; float distance; TextStyle action;

        @Override
        public final void update() {
            if (target.isRemoved() || other == null) { detach(); return; }
            float dx = other.position.a - target.position.a, dy = other.position.b - target.position.b;
            if (dx * dx + dy * dy <= distance * distance) {
                detach();
                target.addAction(action);
            }
        }
    }

    /**
     * The magic circle's cast as a deferred call (movement.wander(this, stage, true, 2, SPREAD, true,
     * sound, scheme, pool, next) in a DeferredCalls), as castMagicCircle; the pool is not read.
     */
    public final Runnable wander(final com.symeto.SymeTo.enemy.attack.PatternEnemy pe, final com.symeto.SymeTo.debug.GameStage stage, final boolean clockwise, final int frames, final Rotation rotation,
            final boolean withBullets, final com.symeto.SymeTo.Utils.SoundPlayer sound, final com.symeto.SymeTo.anchors.ColorScheme scheme, com.symeto.SymeTo.sound.SpritePool unusedPool, final Runnable next) {
        return () -> castMagicCircle(pe, stage, clockwise, frames, rotation, withBullets, null, scheme, sound, next);
    }
    /** The spell card's background in color, at once (fade.showSpellCard(this, stage, point, color)); point is not read. */
    public final void showSpellCard(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, Vector2 unusedPoint, Color color) { fx().spellBackground(pe, stage, color); }
    /**
     * A curved-laser segment from (startX, startY) to (endX, endY) in the scheme's colorIndex colour,
     * put on the stage; next starts when it ends (effects.fireTrail(...)). Its length is the style's.
     */
    public final void fireTrail(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, float startX, float startY, float endX, float endY,
            com.symeto.SymeTo.anchors.ColorScheme scheme, int colorIndex, int unusedLength, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BurstStyle style, Runnable next) {
        stage.spawner2.add(new com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.CurveBullet(fx(), stage, startX, startY, endX, endY, scheme, colorIndex, style, next));
    }
    /** A segment from (x, y) reaching distance at angle degrees (effects.fireBurst(outer, stage, x, y, 180, 100f, color, 0, burst)). */
    public final void fireBurst(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, float x, float y, float angle, float distance,
            com.symeto.SymeTo.anchors.ColorScheme scheme, int colorIndex, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BurstStyle style) {
        double rad = Math.toRadians(angle);
        fireTrail(pe, stage, x, y, x + distance * (float) Math.cos(rad), y + distance * (float) Math.sin(rad), scheme, colorIndex, 0, style, (Runnable) null);
    }

    /** The step runs until flag is set (sprays.withFlag(step, flag, 0)); limit 0 means no frame limit. */
    public final TextStyle withFlag(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return until(step, flag, limit, null); }
    /**
     * The bullet gives off count particles from pool in mode at speed when the step runs
     * (motion.emit(this, particles.trail, 60, FireMode.DEFAULT, burstCount)), as Bullet.emitParticles.
     */
    public final TextStyle emit(final com.symeto.SymeTo.bullet.Bullet b, final com.symeto.SymeTo.sound.SpritePool pool, final int count, final int mode, final float speed) {
        return set(() -> b.emitParticles(pool, count, mode, speed));
    }

    /**
     * The bullet follows the exported points, one a frame, placed from where it stands, and faces
     * the way it moves (motion.orient(shot, paths.spiral)).
     */
    public final TextStyle orient(Bullet2 b, com.symeto.SymeTo.Utils.ExportedPoints path) {
        PointsFollow out = new PointsFollow();
        out.target = b; out.path = path; out.frame = 0;
        return out;
    }

    public static class PointsFollow extends TextStyle {
        Bullet2 target; com.symeto.SymeTo.Utils.ExportedPoints path; float startX, startY; int frame;

        @Override
        public final void update() {
            int n = Math.min(path.positionX.b, path.positionY.b);
            if (target.isRemoved() || frame >= n) { detach(); return; }
            if (frame == 0) { startX = target.position.a; startY = target.position.b; }
            float x = startX + path.positionX.a(frame), y = startY + path.positionY.a(frame);
            float dx = x - target.position.a, dy = y - target.position.b;
            if (frame > 0 && (dx != 0f || dy != 0f)) target.setRotationFromDegrees((float) Math.toDegrees(Math.atan2(dy, dx)));
            target.position.a = x;
            target.position.b = y;
            frame++;
        }
    }

    /** The bombed one's defeat: every other pattern's bullets are cleared, once (motion.bomb(self)), as DropActions.create(pattern). */
    public final TextStyle bomb(Bullet2 b) {
        return stageActions.spawnClear(b.stage, b instanceof com.symeto.SymeTo.enemy.attack.PatternEnemy ? (com.symeto.SymeTo.enemy.attack.PatternEnemy) b : null, 1);
    }

    /**
     * The bullet moves out from where it starts along its heading, its distance easing from from to
     * to over frames along path, and every step frames the listener gets it (motion.moveAlong(algo,
     * PATH_ORBIT, 0f, lifetime / 2f, 2, sparkListener, delay, path)); the path id is not read.
     */
    public final TextStyle moveAlong(final Bullet2 b, int unusedPath, float from, float to, int step, final com.symeto.SymeTo.event.BulletListener listener, int frames, Interpolation path) {
        return sweepOut(b, from, to, step, listener == null ? null : new com.symeto.SymeTo.events.EmitCallback() { public void onEmit(Bullet2 e) { listener.onBullet(e); } }, frames, path);
    }
    /** As moveAlong, the callback getting the bullet every step frames (motion.emitRing(emitter, LAYER_EMITTER, 0f, 180f, 2, callback, 30, path)); the layer is not read. */
    public final TextStyle emitRing(Bullet2 b, int unusedLayer, float from, float to, int step, com.symeto.SymeTo.events.EmitCallback callback, int frames, Interpolation path) {
        return sweepOut(b, from, to, step, callback, frames, path);
    }

    public final TextStyle sweepOut(Bullet2 b, float from, float to, int step, com.symeto.SymeTo.events.EmitCallback callback, int frames, Interpolation path) {
        SweepOut out = new SweepOut();
        out.target = b; out.from = from; out.to = to; out.step = Math.max(1, step); out.callback = callback;
        out.duration = Math.max(1, frames); out.path = path; out.frame = 0;
        return out;
    }

    public static class SweepOut extends TextStyle {
        Bullet2 target; float from, to, startX, startY, heading; int step, duration, frame; Interpolation path; com.symeto.SymeTo.events.EmitCallback callback;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            if (frame == 0) { startX = target.position.a; startY = target.position.b; heading = target.getRotation(); }
            frame++;
            float d = path.apply(from, to, Math.min(1f, frame / (float) duration));
            double rad = Math.toRadians(heading);
            target.position.a = startX + d * (float) Math.cos(rad);
            target.position.b = startY + d * (float) Math.sin(rad);
            if (callback != null && frame % step == 0) callback.onEmit(target);
            if (frame >= duration) detach();
        }
    }

    /**
     * The copier's bullets put on count times, interval frames apart, from the anchor's queue
     * (motion.emitCopies(owner.getAnchor(), copier, 20f, 10)).
     */
    public final com.symeto.SymeTo.l.style.CircleStyle emitCopies(Bullet2 unusedAnchor, com.symeto.SymeTo.bullet.tasks.PooledItem copier, float interval, int count) {
        int every = Math.max(1, (int) interval);
        return tasks.spawnRange(copier, every, every * Math.max(1, count));
    }

    /**
     * radiusTo on a plain group node: its own scale, which its children's offsets follow, eases to
     * radius (motion.radiusTo(hub, radius, layer, path) spreads the ring's spokes), as scaleTo(Bullet2).
     */
    public final TextStyle radiusTo(Bullet2 hub, float radius, int frames, Interpolation path) { return scaleTo(hub, radius, frames, path); }

    /** The runnable run once in the bullet's queue (control.run(shot, script)), as call. */
    public final TextStyle run(Bullet2 owner, Runnable script) { return createCall(script); }
    /** The bullet's forward speed eases from 0 to speed over frames along path (speeds.change(shot, speed, frames, path)). */
    public final TextStyle change(Bullet2 b, float speed, int frames, Interpolation path) { return createSpeedTween(b, 0f, speed, 90f, Math.max(1, frames), path, Math.max(1, frames)); }
    /** Each frame the bullet's x is the value's reading for it, with no end (paths.wave(link, wave): a sideways sway). */
    public final TextStyle wave(final Bullet2 b, final com.symeto.SymeTo.Utils.func.BulletValue value) { return taskActions.everyFrame(b, () -> b.position.a = value.get(b)); }
    /** follow with a tether mode of another kind (paths.follow(link, leader, TetherMode.CHAIN, distance, true, true, trigger)); the mode is not read. */
    public final TextStyle follow(Bullet2 b, Bullet2 leader, Object unusedMode, float distance, boolean unused2, boolean unused3, com.symeto.SymeTo.l.style.CircleStyle trigger) {
        return follow(b, leader, (com.symeto.SymeTo.motion.Direction) null, distance, unused2, unused3, trigger);
    }

    /** The bullet is turned to start and spins rate degrees a frame with no end (paths.spin(shot, 0.05f, AngleCache.get(a))). */
    public final TextStyle spin(Bullet2 b, float rate, Rotation start) { b.setRotationFromDegrees(start.getAngle()); return createSpin(b, rate, 0); }
    /** A plain node has no alpha to fade: it is removed (control.vanish(link)). */
    public final TextStyle vanish(final Bullet2 b) { return set(() -> b.remove()); }

    /**
     * Waits delay frames, then moves actor to target over duration frames along interpolation and
     * detaches. The start point is taken from the actor when the move begins. Every field is
     * filled in by the caller after obtain.
     */
    public static class MoveTo extends TextStyle {
        public Bullet2 actor; public Vector2 target; public int duration, delay;
        public Interpolation interpolation;
        /** The registry the caller hands in (motion.context). */
        public PoolRegistry context;
        int frame; float startX, startY;

        @Override
        public final void update() {
            if (actor.isRemoved()) { detach(); return; }
            if (frame < delay) { frame++; return; }
            if (frame == delay) { startX = actor.position.a; startY = actor.position.b; }
            frame++;
            float t = duration <= 0 ? 1f : Math.min(1f, (frame - delay) / (float) duration);
            actor.position.a = interpolation.apply(startX, target.a, t);
            actor.position.b = interpolation.apply(startY, target.b, t);
            if (t >= 1f) detach();
        }

        @Override
        public void reset() {
            frame = 0;
            super.reset();
        }
    }
    /** The scale eases to scale over frames, as scaleTo (effects.scale.tween(this, 0, 20, path) shrinks an entity in step with its alpha). */
    public final TextStyle tween(TintedActor t, float scale, int frames, Interpolation path) { return scaleTo(t, scale, frames, path); }
    /** The tint eases to color over frames (colors.fadeTo(follower, Color.WHITE, 30, path)), as tintTo. */
    public final TextStyle fadeTo(TintedActor t, Color color, int frames, Interpolation path) { return sprites.newColorFadeAction(t, color, frames, path); }
    /** Moves the bullet distance straight ahead (along its own rotation, which may turn meanwhile) at an even speed over frames. */
    public final TextStyle moveForward(Bullet2 b, float distance, int frames) { return createSpeedTween(b, distance / frames, distance / frames, 90f, frames, Interpolation.a, frames); }
    /**
     * A flash image over the actor (the boss's retire flash): the region, size wide, is laid at
     * the actor and fades out over frames (Effect.Mode.FADE, the one mode).
     */
    public final TextStyle flash(final TintedActor t, final com.badlogic.gdx.graphics.g2d.o region, final int frames, int mode, final float size) {
        return set(() -> {
            com.symeto.SymeTo.bullet.Bullet flash = new com.symeto.SymeTo.bullet.Bullet(t.game, t.stage);
            flash.setRegion(region);
            flash.setSize(size);
            flash.setPosition(t.position.a, t.position.b);
            flash.addAction(alphaTo(flash, 0.0F, frames, Interpolation.a));
            t.stage.add(tasks.wrap(flash));
        });
    }

    /** The entity's speed eases from its value on the first update to speed over frames (speed.tween(entity, launchSpeed, steps, path)). */
    public final TextStyle tween(com.symeto.SymeTo.bullet.entity.SpeedEntity e, float speed, int frames, Interpolation path) {
        EntitySpeedTo out = new EntitySpeedTo();
        out.target = e; out.endSpeed = speed; out.duration = Math.max(1, frames); out.path = path;
        out.frame = 1; out.started = false;
        return out;
    }

    public static final class EntitySpeedTo extends TextStyle {
        com.symeto.SymeTo.bullet.entity.SpeedEntity target; float endSpeed, startSpeed; int duration, frame; Interpolation path; boolean started;

        @Override
        public final void update() {
            if (!started) {
                started = true;
                startSpeed = target.getSpeed();
            }
            target.setSpeed(path.apply(startSpeed, endSpeed, frame / (float) duration));
            if (frame >= duration)
                release();
            frame++;
        }
    }
    /**
     * The pickup is drawn to its stage's player from now on, closing a tenth of the gap each frame
     * (StartEffectAction attaches it once the player first touches the layer).
     */
    public final TextStyle create(Bullet2 b) {
        Bullet2 player = b.stage == null ? null : b.stage.player;
        if (player == null) return createCall(() -> { });
        return createFollow(b, player, 0.1f);
    }

    /** flashes.create(target, color, path, frames, times): the flash tween (createFlash). */
    public final TextStyle create(TintedActor t, Color color, Interpolation path, int frames, int times) { return createFlash(t, color, path, frames, times); }

    /** A move to point over frames; the speed argument the boss scripts pass is not used. */
    public final TimelineEvent moveTo(Bullet2 b, Vector2 point, float unusedSpeed, int frames, Interpolation path) { return createMoveTo(b, point, frames, path); }

    /** guard(step, flag, limit): the step runs until flag is raised or limit frames pass (until). */
    public final TextStyle guard(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return until(step, flag, limit, null); }

    /** The enemy's hover (motions.create(this), tweens.create(this)): it bobs as pulse does. */
    public final TextStyle create(com.symeto.SymeTo.bullet.TransformActor t) { return bob(t); }
    /** Size to width by height over frames (tweens.create(bullet, 0, 0, 20, path)), as sizeTo. */
    public final TextStyle create(TintedActor t, float width, float height, int frames, Interpolation path) { return sizeTo(t, width, height, frames, path); }

    /** The bullet turns the forward way from its angle to angle over frames (move.rotateTo(head, turn, Direction.FORWARD, frames, path)). */
    public final TextStyle rotateTo(Bullet2 b, float angle, com.symeto.SymeTo.motion.Direction way, int frames, Interpolation path) { return createTurnTo(b, angle, frames, path); }
    /** wobble with an easing named (movement.wobble(boss, 25f, 10, path)); the wobble has none of its own. */
    public final TextStyle wobble(TintedActor t, float amplitude, int speed, Interpolation path) { return wobble(t, amplitude, speed); }

    /** homeAfter with the direction given in degrees (SpiralSpell$3's random direction), as AngleCache.fixed. */
    public final TextStyle homeAfter(Bullet2 b, float from, float to, float angle, int frames, Interpolation path, com.symeto.SymeTo.Utils.IntState counter, Vector2 target, com.symeto.SymeTo.Utils.Updater updater) { return homeAfter(b, from, to, com.symeto.SymeTo.anchors.AngleCache.fixed(angle), frames, path, counter, target, updater); }

    /**
     * Puts effect's texture over b's body as its overlay (the stage scripts' body effects); with
     * keep false it is taken off again after frames.
     */
    public final TextStyle attach(final com.symeto.SymeTo.bullet.Bullet b, final com.symeto.SymeTo.bullet.Bullet.BodyEffectAbilityFactory effect, final int frames, final boolean keep) {
        return new TextStyle() {
            private int elapsed;

            @Override
            public void update() {
                if (elapsed == 0) b.setOverlaySprite(effect.texture);
                if (keep || elapsed >= frames) {
                    if (!keep) b.setOverlaySprite(null);
                    detach();
                    return;
                }
                elapsed++;
            }
        };
    }
    /** The step runs every frame until the condition holds (motion.until(clamp, sweepOrPhase)). */
    public final TextStyle until(TimelineEvent step, com.symeto.SymeTo.Utils.conditions.Condition condition) { return until(step, condition, 0, null); }
    /** Turns the bullet by degrees over frames along path, as rotateBy (drift(b, rate, frames) is the per-frame spin). */
    public final TextStyle drift(Bullet2 b, float degrees, int frames, Interpolation path) { return createRotateBy(b, degrees, frames, path); }

    /**
     * Speed eases from from to to along angle over 15 frames (the scripts that give no length wait
     * 15 frames after it: "accelerates ... for 15 frames").
     */
    public final TextStyle accelerate(Bullet2 b, float from, float to, Rotation angle, Interpolation path) { return accelerate(b, from, to, angle, 15, path); }
    /** The tint tweens from from to to over frames (fadeFromTo). */
    public final TextStyle create(TintedActor t, Color from, Color to, int frames, Interpolation path) { return fadeFromTo(t, from, to, frames, path); }
    /** explode for an entity handed over as a Positionable (every one is a Bullet2). */
    public final TextStyle explode(com.symeto.SymeTo.entity.Positionable p) { return explode((Bullet2) p); }

    /** createSimple(b, dx, dy, frames, path, hold): b moves by (dx, dy) over frames; the hold is the caller's wait. */
    public final TimelineEvent createSimple(Bullet2 b, float dx, float dy, int frames, Interpolation path, int unusedHold) { return createMoveBy(b, dx, dy, frames, path); }

    /** The spell's spin under the spell patterns' names (effects.sweep, fade.play): castPattern. */
    public final void sweep(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) {
        castPattern(pe, clockwise, frames, rotation, withBullets, next);
    }

    public final void play(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) {
        castPattern(pe, clockwise, frames, rotation, withBullets, next);
    }

    /** A held shot's ring trigger (delay.createRing(shot)): the shot's hold is over and it is removed (vanish). */
    public final TextStyle createRing(Bullet2 b) { return vanish(b); }

    /** fireTrail whose next step is a pooled item: when the segment ends the item runs once on pe (run). */
    public final void fireTrail(final com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, float startX, float startY, float endX, float endY,
            com.symeto.SymeTo.anchors.ColorScheme scheme, int colorIndex, int unusedLength, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BurstStyle style,
            final com.symeto.SymeTo.bullet.tasks.PooledItem next) {
        fireTrail(pe, stage, startX, startY, endX, endY, scheme, colorIndex, unusedLength, style, () -> pe.addAction(run(next)));
    }
    /**
     * An entry move (stageData.moves.create(s, 10f, 2.5f, 180f, 20, 50, 100)): the bullet moves
     * along angle (turned with its rotation, as the speed tweens) at from until startFrame, eases
     * linearly to to by endFrame, keeps to, and the move ends at finishFrame.
     */
    public final TextStyle create(final Bullet2 b, final float from, final float to, final float angle, final int startFrame, final int endFrame, int finishFrame) {
        final int[] frame = {0};
        TimelineEvent step = taskActions.everyFrame(b, () -> {
            float alpha = endFrame > startFrame
                    ? Math.max(0f, Math.min(1f, (frame[0] - startFrame) / (float) (endFrame - startFrame)))
                    : (frame[0] >= startFrame ? 1f : 0f);
            float speed = from + (to - from) * alpha;
            double rad = Math.toRadians(b.rotation.getAngle() + angle);
            b.position.a += speed * (float) Math.cos(rad);
            b.position.b += speed * (float) Math.sin(rad);
            frame[0]++;
        });
        return until(step, () -> false, finishFrame, null);
    }


    // ---- Names stage/boss, spellcards and spellcard call ----

    /** fadeTo for an actor handed over as Tweenable (BossSpellAttack); the tweenable actors are tinted ones. */
    public final TextStyle fadeTo(com.symeto.SymeTo.bullet.Tweenable t, float alpha, int frames, Interpolation path) { return createAlphaTo((TintedActor) t, alpha, frames, path); }
    /** A plain node has no transform to reset: its motion is cleared (renderer.motion.reset(core) before a new speed tween). */
    public final TextStyle reset(Bullet2 b) { return createHold(b); }
    /** A speed tween from one speed to another along the heading (effectFactory.motion.rampSpeed(core, 0, -4, 30, path)). */
    public final TextStyle rampSpeed(Bullet2 b, float from, float to, int frames, Interpolation path) { return accelerate(b, from, to, frames, path); }
    /** Moves distance along the heading over frames (timing.moveTo(card, 130, 20, path); moveBack takes it back). */
    public final TimelineEvent moveTo(Bullet2 b, int distance, int frames, Interpolation path) { return moveAlong(b, distance, b.getRotation() + 90f, Math.max(1, frames), path); }

    /**
     * The shot homes on the player: each frame its heading turns toward the player by at most rate
     * degrees, until it comes within range of the player (shake.home(bullet, 300, 2)).
     */
    public final TextStyle home(final Bullet2 b, final float range, final float rate) {
        return taskActions.everyFrame(b, () -> {
            if (b.stage == null || b.stage.player == null) return;
            Vector2 target = b.stage.player.position;
            float dx = target.a - b.position.a, dy = target.b - b.position.b;
            if (dx * dx + dy * dy <= range * range) return;
            float turn = angleTo(b, target) - 90f - b.getRotation();
            while (turn > 180f) turn -= 360f;
            while (turn < -180f) turn += 360f;
            b.setRotation(b.getRotation() + Math.max(-rate, Math.min(rate, turn)));
        });
    }
    /** Speed grows by acceleration each frame up to maxSpeed, straight ahead (WaveBurstTask's motion(head, 400, 2)), as accelerate. */
    public final TextStyle motion(Bullet2 b, float maxSpeed, float acceleration) { return accelerate(b, maxSpeed, acceleration); }

    /** The entrance sway's two halves under the boss/attack2 enemies' names (swayOut, swayBack). */
    public final TimelineEvent driftForward(Bullet2 b, float distance, int frames, Interpolation path) { return swayOut(b, distance, frames, path); }
    public final TimelineEvent driftBack(Bullet2 b, float distance, int frames, Interpolation path) { return swayBack(b, distance, frames, path); }
    /** Runs the action as the bullet's next step (createCall). */
    public final TextStyle runTask(Bullet2 b, Runnable action) { return createCall(action); }
    /** Holds the bullet where it is (createHold), as stop. */
    public final TextStyle freeze(Bullet2 b) { return createHold(b); }
    /** Moves distance toward point over frames, from where the bullet stands now (SpiralBoss's drift toward the play area's center). */
    public final TimelineEvent approach(Bullet2 b, Vector2 point, float distance, int frames, Interpolation path) {
        float dx = point.a - b.position.a, dy = point.b - b.position.b;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        if (length == 0f) return createMoveBy(b, 0f, 0f, frames, path);
        return createMoveBy(b, dx / length * distance, dy / length * distance, frames, path);
    }
    /** The pattern3 spells' name for castPattern: the caster turns once around over frames, then next runs. */
    public final void advance(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) { castPattern(pe, clockwise, frames, rotation, withBullets, next); }

    /** Eases the enemy in by distance over frames (floatIn), under the boss/attack2 enemies' name. */
    public final TimelineEvent approach(Bullet2 b, float distance, int frames, Interpolation path) { return floatIn(b, distance, frames, path); }

    /** Moves down by distance over frames (moves.descend(this, 15, 20, path)), as BossSteps.descend. */
    public final TimelineEvent descend(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, 0f, -distance, frames, path); }

    /** Runs the scheduler on the bullet (waitFor); the factory its steps use is passed along unread. */
    public final TextStyle schedule(Bullet2 b, BulletFactory steps, Runnable scheduler) { return waitFor(b, scheduler); }
    /** The entrance sway's first half (swayBack's counterpart): b moves by distance to the right. */
    public final TimelineEvent sway(Bullet2 b, float distance, int frames, Interpolation path) { return createMoveBy(b, distance, 0f, frames, path); }
    /**
     * Spell-card step run at once on the caster (effects.moveTo(owner, arena.center, 100, 7)): it moves toward point at speed
     * units per frame, by at most maxDistance, queued on the caster like castPattern's turn.
     */
    public final void moveTo(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, Vector2 point, float maxDistance, float speed) {
        float dx = point.a - pe.position.a, dy = point.b - pe.position.b;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float distance = Math.min(length, maxDistance);
        int frames = Math.max(1, (int) Math.ceil(distance / speed));
        if (length == 0f) { pe.addAction(createMoveBy(pe, 0f, 0f, frames, Interpolation.a)); return; }
        pe.addAction(createMoveBy(pe, dx / length * distance, dy / length * distance, frames, Interpolation.a));
    }

    /** Moves the bullet len along rot over frames (move.byAngle(source, 0, len, rot, 60, path)); without a rotation, along its own. */
    public final TimelineEvent byAngle(Bullet2 b, float from, float len, Rotation rot, int frames, Interpolation path) {
        return moveAlong(b, len - from, rot != null ? rot.getDegrees() : b.getRotation(), Math.max(1, frames), path);
    }

    /** Moves the bullet to the point over frames (move.to(ship, entry, 60, path)), as createMoveTo. */
    public final TimelineEvent to(Bullet2 b, Vector2 point, int frames, Interpolation path) { return createMoveTo(b, point, frames, path); }

    /** Pools of event groups: parallel hands out groups whose events run side by side (GroupAction). */
    public static final class Groups {
        public final com.symeto.SymeTo.scene.actions.ActionGroup.Pool parallel = new com.symeto.SymeTo.scene.actions.ActionGroup.Pool();
    }

    public final Groups groups = new Groups();

    /**
     * Runs a group's events together, each update updating all of them, and ends once none is
     * left; released, it hands the group back with what is still in it. mode and target are kept
     * as the content sets them (PatternStart: mode 4, the first event's target).
     */
    public static final class GroupAction extends TextStyle {
        public int mode;
        public com.symeto.SymeTo.scene.actions.ActionGroup group;
        public GroupActionPool pool;

        @Override
        public final void update() {
            if (group != null) group.flush();
            if (group == null || !group.hasActive()) finish();
        }

        @Override
        public void reset() {
            if (pool != null) pool.free(this); else super.reset();
        }

        @Override
        public void reset3() {
            if (group != null && group.pool != null) group.pool.free(group);
            group = null;
            target = null;
            mode = 0;
            super.reset3();
        }
    }

    public static final class GroupActionPool extends com.symeto.SymeTo.Utils.ObjectPool<GroupAction> {
        public GroupActionPool() {
            super(16);
        }

        @Override
        protected GroupAction newObject() {
            GroupAction action = new GroupAction();
            action.pool = this;
            return action;
        }
    }

    public final GroupActionPool groupActionPool = new GroupActionPool();

    /** The bullet fades out (effects.dissolve((Bullet2) this)), as out. */
    public final TextStyle dissolve(Bullet2 b) { return out(b); }
    /** The caster leaves the field (visuals.trail((TransformActor) this)), as createLeave. */
    public final TextStyle trail(com.symeto.SymeTo.bullet.TransformActor t) { return createLeave(t); }
    /** The step run count times, one after another, in a sequence on owner (timing.repeat(this, 50, step)). */
    public final TextStyle repeat(Bullet2 owner, int count, Runnable step) { return tasks.repeat(owner, count, step); }
    /** The runnable run once (timing.once(step)). */
    public final TextStyle once(Runnable action) { return createCall(action); }
    /** The colour eased to color over frames (visuals.recolor), as tintTo. */
    public final TextStyle recolor(TintedActor t, Color color, int frames, Interpolation path) { return tintTo(t, color, frames, path); }
    /** The entrance drop: down by distance over frames (visuals.pulse(this, 15, 20, path)), as descend. */
    public final TimelineEvent pulse(Bullet2 b, float distance, int frames, Interpolation path) { return descend(b, distance, frames, path); }
    /** The entrance sways, left then right (visuals.grow, visuals.shrink), as swayLeft and swayRight. */
    public final TimelineEvent grow(Bullet2 b, float distance, int frames, Interpolation path) { return swayLeft(b, distance, frames, path); }
    public final TimelineEvent shrink(Bullet2 b, float distance, int frames, Interpolation path) { return swayRight(b, distance, frames, path); }

    // ---- The spellcard4 cards' names (scripts.tweens, motions.linear, scripts.positioning).
    /** The emitter faces the way it moves (createAlignToVelocity). */
    public final TextStyle forward(Bullet2 b) { return createAlignToVelocity(b); }
    /** As accelerate with its finish frame: from to to along angle over frames, held until finishFrame. */
    public final TextStyle changeSpeedAfter(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }
    /** A spin of rate (times scale) degrees a frame, the positive way or not, for frames frames. */
    public final TextStyle spinUp(Bullet2 b, float scale, boolean positive, float rate, int frames) { return createSpin(b, (positive ? rate : -rate) * scale, frames); }
    /** A spin of rate (times scale) degrees a frame with no end. */
    public final TextStyle spin(Bullet2 b, float scale, float rate) { return createSpin(b, rate * scale, 0); }
    /** The boss wanders 100 in a random direction over 60 frames, kept inside its stage's wander area. */
    public final TextStyle moveRandomly(com.symeto.SymeTo.bullet.TransformActor t) {
        Bullet2 b = (Bullet2) t;
        RandomMoveAction move = randomMovePool.obtain();
        move.actor = b;
        move.area = b.stage.area.wanderArea;
        move.distance = 100f;
        move.duration = 60;
        move.interpolation = Interpolation.f;
        move.context = context;
        return move;
    }
    /** The mover turns to face direction (alignTo). */
    public final TextStyle moveTo(com.symeto.SymeTo.bullet.TransformActor b, com.symeto.SymeTo.direction.Direction direction) { return alignTo(b, direction); }

    /** speed.hold(emitter, 30f): the spell emitters turn by rate each frame for as long as they live (createSpin, as hold(b, rate, frames)). */
    public final TextStyle hold(Bullet2 b, float degreesPerFrame) { return createSpin(b, degreesPerFrame, 0); }

    /** speed.decay(glow, 5f, 0): turns by rate each frame for frames frames, 0 for as long as it lives (createSpin). */
    public final TextStyle decay(Bullet2 b, float degreesPerFrame, int frames) { return createSpin(b, degreesPerFrame, frames); }
    /** The enemy leaves the field once its script is done (createLeave), as boss9's patterns end it (follow.bind). */
    public final TextStyle bind(com.symeto.SymeTo.bullet.TransformActor t) { return createLeave(t); }

    /** Puts count new objects into the pool, once (PetalStage preloads its shot pools with 30). */
    public final <T extends Bullet2> TextStyle preload(final com.symeto.SymeTo.Utils.ObjectPool2<T> pool, final int count) {
        return createCall(() -> {
            for (int i = 0; i < count; i++) {
                pool.free.push(pool.create());
            }
        });
    }

    /**
     * Runs the task (putting what it makes on the stage) each time point has moved distance since
     * the last run, for as long as the owner lives: PetalStage's after-images
     * (movement.follow(center(), copier, 20)). The first update only takes the start point.
     */
    public final TextStyle follow(Vector2 point, com.symeto.SymeTo.bullet.tasks.PooledItem task, float distance) {
        FollowCopy out = new FollowCopy();
        out.point = point; out.task = task; out.distance = distance; out.source = tasks.bulletSource; out.started = false;
        return out;
    }

    public static class FollowCopy extends TextStyle {
        Vector2 point; com.symeto.SymeTo.bullet.tasks.PooledItem task; float distance, lastX, lastY; boolean started;
        com.symeto.SymeTo.sound.pool.ClassedPool<Bullet2> source;

        @Override
        public final void update() {
            if (!started) { started = true; lastX = point.a; lastY = point.b; return; }
            float dx = point.a - lastX, dy = point.b - lastY;
            if (dx * dx + dy * dy < distance * distance) return;
            lastX = point.a; lastY = point.b;
            java.util.Iterator iterator = task.bind(source).j();
            while (iterator.hasNext()) {
                Bullet2 spawned = (Bullet2) iterator.next();
                spawned.stage.spawner2.add(spawned);
            }
            task.recycle();
        }
    }

    /** The orb's burst at its end, in the colours given (effects.burst(this, colors)): as burst. */
    public final TextStyle burst(Bullet2 b, float[] colors) { return b instanceof TintedActor ? burst((TintedActor) b) : createCall(() -> { }); }
    /** Sparks at its end: a flash of the bullet in the colours given (r, g, b, a). */
    public final TextStyle sparks(Bullet2 b, float[] colors) {
        if (!(b instanceof TintedActor)) return createCall(() -> { });
        return createFlash((TintedActor) b, new Color(colors[0], colors[1], colors[2], colors[3]), Interpolation.a, 10, 1);
    }
    /** The stage the beams are played on; set by whoever hands out beams (effects.scene). */
    public com.symeto.SymeTo.debug.GameStage scene;
    /** BeamAction instances; a caller sets scene, target, delay, duration and colors before queueing one. */
    public final ReflectActorPool<BeamAction> beamPool = new ReflectActorPool<BeamAction>(new com.badlogic.gdx.utils.a_2<ReflectActorPool>(), BeamAction.class, 20);

    /**
     * The orb's beam on its target: after delay frames the target flashes in the colours (r, g, b,
     * a) for duration frames, played on the stage (scene, or the target's own when none is set).
     */
    public static class BeamAction extends TextStyle {
        public com.symeto.SymeTo.debug.GameStage scene;
        public TintedActor target;
        public float delay;
        public int duration;
        public float[] colors;
        private int frame;

        @Override
        public final void update() {
            if (frame++ < delay) return;
            com.symeto.SymeTo.debug.GameStage on = scene != null ? scene : target.stage;
            on.addEvent(target.actions.sceneFactory.createFlash(target, new Color(colors[0], colors[1], colors[2], colors[3]),
                    Interpolation.a, Math.max(1, duration), 1));
            frame = 0;
            detach();
        }
    }

    /** The task drops its shots from the bullet every interval updates (tasks.repeat). */
    public final com.symeto.SymeTo.l.style.CircleStyle repeatEvery(Bullet2 b, com.symeto.SymeTo.bullet.tasks.PooledTask task, float interval) { return tasks.repeat(b, task, Math.max(1, (int) interval)); }

    /** The entity's speed eases (linearly) from what it has when the step starts to speed over frames (speed.changeTo). */
    public final TextStyle changeTo(final com.symeto.SymeTo.bullet.entity.SpeedEntity e, final float speed, final int frames) {
        return new TextStyle() {
            private int tick = 1;
            private float start = Float.NaN;

            @Override
            public final void update() {
                if (Float.isNaN(start))
                    start = e.getSpeed();
                e.setSpeed(Interpolation.a.apply(start, speed, Math.min(1f, tick / (float) Math.max(1, frames))));
                if (tick >= frames)
                    release();
                tick++;
            }
        };
    }

    /** The bullet is handed to the updater and taken off the stage (motion.removeThen(shooter, callback, false)); the flag is not read. */
    public final TextStyle removeThen(final Bullet2 b, final com.symeto.SymeTo.Utils.Updater updater, boolean unusedFlag) {
        return set(() -> { updater.update(b); b.addAction(tasks.despawn(b)); });
    }

    /** The spin rate eases from from to to degrees a frame (spinTo), as the ring carriers' groups turn (motion.changeSpin). */
    public final TextStyle changeSpin(Bullet2 b, float from, float to, int frames, Interpolation path) { return spinTo(b, from, to, frames, path); }
    /** A step that never ends and adds no movement: the bullet keeps what its other steps give it (motion.keepMoving). */
    public final TextStyle keepMoving(Bullet2 b) { return createAccelerate(b, 0f, 0f, 90f); }
    /** The enemy turns by degrees over frames, then holds for wait frames (paths.enter), as BossSteps.spin. */
    public final void enter(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, int frames, float degrees, int wait) {
        pe.addAction(spin(pe, degrees, frames, Interpolation.a));
        pe.waitFrames(frames + wait);
    }

    /** The ring lasers' second speed change (motion.accelerateSlot(laser, 0, 10, angle, 30, path, 0)), as accelerate with its finish frame. */
    public final TextStyle accelerateSlot(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) { return accelerate(b, from, to, angle, frames, path, finishFrame); }

    /** The ring lasers' name for accelerateOutThen (motion.growThen(laser, 300, 5, then, 0)). */
    public final TextStyle growThen(Bullet2 b, float maxSpeed, float acceleration, Runnable then, int frames) { return accelerateOutThen(b, maxSpeed, acceleration, then, frames); }
    /** The caster turns by degrees over frames, then holds for wait frames (movement.roam), as enter. */
    public final void roam(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, int frames, float degrees, int wait) { enter(pe, stage, frames, degrees, wait); }

    /** The counterpart of attachTo: b leaves parent where it stands on screen (detachFromParent), if parent still holds it. */
    public final TextStyle detachFrom(final Bullet2 b, final Bullet2 parent) { return set(() -> { if (b.getParent() == parent) b.detachFromParent(); }); }

    /** Once the step is reached (after the move it follows), the updater is handed the bullet (shake.onArrive(turret, callback, false)); the flag is not read. */
    public final TextStyle onArrive(final Bullet2 b, final com.symeto.SymeTo.Utils.Updater updater, boolean unusedFlag) { return set(() -> updater.update(b)); }

    /**
     * Runs then once, the first frame the bullet stands distance or more from where it was when the
     * step started (shake.atDistance(head, 100, 0, finisher, 0)); the other two values are not read.
     */
    public final TextStyle atDistance(final Bullet2 b, final float distance, float unusedOffset, final Runnable then, int unusedIndex) {
        final float[] start = new float[3];
        return taskActions.everyFrame(b, () -> {
            if (start[2] == 2f) return;
            if (start[2] == 0f) { start[0] = b.position.a; start[1] = b.position.b; start[2] = 1f; }
            float dx = b.position.a - start[0], dy = b.position.b - start[1];
            if (dx * dx + dy * dy >= distance * distance) { start[2] = 2f; then.run(); }
        });
    }

    /** From to to along angle over frames (createSpeedTween), under SpellCardBoss's name. */
    public final TextStyle accelerateRelative(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    /** The move along the heading from from to to over frames (moveTween). */
    public final TimelineEvent travel(Bullet2 b, float from, float to, int frames, Interpolation path) { return moveTween(b, from, to, frames, path); }
    /** The boss holds where it is (createHold), as boss9's boss ends each attack's set-up (movement.hold(boss, BOTTOM)); the side is not read. */
    public final TextStyle hold(Bullet2 b, com.symeto.SymeTo.direction.Direction unusedSide) { return createHold(b); }
    /** The step runs until the flag is set or limit frames pass (untilFlagWithin). */
    public final TextStyle untilSet(TimelineEvent step, com.symeto.SymeTo.Utils.BooleanState flag, int limit) { return untilFlagWithin(step, flag, limit); }

    // The barrage attack's steps (attackpattern.BarrageAttack: motion.shift, motion.slideTo,
    // movement.sway, movement.runAfter).
    /** Moves distance along the heading over frames (1 frame: a jump), as moveTo(b, distance, frames, path). */
    public final TimelineEvent shift(Bullet2 b, float distance, int frames, Interpolation path) { return moveAlong(b, distance, b.getRotation() + 90f, Math.max(1, frames), path); }

    /** The mover's speed eases from what it is now to speed over frames, along its heading. */
    public final TextStyle slideTo(com.symeto.SymeTo.bullet.TransformActor t, float speed, int frames, Interpolation path) { return createSpeedTween(t, t.speed, speed, AngleCache.CURRENT, frames, path); }

    /** The sprite's scale wobbles by amplitude every period frames (wobble). */
    public final TextStyle sway(TintedActor t, int amplitude, int period) { return wobble(t, amplitude, period); }

    /** The script's steps run once on b, beside its others (taskActions.fork). */
    public final TextStyle runAfter(Bullet2 b, Runnable script) { return taskActions.fork(b, script); }

    // attack/pattern's boss spells (BossSpellA, B, C and their tasks).
    /**
     * The speed eases from from to to along angle over frames (createSpeedTween); besides, each
     * time the shot bounces off the field's edge while counter lasts, it is turned at target,
     * counter goes down by one and hitCounter is handed the shot (motion.homing).
     */
    public final TextStyle homing(final Bullet2 b, float from, float to, final float angle, int frames, Interpolation path,
            final com.symeto.SymeTo.Utils.IntState counter, final Vector2 target, final com.symeto.SymeTo.Utils.Updater hitCounter) {
        b.addAction(tasks.onBounce(b, new com.symeto.SymeTo.bullet.tasks.PooledTask() {
            @Override
            public void dispatch(Bullet2 shot) {
                if (counter.value <= 0) return;
                counter.value--;
                float aim = (float) Math.toDegrees(Math.atan2(target.b - shot.position.b, target.a - shot.position.a));
                shot.setRotation(aim - angle);
                hitCounter.update(shot);
            }
        }, Integer.MAX_VALUE));
        return createSpeedTween(b, from, to, angle, frames, path, frames);
    }
    /** The bullet follows its parent (trackOwner), as the wheels' hubs and arms do (motion.followParent). */
    public final TextStyle followParent(Bullet2 b) { return trackOwner(b); }
    /** The spin rate eases from 0 to rate degrees a frame over frames (spinTo). */
    public final TextStyle spinUp(Bullet2 b, float rate, int frames, Interpolation path) { return spinTo(b, 0f, rate, frames, path); }
    /** The actor's scale eases to scale over frames (scaleTo), as a wheel's arm opens out (motion.expand). */
    public final TextStyle expand(TintedActor t, float scale, int frames, Interpolation path) { return scaleTo(t, scale, frames, path); }
    /** The bullet keeps speed along angle (drift), as the wheels' leads run (motion.moveAt). */
    public final TextStyle moveAt(Bullet2 b, float speed, Rotation angle) { return drift(b, speed, angle); }
    /** curve with the angle in plain degrees. */
    public final TextStyle curve(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    /** The speed eases from from to to straight ahead over frames, as the spiral shots drift out (motion.drift). */
    public final TextStyle drift(Bullet2 b, float from, float to, int frames, Interpolation path) { return createSpeedTween(b, from, to, 90f, frames, path, frames); }
    /** The enemy leaves the field once its script is done (createLeave), as the boss spells end (visual.retreat). */
    public final TextStyle retreat(com.symeto.SymeTo.bullet.TransformActor t) { return createLeave(t); }
    /** The actor bobs by amplitude at the given speed (newWobbleAction); the easing is not read. */
    public final TextStyle bob(TintedActor t, float amplitude, int speed, Interpolation unusedPath) { return sprites.newWobbleAction(t, amplitude, speed); }
    /** The spell's spin while the caster moves on (castPattern), as BossSpellB casts its wheels. */
    public final void castWhileMoving(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int frames, Rotation rotation, boolean withBullets, Runnable next) {
        castPattern(pe, clockwise, frames, rotation, withBullets, next);
    }
    /** chargeUp with the charge animation given; the glow orb is drawn in color, the animation is not read. */
    public final void chargeUp(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.sound.SpritePool unusedAnimation, Color color, int frames) { chargeUp(pe, stage, color, frames); }
    /** spawn under the name the laser's hit handler queues its hit effect by. */
    public final com.symeto.SymeTo.l.style.CircleStyle add(Bullet2 b) { return tasks.spawnOnce(b); }

    // ---- Names the stages' and bosses' pattern tasks call (content/bosses, stages/boss(es)) ----

    /** The step runs until flag is set, or until limit frames (if above 0) have passed (motion.cancelOn(step, flagA, 0)), as until. */
    public final TextStyle cancelOn(TimelineEvent step, com.symeto.SymeTo.Utils.conditions.Condition flag, int limit) { return until(step, flag, limit, null); }
    /** The step runs while condition does not hold, at most limit frames if above 0 (motions.withCondition(move, flag, 200)), as until. */
    public final TextStyle withCondition(TimelineEvent step, com.symeto.SymeTo.Utils.conditions.Condition condition, int limit) { return until(step, condition, limit, null); }
    /** The shot takes the sprite kind when the step runs (actions.setSprite(shot, sizeA)). */
    public final TextStyle setSprite(final com.symeto.effects.AimedShot shot, final int sprite) { return set(() -> shot.setSprite(sprite)); }
    public final TextStyle setSprite(final com.symeto.effects.RingEffect shot, final int sprite) { return set(() -> shot.setSprite(sprite)); }
    /** The bullet's scale is set to amount percent when the step runs (actions.setAmount(shot, 100f): back to full size). */
    public final TextStyle setAmount(final Bullet2 b, final float amount) { return set(() -> b.setScale(amount / 100f)); }
    /**
     * The bullet's distance from its parent eases from from to to over frames, in the direction its
     * offset points when the step is made (motion.changeRadius(shot, 0, 100, 150, path)).
     */
    public final TextStyle changeRadius(final Bullet2 b, final float from, float to, int frames, Interpolation path) {
        final double angle = Math.atan2(b.position.b, b.position.a);
        return tweenValue(new Channel() {
            public float get() { return from; }
            public void set(float v) { b.position.a = v * (float) Math.cos(angle); b.position.b = v * (float) Math.sin(angle); }
        }, to, frames, path);
    }
    /** Speed eases from from to to along angle over frames (motions.spread(shot, 5f, 2f, AngleCache.normal, 30, path)), as changeSpeed. */
    public final TextStyle spread(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path); }
    /** Speed eases from from to to along angle (plain degrees) over frames (launchAlong, launch(laser, 10f, 4f, angle, 15, path)). */
    public final TextStyle launchAlong(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return createSpeedTween(b, from, to, angle, frames, path, frames); }
    public final TextStyle launch(Bullet2 b, float from, float to, float angle, int frames, Interpolation path) { return launchAlong(b, from, to, angle, frames, path); }
    /** The ring shrinks away over 20 frames (bulletFactory.createShrink(ring), after its task has run). */
    public final TextStyle createShrink(TintedActor t) { return createShrink(t, null, 20, Interpolation.a); }
    /** The bullet holds its place (motions.holdPosition(pivot)), as still. */
    public final TextStyle holdPosition(Bullet2 b) { return createHold(b); }
    /** Moves distance toward target over frames (actionFactory.ring / burst(boss, 20f, marker, 25, path)), as approach. */
    public final TimelineEvent ring(Bullet2 b, float distance, Bullet2 target, int frames, Interpolation path) { return approach(b, distance, target, frames, path); }
    public final TimelineEvent burst(Bullet2 b, float distance, Bullet2 target, int frames, Interpolation path) { return approach(b, distance, target, frames, path); }
    /** Flashes the actor in color once over frames (actionFactory.flash(boss, glow, 20, path)), as createFlash. */
    public final TextStyle flash(TintedActor t, Color color, int frames, Interpolation path) { return createFlash(t, color, path, frames, 1); }
    /** The spin rate eases from 0 to rate degrees a frame over frames (motions.spinTo(arm, 0.3f, 120, path)), as spinUp. */
    public final TextStyle spinTo(Bullet2 b, float rate, int frames, Interpolation path) { return spinUp(b, rate, frames, path); }
    /** A group node's own scale eases to scale over frames (motions.curve(arm, 1f, 120, path) opens an arm set at scale 0), as scaleTo. */
    public final TextStyle curve(Bullet2 b, float scale, int frames, Interpolation path) { return scaleTo(b, scale, frames, path); }
    /**
     * The bullet moves straight ahead (along its facing when the step is made) from distance from to
     * distance to over frames (motions.expand(arm, 0f, 150f, 60, path) sends a spiral's arm out).
     */
    public final TimelineEvent expand(Bullet2 b, float from, float to, int frames, Interpolation path) {
        double rad = Math.toRadians(b.rotation.getAngle());
        return createMoveBy(b, (to - from) * (float) Math.cos(rad), (to - from) * (float) Math.sin(rad), frames, path);
    }
    /** The actor's scale eases to scale over frames, at once where frames is 0 (motions.expand(burst, 7f, 0)). */
    public final TextStyle expand(TintedActor t, float scale, int frames) { return scaleTo(t, scale, Math.max(frames, 1), Interpolation.a); }
    /** Moves by (dx, dy) over frames (motions.offset(laser, 0f, 300f, 50, path)). */
    public final TimelineEvent offset(Bullet2 b, float dx, float dy, int frames, Interpolation path) { return createMoveBy(b, dx, dy, frames, path); }
    /** Turns the bullet to face angle at once (motion.turnTo(item, 270f)). */
    public final TextStyle turnTo(Bullet2 b, float angle) { return createTurnTo(b, angle, 1, Interpolation.a); }
    /** Runs action when the step runs (motions.invoke(runnable)), as createCall. */
    public final TextStyle invoke(Runnable action) { return createCall(action); }
    /**
     * Moves to point offset by (dx, dy) over frames (motions.approach(boss, areas.sprite, 50f, 100f,
     * 200, path) and moveTo(stage, areas.anchor, 50f, 100f, 200, path) bring a boss up to its place).
     */
    public final TimelineEvent approach(Bullet2 b, Vector2 point, float dx, float dy, int frames, Interpolation path) { return createMoveTo(b, new Vector2(point.a + dx, point.b + dy), frames, path); }
    public final TimelineEvent moveTo(Bullet2 b, Vector2 point, float dx, float dy, int frames, Interpolation path) { return approach(b, point, dx, dy, frames, path); }

    /** Pooled accelerations the scripts take and fill in by hand (SpellWheel's anchors). */
    public final ReflectActorPool<Acceleration> accelPool = new ReflectActorPool<>(new com.badlogic.gdx.utils.a_2<ReflectActorPool>(), Acceleration.class, 100);

    /**
     * target speeds up by amount a frame along its facing, the rate eased in from 0 along
     * interpolation over the first duration frames and held after; it runs while target lives.
     */
    public static class Acceleration extends TextStyle {
        public Bullet2 target;
        public float amount;
        public int duration;
        public Interpolation interpolation;
        /** The registry the caller hands in (factory.context). */
        public PoolRegistry context;
        private float speed;
        private int frame;

        @Override
        public final void update() {
            if (target.isRemoved()) { detach(); return; }
            frame++;
            float t = duration <= 0 ? 1f : Math.min(1f, frame / (float) duration);
            speed += amount * interpolation.apply(t);
            double rad = Math.toRadians(target.rotation.getAngle());
            target.position.a += speed * (float) Math.cos(rad);
            target.position.b += speed * (float) Math.sin(rad);
        }

        @Override
        public void reset() {
            frame = 0;
            speed = 0f;
            super.reset();
        }
    }

    /** brake with the frames given as a float (pattern5's SpreadShooter: brake(self, 100f)). */
    public final TextStyle brake(com.symeto.SymeTo.bullet.TransformActor t, float frames) { return brake(t, (int) frames); }
    /**
     * createSpark: the shot's heading turns rate degrees a frame for frames frames (createSpin);
     * createWave: the turn rate eases from from to to over frames (spinTo). SpreadTask gives each
     * shot createSpark(shot, 2.4f, delay) and, after that delay, createWave(shot, 2.4f, 0f, 30, path).
     */
    public final TextStyle createSpark(Bullet2 b, float rate, int frames) { return createSpin(b, rate, frames); }
    public final TextStyle createWave(Bullet2 b, float from, float to, int frames, Interpolation path) { return spinTo(b, from, to, frames, path); }
}
