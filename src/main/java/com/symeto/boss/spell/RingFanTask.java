/*
 * Fires ringLayers rings of shotsPerRing AimedShots from the owner at once, plus a ring flash per
 * layer, starting from gameSession.angleToPlayer(owner). Each call first writes the next color
 * from the list into the shared params, so every shot of that call has the same color. Phase 1
 * fires this task through BurstLoopRunnable, with vExtra (3 to 15) as ringLayers and vLunatic (10
 * to 70) as shotsPerRing.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class RingFanTask extends PooledItem {
    RingFanTask(BossSpellCard spellCard, AimedShot.AimedParams aimedParams, CyclicList colorList, GameScreen gameScreen, int layers, GameStage gameStage, int shots, ColorScheme colorScheme) {
        super();
        params = aimedParams;
        colors = colorList;
        screen = gameScreen;
        ringLayers = layers;
        stage = gameStage;
        shotsPerRing = shots;
        scheme = colorScheme;
        owner = spellCard;
    }

    @Override
    public final void init() {
        params.color = (Color) this.colors.next();
        float f = this.screen.gameSession.angleToPlayer(this.owner);
        for (int i = 0; i < this.ringLayers; ++i) {
            // The fraction i/(ringLayers - 1) is 0 on the first layer and 1 on the last, so
            // ringLayers must be above 1; with 3 layers it is 0, 0.5 and 1. f2 uses 10 and 15 with
            // that fraction, and f5 uses f4 and f3 (5 and 8, or 10 and 13 on the last difficulty
            // value).
            float f2 = Interpolation.a.apply(10.0f, 15.0f, (float) i / (float) (this.ringLayers - 1));
            float f3 = this.stage.byDifficulty(8, 8, 8, 8, 13);
            float f4 = this.stage.byDifficulty(5, 5, 5, 5, 10);
            float f5 = Interpolation.a.apply(f4, f3, (float) i / (float) (this.ringLayers - 1));
            for (int j = 0; j < this.shotsPerRing; ++j) {
                AimedShot shot = this.screen.charSelect.obtain(this.screen, this.stage).spawn(this.params);
                shot.setPosition(this.owner.position);
                shot.setAngle(f);
                shot.addMover(this.owner.moves.motion.accelerate(shot, f2, f5, AngleCache.FORWARD, 15, Interpolation.a));
                this.accept(shot);
                // f is not reset between layers. For example, 20 shots step 18 degrees and a full
                // layer adds 360, so each layer starts from the same direction as the first.
                f += 360.0f / (float) this.shotsPerRing;
            }
            this.flip = !this.flip;
            this.accept(this.screen.titleMenu.effects.ringFlash.create(this.screen, this.stage, this.owner, this.scheme.glow, this.screen.loader.sounds.spellSounds.burstSound));
        }
    }

    private AimedShot.AimedParams params;
    private CyclicList colors;
    private GameScreen screen;
    private int ringLayers;
    private GameStage stage;
    private int shotsPerRing;
    private ColorScheme scheme;
    private BossSpellCard owner;
    private boolean flip = true;
}
