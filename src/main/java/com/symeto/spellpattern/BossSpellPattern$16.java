/*
 * Spawns one phase-two volley per call: count shots in random directions from the boss, all
 * sharing one speed drawn between 12 and 17 for that call. Each shot first gets a move; after a
 * 40-frame delay it gets the shared color handler, a tint and glow fade to typeA's glow, and
 * steering. A ring effect in typeB's glow is spawned with every shot, so count shots also bring
 * count rings and shoot sounds.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossSpellPattern$16 extends SpawnTask {
    
    private BossSpellPattern owner;
    private AimedParams bulletSettings;
    private CyclicList<Color> colors;
    private int count;
    private ColorScheme typeA, typeB;
    private GameStage difficulty;
    private UpdateHandler colorSource;
    private GameScreen game;

	BossSpellPattern$16(BossSpellPattern owner, AimedParams bulletSettings, CyclicList<Color> colors, GameScreen game, int count, GameStage difficulty, UpdateHandler colorSource, ColorScheme typeA, ColorScheme typeB) {
        this.owner = owner;
        this.bulletSettings = bulletSettings;
        this.colors = colors;
        this.game = game;
        this.count = count;
        this.difficulty = difficulty;
        this.colorSource = colorSource;
        this.typeA = typeA;
        this.typeB = typeB;
    }

    @Override
    public final void execute() {
        // In BossSpellPattern this list holds a single color, so each call sets the same one.
        this.bulletSettings.color = colors.next();
        // Drawn once per call and written to the shared settings before the loop, so every shot of
        // the volley gets it; e.g. 14.3 for all three shots when count is 3.
        this.bulletSettings.speed = game.random.range(12.0F, 17.0F);

        for (int i1 = 0; i1 < this.count; i1++) {
            AimedShot shot = game.bulletPool.obtain(game, difficulty).configure(bulletSettings);

            shot.setPosition(owner.position);
            // Each shot draws its own direction, so shots of one volley are unrelated in angle.
            shot.setAngle(game.random.range(0.0F, 360.0F));

            shot.attachBehavior(owner.movements.linear.move(
                shot,
                15f, 0f, AngleCache.ANGLE_0,
                30, Interpolation.a, 30
            ));

            shot.beginBehaviors();
            // Behaviors attached after this point follow the 40-frame delay until endBehaviors.
            shot.delayFrames(40);

            shot.attachBehavior(owner.behaviors.triggers.bind(
                shot,
                this.colorSource
            ));

            shot.attachBehavior(owner.behaviors.visuals.tint(
                shot,
                typeA.glow, 10, Interpolation.a
            ));

            shot.attachBehavior(owner.behaviors.glows.fade(
                shot,
                typeA.glow, 10, Interpolation.a
            ));

            shot.attachBehavior(owner.behaviors.motions.steer(
                shot,
                10.0f, AngleCache.ANGLE_0
            ));

            shot.endBehaviors();

            this.spawn(shot);

            // Inside the loop, so rings are one per shot, not one per volley.
            this.spawn(game.effects.shots.ring.create(
                game, difficulty, owner, this.typeB.glow, game.loader.audio.sounds.shoot
            ));
        }
        
    }
}
