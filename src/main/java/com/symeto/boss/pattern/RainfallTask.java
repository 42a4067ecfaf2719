/*
 * Sprays 200 non-collidable laser shots from the boss in a fan whose base angle turns 3.6 degrees
 * per shot, 720 degrees in all, with up to 2 degrees of random jitter. Each shot gets a random
 * speed, a placement distance shortened by a random amount, then rotation and bullet-builder
 * actions.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class RainfallTask extends PooledItem {

    private BossSpellSequence boss;
    private int count = 100;
    private LaserShot.LaserParams shotParams;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef def;
    private Interpolation easing;

    RainfallTask(BossSpellSequence boss, LaserShot.LaserParams shotParams, GameScreen screen, GameStage stage, CharacterDef def, Interpolation easing) {
        this.boss = boss;
        this.shotParams = shotParams;
        this.screen = screen;
        this.stage = stage;
        this.def = def;
        this.easing = easing;
    }

    @Override
    public final void init() {
        float angle = 0.0f;
        for (int c = 0; c < 200; c++) {
            // Written into the shared params before create, so the object keeps the speed of the
            // last shot afterwards.
            shotParams.speed = this.screen.inputHandler.randomRange(10.0f, 50.0f);
            float rand = this.screen.inputHandler.randomRange(0.0f, 200.0f);
            LaserShot shot = this.screen.hudState.shotFactory(this.screen, this.stage).create(shotParams);
            shot.collidable = false;
            shot.setWorldPosition(boss.worldPosition);
            shot.setAngle(this.screen.inputHandler.randomRange(-2.0f, 2.0f) + angle);
            // rand is drawn from 0 to 200, so the distance 1000 - rand lies between 800 and 1000.
            shot.addAction(boss.spawnBuilders.bulletFactory.place(shot, 0.0f, 1000.0f - rand, 90, easing));
            shot.addAction(boss.spawnBuilders.rotationBuilder.build(shot, 0.0f, 90, Interpolation.a));
            shot.addAction(boss.spawnBuilders.bulletBuilder.build(shot, 90));
            accept(shot);
            angle += 3.6f;
        }
    }
}
