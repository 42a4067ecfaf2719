/*
 * Builds a chain of thirteen medium lasers from one source bullet. The head turns, accelerates and
 * homes under a condition tied to a BooleanState. The head's last queued action is given a
 * CurveFinisher, which sets that state. Each of the other twelve trails the shot before it.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

abstract class CurveAttack extends PooledTask {
    private TurretBoss outer;
    private GameScreen stage;
    private GameStage actor;
    private CharacterDef anchor;
    private LaserShot.LaserParams bulletSpec;

    CurveAttack(TurretBoss owner, GameScreen screen, GameStage gameStage, CharacterDef def, LaserShot.LaserParams params) {
        outer = owner;
        stage = screen;
        actor = gameStage;
        anchor = def;
        bulletSpec = params;
    }

    public final void spawnCurve(Bullet2 source) {
        // Head shot; the 12 segments below each trail the one before.
        LaserShot previous = stage.hudState.medium(stage, actor).build(bulletSpec);
        previous.setOrigin(source.position);
        previous.setAngle(90);
        // This starts false. CurveFinisher sets it true, and it is the condition passed to until()
        // around the head's homing action.
        BooleanState released = new BooleanState(false);
        CurveFinisher finisher = new CurveFinisher(this, released);
        previous.beginSequence();
        previous.addAction(outer.actions.shake.rotate(previous, 0f, 30, Interpolation.e));
        previous.addAction(outer.actions.shake.accelerate(previous, 40f, 20f, AngleCache.initial, 30, Interpolation.a));
        previous.addAction(outer.actions.shake.until(outer.bulletFactory.shake.home(previous, 500f, 3f), released));
        previous.addAction(outer.actions.shake.atDistance(previous, 100f, 0f, finisher, 0));
        previous.endSequence();
        accept(previous);
        // Each pass builds a segment at the source position, makes it trail previous with factor
        // 0.7, links it from previous, and then becomes previous. The chain therefore runs head,
        // s1, s2 and so on up to s12.
        int segments = 0;
        while (segments < 12) {
            LaserShot segment = stage.hudState.medium(stage, actor).build(bulletSpec);
            segment.setOrigin(source.position);
            segment.markSegment();
            segment.addAction(outer.bulletFactory.shake.trail(segment, previous, 0.7f));
            previous.link(segment);
            accept(segment);
            segments++;
            previous = segment;
        }
    }
}
