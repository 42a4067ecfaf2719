/*
 * Fires count lines of ten AimedShots each from the boss, with the lines spread around
 * gameSession.angleToPlayer(boss), plus one burst flash in params.color. Within a line the ten
 * shots share one angle. They differ only in the first speed value given to accelerate, taken
 * between 15.0 and sides by the Cycler's progress, while sides is also the second value. Here
 * sides is BossSpellCard's spiralSpeed (3 to 13). Phase 2 starts this task five times, one frame
 * apart, through WaveRunnable.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class SpiralBurstTask extends PooledItem {
    SpiralBurstTask(BossSpellCard spellCard, GameScreen gameScreen, int n, int n2, GameStage gameStage, AimedShot.AimedParams aimedParams) {
        super();
        screen = gameScreen;
        count = n;
        sides = n2;
        stage = gameStage;
        params = aimedParams;
        boss = spellCard;
    }

    @Override
    public final void init() {
        float f = this.screen.gameSession.angleToPlayer(this.boss);
        for (int i = 0; i < this.count; ++i) {
            float f2 = GameUtils.spreadPosition(this.count, i, 70.0f, f, true, Interpolation.a);
            // The ten advances per line match the size of 10 the Cycler was built with.
            for (int j = 0; j < 10; ++j) {
                float interpolation = this.cycle.progress();
                float f3 = Interpolation.a.apply(15.0f, (float) this.sides, interpolation);
                AimedShot shot = this.screen.charSelect.obtain(this.screen, this.stage).spawn(this.params);
                shot.setPosition(this.boss.position);
                shot.setAngle(f2);
                shot.addMover(this.boss.moves.motion.accelerate(shot, f3, (float) this.sides, AngleCache.FORWARD, 60, Interpolation.a));
                this.accept(shot);
                this.cycle.advance();
            }
        }
        this.accept(this.screen.titleMenu.effects.burstFlash.create(this.screen, this.stage, this.boss, this.params.color, this.screen.loader.sounds.spellSounds.shotSound));
    }

    private BossSpellCard boss;
    private GameScreen screen;
    private int count;
    private int sides;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private Cycler cycle = new Cycler(10);
}
