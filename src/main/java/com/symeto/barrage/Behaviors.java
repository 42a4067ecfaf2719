package com.symeto.barrage;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * The steps BulletPattern gives its shooter, each built from the bullet's own action factories.
 */
final class Behaviors {

    /** Puts the shooter into play; its own steps then run on it. */
    static final class Loops {
        static TimelineEvent repeat(Bullet2 shooter) {
            return shooter.spawnRegistry.spawner.spawn(shooter);
        }
    }

    /** Brings the shooter to speed over frames. */
    static final class Shots {
        static TimelineEvent shot(Bullet shooter, float speed, int frames) {
            return shooter.spawnRegistry.motion.changeSpeed(shooter, speed, frames);
        }
    }

    /** Moves the shooter by (dx, dy) over frames. */
    static final class Sweeps {
        static TimelineEvent sweep(Bullet2 shooter, float dx, float dy, int frames, Interpolation path) {
            return shooter.spawnRegistry.motion.moveBy(shooter, dx, dy, frames, path);
        }
    }

    /** Swings the shooter sideways by distance over frames. */
    static final class Waves {
        static TimelineEvent wave(Bullet2 shooter, float distance, int frames, Interpolation path) {
            return shooter.spawnRegistry.motion.swayOut(shooter, distance, frames, path);
        }
    }
}
