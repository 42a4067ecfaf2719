/*
 * Builds a spell enemy whose queued sequence repeats a loop. Each loop run spawns one anchor
 * bullet at the enemy's origin. After 60 frames the anchor moves by a 200-unit offset turned to
 * its angleFor heading, then switches to a timed move. The stage-chosen number of arm bullets are
 * parented to the anchor, turning in alternating directions, and each carries fifteen shots spaced
 * 24 degrees apart. Each shot runs two sequences: after 60 frames, actions using the sub color;
 * and after 300 frames, a release. On death the enemy freezes the stage and queues laser and
 * ending events.
 */
package com.symeto.pattern7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Wave spell.
 *
 * <p>Spawns an anchor entity with rotating arms attached to it, each arm
 * carrying a ring of 15 shots.
 */
final class WaveSpell extends PatternEnemy {

    private int spriteId;
    /** The anchor's move, set again on each run and turned by its angle. */
    private final com.badlogic.gdx.math.Vector2 offset = new com.badlogic.gdx.math.Vector2();

    WaveSpell(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    /**
     * colors.glow tints the body, the shots and the glows. sub.glow is used only by the shots'
     * wait and wiggle actions.
     */
    public final void spawnWave(final ColorScheme colors, final ColorScheme sub) {
        setSprite(SpawnTables.WAVE_SPELL);
        final Circle c = game10.sprites.factory.create(this);
        c.radius = 15f;
        pattern = c;

        clearPattern();

        setSprite(spawner2.shots.bullets.ringBody);
        setMoveSpeed(3.4499998f);
        lifetime = 20f;
        shotColor = spriteId = GameConstants.SHOT_COLOR;
        initMovement();
        canHit = true;

        fireSpreadLarge();

        setColor(colors.glow);
        fadeTo(com.symeto.SymeTo.anchors.Colors.TARGET, Interpolation.f);

        swapScreenLists();

        // These params are shared by every shot. fadeIn is off, and the speed is also used to size
        // the later scale action.
        final AimedShot.AimedParams wave = new AimedShot.AimedParams();
        wave.speed = 10f;
        wave.color = colors.glow;
        wave.layer = GameConstants.LAYER_WAVE;
        wave.fadeIn = false;

        // The stage chooses each value from three options. For example, the second option gives 3
        // arms, an arc of 100 and a step of 50.
        final int arms = stage6.pickInt(Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(3)).intValue();
        final int arc = stage6.pickInt(Integer.valueOf(200), Integer.valueOf(100), Integer.valueOf(75)).intValue();
        final int step = stage6.pickInt(Integer.valueOf(50), Integer.valueOf(50), Integer.valueOf(75)).intValue();

        PooledItem loop = new PooledItem() {
            @Override
            public final void init() {
                // A fresh anchor is created on every run, so anchors from earlier runs stay bound
                // alongside the new one.
                final Bullet2 curve = game10.bulletFactory.create(game10, stage6);
                curve.setPosition(origin);
                curve.addAction(spawnRegistry.moves.createSimple(curve));
                curve.prepare();
                curve.beginSequence();
                curve.waitFrames(60);
                curve.addAction(actionFactory.move.create(curve, new Runnable() {
                    @Override
                    public final void run() {
                        final float angle = game10.sceneFactory.angleFor(curve);
                        // The single offset field is rewritten by every anchor's callback just
                        // before it is read into that anchor's move.
                        offset.a(0f, 200f);
                        offset.f(angle);
                        curve.addAction(actionFactory.move.createSimple(curve, offset.a, offset.b, 40, Interpolation.d, 35));
                        // Waits out the 35 frames passed to the move before the timed move is
                        // queued.
                        curve.waitFrames(35);
                        curve.addAction(actionFactory.move.createTimed(curve));
                    }
                }));
                curve.endSequence();
                bind(curve);
                for (int i = 0; i < arms; i++) {
                    final Bullet2 arm = game10.bulletFactory.create(game10, stage6);
                    arm.setParent(curve);
                    // Even-indexed arms get +1 and odd-indexed arms get -1. With 3 arms the
                    // directions are +1, -1, +1, for both the 180 and the 0.3 values.
                    final int dir = i % 2 == 0 ? 1 : -1;
                    arm.addAction(spawnRegistry.moves.create(arm, dir * 180, 60, Interpolation.f));
                    arm.addAction(spawnRegistry.moves.createTimed(arm, dir * 0.3f, 0));
                    arm.addAction(spawnRegistry.moves.createSimple(arm));
                    bind(arm);
                    float angle = 0f;
                    // Fifteen shots at 24-degree steps fill 360 degrees, starting from angle 0
                    // relative to the arm.
                    for (int c = 0; c < 15; c++) {
                        final AimedShot shot = game10.shotFactory.create(game10, stage6).create(wave);
                        shot.setParent(arm);
                        shot.setAngle(angle);
                        // The value grows with the arm index. With arc 100 and step 50, arms 0, 1
                        // and 2 get 100, 150 and 200.
                        shot.addAction(spawnRegistry.moves.createTimed(shot, 0f, arc + (step * i), 60, Interpolation.f));
                        bind(shot);
                        shot.prepare();
                        shot.beginSequence();
                        shot.waitFrames(60);
                        shot.addAction(actionFactory.wait.create(shot, sub.glow, 40, Interpolation.d));
                        shot.addAction(actionFactory.wiggle.create(shot, sub.glow, 40, Interpolation.d));
                        // With speed 10 the scale target is 10*2+10 = 30, reached over 40 frames.
                        shot.addAction(actionFactory.scale.create(shot, wave.speed * 2f + 10f, 40, Interpolation.d));
                        shot.endSequence();
                        // A second sequence is built on the same shot: a release with 50 after 300
                        // frames.
                        shot.prepare();
                        shot.beginSequence();
                        shot.waitFrames(300);
                        shot.addAction(actionFactory.move.release(shot, 50f));
                        shot.endSequence();
                        angle = angle + 24f;
                    }
                }
            }
        };
        Runnable main = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactory.repeat.create(loop));
            }
        };

        setAngle(270f);

        prepare();
        beginSequence();
        disposeCurrentScreen();
        addAction(actionFactory.move.create(this, main));
        // The burst effect is created after a 60-frame wait in the queued sequence.
        waitFrames(60);
        effectFactory.burst.create(this, true, 2, AngleCache.ANGLE_270, false, null);
        runOnReset();
        endSequence();
        startLoop();

        addGlow(colors.glow, 200f);
        addGlow(colors.glow, 300f);
        playSound(spawner2.sounds.appear);
        setAimRate(stage6.spawnRate);

        // On death: two-frame freeze, unsuspend, break sound, then laser and ending events.
        addDeathCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(final EnemyBase enemy) {
                stage6.freezeFrames = 2;
                setSuspended(false);
                game10.loader.bulletTypes.streams.breakSound.play(stage6.drawCharacterInfo);
                stage6.addEvent(spawnRegistry.lasers.create(stage6, 10f, 10));
                stage6.addEvent(spawnRegistry.endings.create(WaveSpell.this));
            }
        });
    }
}
