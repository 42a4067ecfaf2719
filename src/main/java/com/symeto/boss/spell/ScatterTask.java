/*
 * Each dispatch drops a three-shot cluster near the source bullet. The cluster is a spark jittered
 * up to 5 units on each axis, a spinner parented to the spark, and three SpeedShots parented to
 * the spinner. A seeded value above 0.9 makes it linger: after 60 frames the spark accelerates in
 * reverse at a random 3.5 to 8.0 and the shots take the scheme's glow. Otherwise the shots are
 * removed after 55 frames. Unlike ScatterShot, it spawns even when the source is outside
 * spriteSet.bounds.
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

final class ScatterTask extends PooledTask {
    ScatterTask(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, SpeedShot.SpeedParams speedParams, ColorScheme colorScheme) {
        super();
        screen = gameScreen;
        stage = gameStage;
        params = speedParams;
        scheme = colorScheme;
        boss = spellCard;
        // One seed per instance, with tick advancing on every dispatch, makes the linger choice a
        // fixed sequence for this task. In phase 3, one ScatterTask is shared by every
        // RingBurstTask beam, so all those beams draw from that one sequence.
        randomSeed = this.screen.inputHandler.nextInt(0, 10000000);
    }

    @Override
    public final void dispatch(Bullet2 source) {
        float f = GameUtils.seededLerp(0.0f, 1.0f, this.tick++, this.randomSeed);
        boolean bl = f > 0.9f;
        Bullet2 spark = this.screen.scoreBoard.spawn(this.screen, this.stage);
        spark.addMover(this.boss.moves.motion.alignToVelocity(spark));
        spark.placeAt(source.position.a + this.screen.inputHandler.nextFloat(-5.0f, 5.0f), source.position.b + this.screen.inputHandler.nextFloat(-5.0f, 5.0f));
        this.accept(spark);
        if (bl) {
            spark.beginScript();
            spark.waitFrames(60);
            spark.addAction(this.boss.actions.motions.accelerateTo(spark, this.screen.inputHandler.nextFloat(3.5f, 8.0f), AngleCache.REVERSE, Interpolation.a));
            spark.endScript();
        }
        Bullet2 spinner = this.screen.scoreBoard.spawn(this.screen, this.stage);
        spinner.addMover(this.boss.moves.motion.alignToVelocity(spinner));
        spinner.setParent(spark);
        spinner.addMover(this.boss.moves.motion.spin(spinner, 1.0f, 0));
        spinner.addMover(this.boss.moves.motion.turn(spinner, 10.0f, 0.0f, 30, Interpolation.a));
        this.accept(spinner);
        this.offset.a(0.0f, 9.0f);
        this.offset.g(this.screen.inputHandler.nextFloat(0.0f, 360.0f));
        for (int i = 0; i < 3; ++i) {
            // The three shots share one spinner, so its spin and turn carry the whole cluster
            // around the spark.
            SpeedShot shot = this.screen.characterMenu.obtain(this.screen, this.stage).spawnWithLife(this.params, 30);
            shot.setParent(spinner);
            shot.setAngle(this.offset.g());
            shot.setPosition(this.offset);
            if (!bl) {
                shot.beginScript();
                shot.waitFrames(55);
                shot.addAction(this.boss.actions.motions.remove(shot));
                shot.endScript();
            } else {
                shot.beginScript();
                shot.waitFrames(60);
                shot.addAction(this.boss.actions.tweens.tintTo(shot, this.scheme.glow, 10, Interpolation.a));
                shot.addAction(this.boss.actions.glows.glowTo(shot, this.scheme.glow, 10, Interpolation.a));
                shot.endScript();
            }
            this.accept(shot);
            this.offset.g(120.0f);
        }
    }

    private GameScreen screen;
    private GameStage stage;
    private SpeedShot.SpeedParams params;
    private ColorScheme scheme;
    private BossSpellCard boss;
    private Vector2 offset = new Vector2();
    private int tick = 0;
    private int randomSeed;
    private int period = 30;
}
