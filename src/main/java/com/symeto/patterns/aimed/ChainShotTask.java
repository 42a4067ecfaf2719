/*
 * Spawn task that, for each shooter in the shared bullets list, fires a head laser from shotE and
 * a chain of ten trailing segments from shotF, all accepted by this task. The head accelerates and
 * grows, and its hits go to one ChainCallback; each segment is pinned, non-solid and follows the
 * laser before it, so the chain trails the head. SpellCardBoss repeats this task once a side
 * shooter has finished, and an empty list yields no lasers.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.EntityList;
import com.symeto.SymeTo.constants.SpeedModes;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.entity.task.EntityTask;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

/**
 * For every entity in {@link #bullets}, fires a head laser whose hit runs
 * the burst task, trailed by ten segments whose speed is interpolated from
 * the head's speed towards 4.
 */
final class ChainShotTask extends SpawnTask {
    final SpellCardBoss owner;
    final GameScreen screen;
    final GameStage stage;
    final EntityTask burstTask;
    private EntityList bullets;
    private CharacterDef character;

    private LaserShot.LaserParams shotE;
    /** Trailing segment params; their speed is rewritten per segment. */
    private LaserShot.LaserParams shotF;
    /**
     * One callback instance serves every head laser this task spawns; it reaches screen, stage,
     * owner and burstTask through this task's fields.
     */
    private DualArgCallback callback = new ChainCallback(this);

    ChainShotTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage,
        EntityTask burstTask,
        EntityList bullets,
        CharacterDef character,
        LaserShot.LaserParams shotE,
        LaserShot.LaserParams shotF) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.burstTask = burstTask;
        this.bullets = bullets;
        this.character = character;
        this.shotE = shotE;
        this.shotF = shotF;
    }

    @Override public final void init() {
        for(Bullet2 proj : bullets) {
            // Head laser; its hit runs burstTask.
            LaserShot laser =
                screen.hudState.forStage(screen, stage).spawn(shotE);
            laser.widthScale = 1.5f;
            laser.setPosition(proj.position);
            laser.setAngle(getValue());
            laser.addAction(owner.actions.motion
                .accelerate(laser, 15.0f, 10f, SpeedModes.DEFAULT, 30,
                    Interpolation.a));
            laser.addAction(owner.actions.motion.grow(
                laser, 600.0f, 3f));
            accept(laser);
            laser.setHitCallback(callback);

            // Each segment follows the one before it.
            LaserShot parent = laser;
            for(int i = 0; i < 10; i++) {
                // The blend factor (i + 1) / 10 runs 0.1, 0.2, …, 1.0, so segment 1 is blended a
                // tenth of the way from shotE.speed (10 in SpellCardBoss) towards 4 through
                // Interpolation.e, and segment 10 gets the full factor. The write changes the
                // shared shotF object, which keeps the last segment's speed after the loop.
                shotF.speed =
                    Interpolation.e.apply(
                        shotE.speed,
                        4.0f,
                        (float) (i + 1) / 10.0f);
                LaserShot child =
                    screen.hudState.forStage(screen, stage).spawn(shotF);
                child.widthScale = 2.0f;
                child.solid = false;
                child.setPosition(proj.position);
                child.pin();
                child.addAction(owner.actions.motion
                    .follow(
                        child, parent,
                        0.7f));
                parent.addPendingChild(child);
                accept(child);
                parent = child;
            }
        }
    }

}
