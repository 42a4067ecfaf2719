/*
 * Places one ScatterBarrageSpell on each init at a seeded point inside a rectangle taken from the
 * stage's spriteSet. The spell gets a delayed motion and the primary colour scheme, then it is
 * spawned. timer counts the calls and, together with the seed drawn once at construction, picks
 * the sample, so consecutive calls use new indices. The spin vector is a single instance shared
 * across calls and is written again by each sample.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.GameScreen;

final class BossStage2$4 extends PooledItem {

    private BossStage2 owner;
    private GameScreen game;
    private GameStage config;
    private ColorScheme primary;
    private int seedValue;
    private int timer;
    private Vector2 spin;
    private RectGenerator origin;

    BossStage2$4(BossStage2 owner, GameScreen game, GameStage config,
                 ColorScheme primary) {
        this.owner = owner;
        this.game = game;
        this.config = config;
        this.primary = primary;
        seedValue = game.inputHandler.randomInt(0, 1000000);
        timer = 0;
        spin = new Vector2();
        // The rectangle is built once, so every call samples the same area.
        origin = config.spriteSet.rectBetween(50.0F, 50.0F, 400.0F, 50.0F);
    }

    @Override
    public final void init() {
        // Sampling uses timer as the index, so the nth call always uses sample n of this pattern's
        // seed.
        GameUtils.sampleInRect(origin, spin, timer, seedValue);

        ScatterBarrageSpell group = new ScatterBarrageSpell(game, config);
        group.setPosition(spin);
        // Every spell gets a fixed delay of 30, unlike BossStage2$1, whose delay grows per shot.
        group.setMotion(owner.spawners.timings.delayed(group, 30, Interpolation.e, 10));
        group.setColorScheme(primary);
        spin.b += GameUtils.seededLerp(-100.0F, 100.0F, timer, seedValue);
        spawn(group);
        ++timer;
    }
}
