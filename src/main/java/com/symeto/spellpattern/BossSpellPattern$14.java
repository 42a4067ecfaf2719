/*
 * Spawns one phase-one volley per call: ringCount arms spaced evenly around a heading that is
 * aimed at the player on a cycle's first volley and then swings by radius each volley. Each arm
 * holds five shots on one line. The base color comes from colorsA and the delayed tint and fade
 * from colorsB. Both lists step once per call, even when a Lunatic volley is skipped. timer counts
 * volleys, while timer2 counts single shots and gives the five shots of an arm different speeds
 * and move values. Each shot gets the same delayed handler, tint, fade and steering as in $12, and
 * a ring effect ends each fired volley.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossSpellPattern$14 extends SpawnTask {

	/**
	 * Advanced once per shot, five times per arm, which equals the size it is built with.
	 */
	private final Cycler timer2 = new Cycler(5);
    /**
     * 60 volleys, matching the 60 triggers that $15 queues.
     */
    private final Cycler timer = new Cycler(60);
    
    private BossSpellPattern owner;
    private float radius;
    private GameScreen screen;
    private AimedParams bulletSettings;
    private GameStage difficulty;
    private int ringCount;
    private UpdateHandler colorSource;
    private CyclicList<Color> colorsA, colorsB;
    private float angleOffset = 0.0F;

	BossSpellPattern$14(BossSpellPattern owner, GameScreen screen, float radius, AimedParams bulletSettings, CyclicList<Color> colorsA, CyclicList<Color> colorsB, GameStage difficulty, int ringCount, UpdateHandler colorSource) {
        this.owner = owner;
        this.screen = screen;
        this.radius = radius;
        this.bulletSettings = bulletSettings;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.difficulty = difficulty;
        this.ringCount = ringCount;
        this.colorSource = colorSource;
    }

    @Override
    public final void execute() {
        if (this.timer.isFirst()) {
            this.angleOffset = screen.gameSession.angleToPlayer(owner);
        } else {
            // The swing direction flips between even and odd cycles; with radius 6 the heading
            // moves 6 degrees per volley one way, then 6 per volley back on the next cycle.
            this.angleOffset += (this.timer.isEvenCycle()) ? this.radius : -(this.radius);
        }

        // colorsA holds two entries in BossSpellPattern, so fired volleys alternate base colors
        // unless a skip shifts the pairing.
        this.bulletSettings.color = this.colorsA.next();
        Color colorB = this.colorsB.next();

        // On Lunatic every fifth volley is skipped
        if (!difficulty.isDifficulty(GameStage.Difficulty.LUNATIC) || this.timer.total % 5 != 4) {
            for (int i1 = 0; i1 < this.ringCount; i1++) {
                for (int i2 = 0; i2 < 5; i2++) {
                    this.bulletSettings.speed = Interpolation.a.apply(15.0F, 7.0F, this.timer2.progress());
                    // i2 is not used here, so an arm's five shots leave along one heading; with
                    // ringCount 5 the arms sit 72 degrees apart.
                    float angle = this.angleOffset + i1 * 360.0F / this.ringCount;

                    AimedShot shot = screen.bulletPool.obtain(screen, difficulty).configure(bulletSettings);

                    shot.setPosition(owner.position);
                    shot.setAngle(angle);

                    // The first move value slides from 20 toward 17 along timer2, so stacked shots
                    // on one arm separate.
                    float alt = Interpolation.a.apply(20.0F, 17.0F, this.timer2.progress());
                    shot.attachBehavior(owner.movements.linear.move(
                        shot,
                        alt, 0f, AngleCache.ANGLE_0,
                        30, Interpolation.a, 30
                    ));

                    shot.beginBehaviors();
                    // Everything attached from here to endBehaviors follows this 40-frame delay.
                    shot.delayFrames(40);

                    shot.attachBehavior(owner.behaviors.triggers.bind(
                        shot,
                        this.colorSource
                    ));
                    shot.attachBehavior(owner.behaviors.visuals.tint(
                        shot,
                        colorB, 10,
                        Interpolation.a
                    ));
                    shot.attachBehavior(owner.behaviors.glows.fade(
                        shot,
                        colorB, 10,
                        Interpolation.a
                    ));

                    shot.attachBehavior(owner.behaviors.motions.steer(
                        shot,
                        10.0f, AngleCache.ANGLE_0
                    ));

                    shot.endBehaviors();

                    this.spawn(shot);

                    this.timer2.advance();
                }
            }

            // Inside the Lunatic check, so a skipped volley also spawns no ring and plays no
            // sound.
            this.spawn(screen.effects.shots.ring.create(screen, difficulty, owner, this.bulletSettings.color, screen.loader.audio.sounds.shoot));
        }

        // Advanced for skipped volleys too, so total keeps counting and the Lunatic skips land on
        // totals 4, 9, 14 and so on.
        this.timer.advance();
    }
}
