/*
 * Spawns three bullets from the boss on each init. One is a TrailBullet in from's glow colour. The
 * other two are ShotBullets in the to scheme, one with the spark sprite and one with the streak
 * sprite. Both shots get the same wave burst and aimed-burst timing and differ only in the aimed
 * burst's first value, 900.0F against 800.0F. All three are clamped to the arena, and BossStage2$8
 * uses this pattern as its opening activation.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.bullet2.TrailBullet;

final class BossStage2$6 extends PooledItem {

    private BossStage2 owner;
    private GameScreen game;
    private GameStage config;
    private ColorScheme from;
    private ColorScheme to;

    BossStage2$6(BossStage2 owner, GameScreen game, GameStage config,
                 ColorScheme from, ColorScheme to) {
        this.owner = owner;
        this.game = game;
        this.config = config;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void init() {
        // All three bullets are constructed fresh on every init, not obtained from a pool like the
        // AimedShot patterns.
        TrailBullet flower = new TrailBullet(
                game, config, owner, from.glow,
                0.5F, 1000.0F, 40);
        flower.addAction(
                owner.bulletActions.paths.clampToArena(flower));
        spawn(flower);
        ShotBullet bulletA = new ShotBullet(game, config,
                game.loader.sprites.spark, to, 0.3F, true);
        ShotBullet bulletB = new ShotBullet(game, config,
                game.loader.sprites.streak, to, 0.3F, true);
        bulletA.aimedBurst(
                900.0F, 30, Interpolation.f);
        bulletA.waveBurst(
                30, 30, Interpolation.e);
        bulletA.setPosition(owner.position);
        bulletA.addAction(
                owner.bulletActions.paths.clampToArena(bulletA));
        bulletB.aimedBurst(
                800.0F, 30, Interpolation.f);
        bulletB.waveBurst(
                30, 30, Interpolation.e);
        bulletB.setPosition(owner.position);
        bulletB.addAction(
                owner.bulletActions.paths.clampToArena(bulletB));
        // Both shots are configured completely before either is spawned, and the trail is spawned
        // first.
        spawn(bulletA);
        spawn(bulletB);
    }
}
