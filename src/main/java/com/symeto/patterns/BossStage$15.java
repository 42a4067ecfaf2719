/*
 * Each run places fifteen lasers around the player. Each laser is attached to a new anchor bullet
 * at the player's origin, and that bullet starts spinning after config.frames + params.count
 * frames. Laser angles start at 282 and step by 24 degrees. The spin sign comes from mirrored,
 * which flips at the end of every run, so consecutive volleys spin in opposite directions. The run
 * then holds the stage for 100 frames.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams;
import com.symeto.GameScreen;
import com.symeto.effects.SweepEffect;

final class BossStage$15 implements Runnable {
    private SweepEffect.Config config;
    private SweepEffect.Params params;
    private BlastParams blast;

    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private boolean mirrored;

    @Override
    public final void run() {
        // The last of the fifteen angles is 282 + 14 * 24 = 618, so the lasers cover 336 degrees
        // in steps of 24.
        for(float angle = 282, i = 0; i < 15; ++i) {
            stage.cursor.a(0, -150);
            stage.cursor.d(angle);
            stage.cursor.c(stage.getPlayer().origin);
            Vector2 cursor = stage.cursor;

            // The field changes only after the loop, so every bullet in this run spins the same
            // way.
            final boolean mirrored = this.mirrored;
            Bullet bullet = new Bullet(screen, gameStage);
            bullet.translate(stage.getPlayer().origin);
            bullet.addAction(stage.shots.sprays.anchor(bullet));
            bullet.beginSequence();
            bullet.waitFrames(config.frames + params.count);
            bullet.addAction(stage.actions.shoot.spin(bullet, mirrored ? 0.1f : -0.1f));
            bullet.endSequence();

            // Each laser gets its own copy of the config, with speed set to that laser's angle.
            // The shared config passed in is left unchanged.
            SweepEffect.Config copy = new SweepEffect.Config(config);
            copy.speed = angle;

            stage.addAction(stage.actions.spawn.startBullet(bullet));
            // The laser is attached to the bullet spawned just above, so it follows that bullet's
            // anchor and delayed spin.
            stage.spellCards.lasers.create(
                    stage,
                    gameStage,
                    cursor.a,
                    cursor.b,
                    0,
                    blast,
                    copy,
                    params
            ).attachTo(bullet);
            angle += 24f;
        }
        mirrored = !mirrored;

        stage.waitFrames(100);
    }

    BossStage$15(BossStage stage, GameScreen screen, GameStage gameStage,
                 SweepEffect.Config config, SweepEffect.Params params, BlastParams blast) {
        this.mirrored = false;
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.config = config;
        this.params = params;
        this.blast = blast;
    }
}
