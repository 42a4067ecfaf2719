/*
 * Fires a ring of chained laser shots from the boss. Each init call emits one head shot per
 * segment, with start delays eased from 0 towards 30. Each head is aimed at a seeded angle between
 * 210 and 330. It is then scripted to anchor, turn, slow, pick up speed and accelerate until it
 * has travelled 200. Behind each head, 12 non-colliding segments follow the shot before them and
 * are linked into a chain. Hits on head shots go to a SpiralRingCallback that shares this
 * instance's game, stage and outer.
 */
package com.symeto.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class SpiralRingAction extends PooledItem {
    final SpiralBossAttack outer;
    final GameScreen game;
    final GameStage stage;

    private int segments;
    private CharacterDef owner;
    private LaserShot.LaserParams firstBulletData;
    private LaserShot.LaserParams chainBulletData;
    /**
     * The seed is drawn once per instance, so the angle depends only on shotIndex. Because
     * shotIndex is never reset, later init calls continue the sequence instead of repeating
     * earlier angles.
     */
    private final int seed;
    private int shotIndex;
    private Callbacks.DualArgCallback ringAction;

    SpiralRingAction(SpiralBossAttack attack, GameScreen game, GameStage stage,
                     int segments, CharacterDef def, LaserShot.LaserParams firstBulletData,
                     LaserShot.LaserParams chainLaserParams) {
        outer = attack;
        this.game = game;
        this.stage = stage;
        this.segments = segments;
        this.owner = def;
        this.firstBulletData = firstBulletData;
        this.chainBulletData = chainLaserParams;
        seed = game.random.intRange(0, 1000000);
        shotIndex = 0;
        ringAction = new SpiralRingCallback(this);
    }

    @Override
    public final void init() {
        for (int v = 0; v < segments; v++) {
            {
                // The increment comes before the angle is computed, so the first shot uses index
                // 1.
                shotIndex++;
            }

            {
                // progress runs from 0 up to (segments - 1) / segments and never reaches 1, so the
                // eased delay stays below 30 before the int cast drops its fraction.
                final float progress = v / (float) segments;
                int delay = (int) Interpolation.a.apply(0f, 30f,
                        progress);
                LaserShot shot = game.bullets.basicEmitter(game, stage).obtainDelayed(firstBulletData, delay);

                shot.zIndex = 2f;

                float angle = GameUtils.seededLerp(
                        180f + 30f, 180f + 150f, shotIndex, seed);

                // delta turns the shot to the same final heading on either side: 210 gets -120,
                // giving 90, and 300 gets 150, giving 450.
                float delta;
                if (angle < 270f) {
                    delta = -(angle - 90f);
                } else {
                    delta = 450f - angle;
                }

                float speedVal = game.random.floatRange(10f, 15f);
                shot.setAngle(angle);

                // Each shot gets its own flag, starting false. The accelerate action runs until
                // the onTravel action sets the flag once the shot has travelled 200.
                final BooleanState flag = new BooleanState(false);
                Runnable flagSetter = new Runnable() {
                    @Override
                    public void run() {
                        flag.setEnabled(true);
                    }
                };
                shot.setHitCallback(ringAction);

                shot.beginSequence();

                // Delaying the sequence by the same amount as obtainDelayed keeps the scripted
                // motion aligned with the shot's delayed start.
                shot.delay(delay);

                {
                    shot.addAction(outer.timeline.soundCues.playAt(stage, game.assets.audio.sfx.laserFire));
                    shot.addAction(outer.timeline.motion.anchorTo(shot, outer.anchor));
                    shot.addAction(outer.timeline.motion.rotate(shot, delta, 30, Interpolation.e));
                    shot.addAction(outer.timeline.motion.changeSpeed(shot, speedVal, 0f, AngleCache.base, 30, Interpolation.a));
                    shot.delay(30);
                    shot.addAction(outer.timeline.motion.changeSpeedAt(shot, 0f, 30f, AngleCache.base, 30, Interpolation.a, 0));
                    shot.addAction(outer.timeline.motion.until(outer.actions.motion.accelerate(shot, 1000f, 5f), flag));
                    shot.addAction(outer.timeline.motion.onTravel(shot, 200f, 0f, flagSetter, 0));
                }
                shot.endSequence();
                spawn(shot);
                // chainBulletData is one shared object whose size is overwritten before every
                // segment. With t running from 1/12 to 12/12, the size eases from the head's 12
                // towards 4 along the chain.
                for (int p = 0; p < 12; p++) {
                    {
                        float t = (p + 1) / 12f;
                        chainBulletData.size = Interpolation.e.
                                apply(firstBulletData.size, 4, t);
                    }
                    LaserShot cShot = game.bullets.basicEmitter(game, stage).obtainDelayed(chainBulletData, delay);
                    cShot.zIndex = 2f;
                    // Only the head carries the hit callback, and the segments are not collidable.
                    cShot.collidable = false;
                    cShot.attachTo(outer.anchor);
                    cShot.markSegment();
                    cShot.addAction(outer.actions.motion.follow(cShot, shot, 0.8f));
                    cShot.beginSequence();
                    cShot.delay(delay);

                    cShot.addAction(outer.timeline.motion.anchorTo(cShot, outer.anchor));
                    cShot.endSequence();

                    shot.link(cShot);
                    // shot is moved to the newest segment, so the next segment follows and is
                    // linked from this one rather than from the head.
                    spawn(shot = cShot);
                }
            }
        }
    }

}
