/*
 * Builds one laser ShotBullet at the spell-card layer's position, with a homeOn mover toward that
 * layer and a spin, then parks its script until the shared flag is raised. Phase 3 starts it
 * through ResumeRunnable2 after one charge, and DelayedBurstRunnable pulses the same flag after
 * the next charge. Once released, the laser fires the RadialBurstTask from its own position and is
 * removed one frame later.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class LaserShotTask extends PooledItem {
    LaserShotTask(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, ColorScheme colorScheme, BooleanState booleanState, PooledTask trailTask) {
        super();
        boss = spellCard;
        screen = gameScreen;
        stage = gameStage;
        scheme = colorScheme;
        flag = booleanState;
        trail = trailTask;
    }

    @Override
    public final void init() {
        ShotBullet bullet = new ShotBullet(this.screen, this.stage, this.screen.loader.textures.laserTexture, this.scheme, 0.2f, true);
        bullet.addMover(this.boss.moves.motion.homeOn(bullet, this.stage.spellCardLayer, 10.0f, 1.0f, 500.0f, Interpolation.a));
        bullet.setPosition(this.stage.spellCardLayer.position);
        bullet.spiralBurst(600.0f, 60, Interpolation.f);
        bullet.addMover(this.boss.moves.motion.spin(bullet, 3.0f, 0));
        bullet.beginScript();
        // Every action after this point depends on DelayedBurstRunnable pulsing the flag later in
        // phase 3's queue.
        bullet.waitForFlag(this.flag);
        bullet.addAction(this.boss.actions.spawns.fireAt(bullet, this.trail));
        bullet.waitFrames(1);
        bullet.addAction(this.boss.actions.motions.remove(bullet));
        bullet.endScript();
        this.accept(bullet);
    }

    private BossSpellCard boss;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;
    private BooleanState flag;
    private PooledTask trail;
}
