/*
 * Spawns one phase-two volley per call: five arms 72 degrees apart around a fresh aim at the
 * player, with five shots along each arm. A random offset of up to 5 degrees either way turns the
 * whole volley, and timer moves a start speed from minSpeed toward maxSpeed over the run. Within
 * an arm, timer2 varies each shot's eased move between that start speed and an end speed 3 below
 * it. A ring effect closes the volley.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

/**
 * Five five-bullet arms around the player direction, with a random offset per volley.
 */
final class BossSpellPattern$18 extends SpawnTask {

    private BossSpellPattern owner;

    private int count;
	/**
	 * Advanced once per shot, five times per arm, which equals its size.
	 */
	private final Cycler timer2 = new Cycler(5);

    /**
     * Its size is the same count that $19 uses as its fire count.
     */
    private final Cycler timer;
  
    private AimedParams bulletSettings;
    private GameStage difficulty;
    private int minSpeed;
    private int maxSpeed;
    private float angleOffset = 0.0F;
    private GameScreen game;

	BossSpellPattern$18(BossSpellPattern owner, int count, GameScreen game, int minSpeed, int maxSpeed, AimedParams bulletSettings, GameStage difficulty) {
        this.owner = owner;
        this.count = count;
        this.game = game;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.bulletSettings = bulletSettings;
        this.difficulty = difficulty;
        // Sized by the volley count, so it is built once that is known
        this.timer = new Cycler(this.count);
    }

    @Override
    public final void execute() {
        // Re-aimed on every call; no cycle start is checked.
        this.angleOffset = game.gameSession.angleToPlayer(owner);
        // Drawn once per call, so all 25 shots of the volley share it.
        float spiralSpeedDeviationOffset = game.random.range(-5.0F, 5.0F);
        float startSpeed = Interpolation.a.apply(minSpeed, maxSpeed, this.timer.progress());
        // With a start speed of 18, the end speed is 15, and each shot's first move value falls
        // between the two.
        float endSpeed = startSpeed - 3.0F;

        for (int i = 0; i < 5; i++) {
            for (int ii = 0; ii < 5; ii++) {
                this.bulletSettings.speed = Interpolation.a.apply(15.0F, 7.0F, this.timer2.progress());
                // ii is not used in the angle, so an arm's five shots share one heading.
                float angle = (360.0f/5.0f) * i + this.angleOffset;

                AimedShot shot = game.bulletPool.obtain(game, difficulty).configure(bulletSettings);

                shot.setPosition(owner.position);
                shot.setAngle(angle + spiralSpeedDeviationOffset);

                float alt = Interpolation.a.apply(startSpeed, endSpeed, this.timer2.progress());

                shot.attachBehavior(owner.movements.linear.moveEased(
                    shot,
                    alt, endSpeed, AngleCache.ANGLE_0,
                    30, Interpolation.a
                ));

                this.spawn(shot);

                this.timer2.advance();
            }
        }

        this.spawn(game.effects.shots.ring.create(
            game, difficulty, owner, this.bulletSettings.color, game.loader.audio.sounds.shoot
        ));


        this.timer.advance();
    }
}
