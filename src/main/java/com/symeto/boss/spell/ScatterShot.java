/*
 * Each dispatch drops a three-shot cluster near the source bullet. The cluster is a spark placed
 * within 10 units on each axis, a spinner parented to the spark, and three SpeedShots parented to
 * the spinner. A seeded value above 0.9 makes the cluster linger: after 60 frames the spark
 * accelerates in reverse at a random speed and the shots take the scheme's glow. Otherwise the
 * shots are removed after 55 frames. Phase 1 gives each OrbitRingTask orbiter one ScatterShot,
 * emitted with an interval of 2.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.SpeedShot;

final class ScatterShot extends PooledTask {
    ScatterShot(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, SpeedShot.SpeedParams speedParams, ColorScheme colorScheme) {
        super();
        screen = gameScreen;
        stage = gameStage;
        params = speedParams;
        scheme = colorScheme;
        owner = spellCard;
        // The seed is drawn once per instance, so each orbiter's ScatterShot steps through its own
        // fixed sequence as tick grows.
        randomSeed = this.screen.inputHandler.nextInt(0, 10000000);
    }

    @Override
    public final void dispatch(Bullet2 source) {
        float f = GameUtils.seededLerp(0.0f, 1.0f, this.tick++, this.randomSeed);
        boolean bl = f > 0.9f;
        // tick has already advanced here, so a source outside the stage bounds still uses up one
        // step of the sequence while spawning nothing.
        if (!this.stage.spriteSet.bounds.contains(source.position)) {
            return;
        }
        Bullet2 spark = this.screen.scoreBoard.spawn(this.screen, this.stage);
        spark.addMover(this.owner.moves.motion.alignToVelocity(spark));
        spark.placeAt(source.position.a + this.screen.inputHandler.nextFloat(-10.0f, 10.0f), source.position.b + this.screen.inputHandler.nextFloat(-10.0f, 10.0f));
        this.accept(spark);
        if (bl) {
            float f2 = this.stage.byDifficulty(4, 4, 4, 4, 6);
            spark.beginScript();
            spark.waitFrames(60);
            // The reverse speed is drawn from 2.0 to f2, where f2 is 4, or 6 on the last
            // difficulty value.
            spark.addAction(this.owner.actions.motions.accelerateTo(spark, this.screen.inputHandler.nextFloat(2.0f, f2), AngleCache.REVERSE, Interpolation.a));
            spark.endScript();
        }
        Bullet2 spinner = this.screen.scoreBoard.spawn(this.screen, this.stage);
        spinner.addMover(this.owner.moves.motion.alignToVelocity(spinner));
        spinner.setParent(spark);
        spinner.addMover(this.owner.moves.motion.spin(spinner, 1.0f, 0));
        spinner.addMover(this.owner.moves.motion.turn(spinner, 10.0f, 0.0f, 30, Interpolation.a));
        this.accept(spinner);
        this.offset.a(0.0f, 9.0f);
        this.offset.g(this.screen.inputHandler.nextFloat(0.0f, 360.0f));
        for (int i = 0; i < 3; ++i) {
            SpeedShot shot = this.screen.characterMenu.obtain(this.screen, this.stage).spawnWithLife(this.params, 30);
            shot.setParent(spinner);
            shot.setAngle(this.offset.g());
            shot.setPosition(this.offset);
            if (!bl) {
                shot.beginScript();
                shot.waitFrames(55);
                shot.addAction(this.owner.actions.motions.remove(shot));
                shot.endScript();
            } else {
                shot.beginScript();
                shot.waitFrames(60);
                shot.addAction(this.owner.actions.tweens.tintTo(shot, this.scheme.glow, 10, Interpolation.a));
                shot.addAction(this.owner.actions.glows.glowTo(shot, this.scheme.glow, 10, Interpolation.a));
                shot.endScript();
            }
            this.accept(shot);
            this.offset.g(120.0f);
        }
    }

    private BossSpellCard owner;
    private GameScreen screen;
    private GameStage stage;
    private SpeedShot.SpeedParams params;
    private ColorScheme scheme;
    private int randomSeed;
    private Vector2 offset = new Vector2();
    private int tick = 0;
    private int period = 30;
}
