/*
 * From level 4 upward, and while the pause flag is clear, each call fires two medium lasers that
 * sway sideways in opposite directions, then plays the shot sound. Each loop moves a shot by
 * +angle over step frames, by -2 * angle over 2 * step frames, and by +angle over step frames. The
 * moves sum to zero, so each pass returns to its start after 4 * 5 = 20 frames. The angle field is
 * the sway width and changes with every firing call.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class SweepAttack extends PooledItem {
    private TurretBoss outer;
    private int phase;
    private GameScreen stage;
    private GameStage actor;
    private CharacterDef anchor;
    private LaserShot.LaserParams bulletSpec;
    private int limit = 90;
    private int step = 5;
    private int angle = 90;
    private int amplitude = 10;
    /**
     * This starts negative, so the first firing call takes angle from 90 to 80.
     */
    private int angleDelta = -amplitude;

    SweepAttack(TurretBoss owner, int level, GameScreen screen, GameStage gameStage, CharacterDef def,
            LaserShot.LaserParams params) {
        outer = owner;
        phase = level;
        stage = screen;
        actor = gameStage;
        anchor = def;
        bulletSpec = params;
    }

    @Override
    public final void init() {
        // At level 3 or below nothing fires and angle is left unchanged.
        if (phase > 3) {
            if (!outer.pauseFlag.value) {
                Vector2 origin = outer.position;
                LaserShot first = stage.hudState.medium(stage, actor).build(bulletSpec);
                first.setPosition(origin.a, origin.b);
                first.addAction(outer.bulletFactory.shake.accelerate(first, 35f, 35f, AngleCache.initial, 10, Interpolation.a));
                accept(first);
                first.beginLoop();
                first.addAction(outer.actions.shake.moveBy(first, angle, 0f, step, Interpolation.k_2));
                first.waitFrames(step);
                // step << 1 is 10 frames. The middle leg crosses to the far side, covering twice
                // the distance in twice the time.
                first.addAction(outer.actions.shake.moveBy(first, angle * -2, 0f, step << 1, Interpolation.i_3));
                first.waitFrames(step << 1);
                first.addAction(outer.actions.shake.moveBy(first, angle, 0f, step, Interpolation.j));
                first.waitFrames(step);
                first.endLoop();

                // The second shot uses the same moves with each x distance negated, so the two
                // shots spread apart and come back together in mirror image.
                LaserShot second = stage.hudState.medium(stage, actor).build(bulletSpec);
                second.setPosition(origin.a, origin.b);
                second.addAction(outer.bulletFactory.shake.accelerate(second, 35f, 35f, AngleCache.initial, 10, Interpolation.a));
                accept(second);
                second.beginLoop();
                second.addAction(outer.actions.shake.moveBy(second, -angle, 0f, step, Interpolation.k_2));
                second.waitFrames(step);
                second.addAction(outer.actions.shake.moveBy(second, angle * 2, 0f, step << 1, Interpolation.i_3));
                second.waitFrames(step << 1);
                second.addAction(outer.actions.shake.moveBy(second, -angle, 0f, step, Interpolation.j));
                second.waitFrames(step);
                second.endLoop();

                stage.loader.sounds.effects.shotSound.playAt(actor.anchor);
                // Swing the sweep width back and forth between -limit and limit.
                angle += angleDelta;
                if (angle >= limit) {
                    angleDelta = -amplitude;
                } else if (angle <= -limit) {
                    angleDelta = amplitude;
                }
            }
        }
    }
}
