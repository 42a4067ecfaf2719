/*
 * Starts a timed barrage from the boss. It flashes the boss, builds emitters on the tracked
 * targets and one larger emitter 50 units above the boss, then queues a sequence that sets the
 * boss's pauseFlag and clears it again later. One BarrageConfig object is handed to every emitter
 * and is rewritten between the two groups. GridAttack, RingSpawnAttack and SweepAttack all return
 * early while that flag is set.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameScreen;
import java.util.Iterator;

final class BurstAttack extends Handler {
    private BarrageAttack.BarrageConfig bulletSpec;
    private int count;
    private GameScreen stage;
    private GameStage actor;
    private TurretBoss outer;
    private TimedSet aimTargets;
    private int direction = -1;

    BurstAttack(TurretBoss owner, BarrageAttack.BarrageConfig config, int duration, TimedSet targets, GameScreen screen,
            GameStage gameStage) {
        outer = owner;
        bulletSpec = config;
        count = duration;
        aimTargets = targets;
        stage = screen;
        actor = gameStage;
    }

    @Override
    public final void run() {
        outer.clearSequence();
        outer.addAction(outer.bulletFactory.timing.flash(outer, Color.E, Interpolation.d, 20, 2));
        bulletSpec.delayFrames = 5;
        // The target emitters run for count frames; count is the duration passed to the
        // constructor.
        bulletSpec.durationFrames = count;
        bulletSpec.fireInterval = 15;
        bulletSpec.size = 10f;
        bulletSpec.angleRange = 45;
        bulletSpec.wayCount = 4;
        bulletSpec.density = 4;

        // One barrage emitter on each tracked target.
        Iterator iterator = aimTargets.iterator();
        while (iterator.hasNext()) {
            Bullet2 target = (Bullet2) iterator.next();
            // The last argument here is size + 10 = 10 + 10 = 20. The center emitter below gets 30
            // + 20 = 50.
            BurstCallbackHolder holder = new BurstCallbackHolder(stage, actor, bulletSpec, 10, bulletSpec.size + 10f);
            holder.setParent(target);
            holder.setPosition(0f, -5f);
            holder.pin();
            outer.addAction(outer.bulletFactory.motion.follow(holder));
            outer.minions.add(holder);
        }
        // The second set of values is for the center emitter. It runs 10 frames longer than the
        // target emitters, and its density is 10 against their 4.
        bulletSpec.size = 30f;
        bulletSpec.delayFrames = 5;
        bulletSpec.durationFrames = count + 10;
        bulletSpec.fireInterval = 15;
        bulletSpec.angleRange = 55;
        bulletSpec.wayCount = 4;
        bulletSpec.density = 10;
        // The center emitter is parented to the boss rather than to a target, and the 0 here
        // replaces the 10 the target emitters get.
        BurstCallbackHolder center = new BurstCallbackHolder(stage, actor, bulletSpec, 0, bulletSpec.size + 20f);
        center.setParent(outer);
        center.pin();
        center.setPosition(0f, 50f);
        outer.addAction(outer.bulletFactory.motion.follow(center));
        outer.minions.add(center);

        // Keep the other patterns paused while the barrage runs.
        outer.beginSequence();
        outer.addAction(outer.actions.flags.set(outer.pauseFlag, true));
        // The wait is delayFrames + durationFrames with the center emitter's values, so count + 15
        // frames. For count = 60 the flag stays set for 75 frames, which covers the longer-lived
        // emitter.
        outer.waitFrames(bulletSpec.delayFrames + bulletSpec.durationFrames);
        outer.addAction(outer.actions.flags.set(outer.pauseFlag, false));
        outer.endSequence();
        direction = -direction;
    }
}
