package com.symeto.SymeTo.timeline.actions.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * The bullet motions a stage script reaches through its content (content.bulletFactory): moves,
 * spins, speed changes, turns and aiming. The plain motions are made by the game's bullet factory;
 * moves by an offset with a hold after them, and turns in a given direction, come from this
 * factory's own pools, whose actions a script may also take and fill in by hand.
 */
public final class BulletActions {
    /** Turn time of the turn motions, which take no duration. */
    private static final int TURN_FRAMES = 30;

    public final GameScreen game;
    private final com.badlogic.gdx.utils.a_2<ReflectActorPool> pools = new com.badlogic.gdx.utils.a_2<>();
    public final ReflectActorPool<MoveAction> moveActionPool = new ReflectActorPool<>(pools, MoveAction.class, 50);
    public final ReflectActorPool<RotateAction> rotateActionPool = new ReflectActorPool<>(pools, RotateAction.class, 50);
    private final ReflectActorPool<AimAction> aimActionPool = new ReflectActorPool<>(pools, AimAction.class, 50);
    private final ReflectActorPool<BurstAction> burstActionPool = new ReflectActorPool<>(pools, BurstAction.class, 50);

    public BulletActions(GameScreen game) {
        this.game = game;
    }

    /** The game's bullet factory, read on each call, so it is the one the game built last. */
    private BulletFactory motions() {
        return game.physicsWorld.bulletFactory;
    }

    /** Turns the bullet by degreesPerFrame each frame, for frames frames (0: without end). */
    public final TimelineEvent spin(Bullet2 bullet, float degreesPerFrame, int frames) {
        return motions().spin(bullet, degreesPerFrame, frames);
    }

    /** Sets the bullet moving at speed toward angle. */
    public final TimelineEvent launch(Bullet2 bullet, float speed, Rotation angle) {
        return motions().setSpeed(bullet, speed, angle);
    }

    /** Stops the bullet. */
    public final TimelineEvent halt(Bullet2 bullet) {
        return motions().halt(bullet);
    }

    /** Speeds the bullet up from rest to speed over frames, along its current rotation. */
    public final TimelineEvent speedTo(Bullet2 bullet, float speed, int frames, Interpolation path) {
        return motions().createSpeedTween(bullet, 0f, speed, bullet.rotation.getAngle(), frames, path, frames);
    }

    public final TimelineEvent moveTo(Bullet2 bullet, Vector2 destination, int frames, Interpolation path) {
        return motions().moveTo(bullet, destination, frames, path);
    }

    public final TimelineEvent moveBy(Bullet2 bullet, Vector2 offset, int frames, Interpolation path) {
        return motions().moveBy(bullet, offset, frames, path);
    }

    /** Moves the bullet by offset over frames (a move with no hold after it). */
    public final TimelineEvent shift(Bullet2 bullet, Vector2 offset, int frames, Interpolation path) {
        return move(bullet, offset, frames, 0, path);
    }

    /** Brings the bullet in: it moves back by offset, to where it would stand without it. */
    public final TimelineEvent moveIn(Bullet2 bullet, Vector2 offset, int frames, Interpolation path) {
        return move(bullet, new Vector2(-offset.a, -offset.b), frames, 0, path);
    }

    /** Takes the bullet out: it moves by offset. */
    public final TimelineEvent moveOut(Bullet2 bullet, Vector2 offset, int frames, Interpolation path) {
        return move(bullet, offset, frames, 0, path);
    }

    /** Turns the bullet by angle in direction (a Direction value) over frames. */
    public final TimelineEvent rotate(Bullet2 bullet, Rotation angle, int direction, int frames, Interpolation path) {
        RotateAction rotate = rotateActionPool.obtain();
        rotate.target = bullet;
        rotate.angle = angle;
        rotate.direction = direction;
        rotate.duration = frames;
        rotate.interpolation = path;
        rotate.game = game;
        return rotate;
    }

    /** Turns the bullet by angle in direction over TURN_FRAMES. */
    public final TimelineEvent turn(Bullet2 bullet, Rotation angle, int direction, Interpolation path) {
        return rotate(bullet, angle, direction, TURN_FRAMES, path);
    }

    /** Faces the bullet toward target, once. */
    public final TimelineEvent aimAt(Bullet2 bullet, Bullet2 target) {
        AimAction aim = aimActionPool.obtain();
        aim.target = bullet;
        aim.aimAt = target;
        aim.game = game;
        return aim;
    }

    /** Faces the bullet toward the player of its stage, once. */
    public final TimelineEvent lockOn(Bullet2 bullet) {
        return aimAt(bullet, bullet.stage.activeCharacter);
    }

    /** Bursts the bullet: it is destroyed when the action runs. */
    public final TimelineEvent burst(Bullet2 bullet) {
        BurstAction burst = burstActionPool.obtain();
        burst.target = bullet;
        burst.game = game;
        return burst;
    }

    private TimelineEvent move(Bullet2 bullet, Vector2 offset, int frames, int extraFrames, Interpolation path) {
        MoveAction move = moveActionPool.obtain();
        move.target = bullet;
        move.offset = offset;
        move.duration = frames;
        move.interpolation = path;
        move.extraFrames = extraFrames;
        move.game = game;
        return move;
    }

    /**
     * Moves target by offset over duration frames along interpolation, from where it stands on the
     * first update, then holds extraFrames more frames before it ends.
     */
    public static class MoveAction extends TimelineEvent {
        public Bullet2 target;
        public Vector2 offset;
        public int duration;
        public Interpolation interpolation;
        public int extraFrames;
        public GameScreen game;
        private float startX, startY;
        private int frame;
        private boolean started;

        @Override
        public final void update() {
            if (!started) {
                startX = target.position.a;
                startY = target.position.b;
                started = true;
            }
            if (frame <= duration) {
                float progress = duration > 0 ? interpolation.apply(frame / (float) duration) : 1f;
                target.setPosition(startX + offset.a * progress, startY + offset.b * progress);
            }
            if (frame >= duration + extraFrames) {
                detach();
            }
            frame++;
        }

        @Override
        public void recycle() {
            target = null;
            offset = null;
            interpolation = null;
            game = null;
            duration = extraFrames = frame = 0;
            started = false;
            super.recycle();
        }
    }

    /**
     * Turns target by angle over duration frames along interpolation: Direction.CLOCKWISE (1)
     * turns clockwise, that is toward smaller angles, COUNTERCLOCKWISE (-1) the other way.
     */
    public static class RotateAction extends TimelineEvent {
        public Bullet2 target;
        public Rotation angle;
        public int direction;
        public int duration;
        public Interpolation interpolation;
        public GameScreen game;
        private float start;
        private int frame;
        private boolean started;

        @Override
        public final void update() {
            if (!started) {
                start = target.rotation.getAngle();
                started = true;
            }
            float progress = duration > 0 ? interpolation.apply(Math.min(frame / (float) duration, 1f)) : 1f;
            target.rotation.setAngle(start - direction * angle.getAngle() * progress);
            if (frame >= duration) {
                detach();
            }
            frame++;
        }

        @Override
        public void recycle() {
            target = null;
            angle = null;
            interpolation = null;
            game = null;
            direction = duration = frame = 0;
            started = false;
            super.recycle();
        }
    }

    /** Faces target toward aimAt in one update. */
    public static class AimAction extends TimelineEvent {
        public Bullet2 target;
        public Bullet2 aimAt;
        public GameScreen game;

        @Override
        public final void update() {
            float dx = aimAt.position.a - target.position.a;
            float dy = aimAt.position.b - target.position.b;
            target.rotation.setAngle((float) Math.toDegrees(Math.atan2(dy, dx)));
            detach();
        }

        @Override
        public void recycle() {
            target = null;
            aimAt = null;
            game = null;
            super.recycle();
        }
    }

    /** Destroys target in one update. */
    public static class BurstAction extends TimelineEvent {
        public Bullet2 target;
        public GameScreen game;

        @Override
        public final void update() {
            target.destroy();
            detach();
        }

        @Override
        public void recycle() {
            target = null;
            game = null;
            super.recycle();
        }
    }
}
