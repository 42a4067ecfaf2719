/*
 * Each run sends sides carriers out from the boss in an evenly spaced ring, followed by a ring
 * flash. Each carrier holds a spinner with three SpeedShots parented to it. Successive runs
 * alternate between a ring based at 270 degrees and one shifted by half a step, so consecutive
 * rings interleave. Phase 1 fires this task spiralBursts times, 10 frames apart, through
 * FastBurstLoopRunnable, with spiralSides (7 to 19) as sides.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.SpeedShot;

final class SpiralRingTask extends PooledItem {
    SpiralRingTask(BossSpellCard spellCard, int n, int n2, GameStage gameStage, GameScreen gameScreen, SpeedShot.SpeedParams speedParams, ColorScheme colorScheme) {
        super();
        count = n;
        sides = n2;
        stage = gameStage;
        screen = gameScreen;
        params = speedParams;
        scheme = colorScheme;
        boss = spellCard;
        cycle = new Cycler(this.count);
    }

    @Override
    public final void init() {
        // every other burst is rotated by half a step
        float f = this.first ? 270.0f : 270.0f + 360.0f / (float) (this.sides << 1);
        int n = this.stage.byDifficulty(5, 5, 5, 5, 2);
        for (int i = 0; i < this.sides; ++i) {
            Bullet2 carrier = this.screen.scoreBoard.spawn(this.screen, this.stage);
            carrier.setAngle(f);
            carrier.addMover(this.boss.moves.motion.alignToVelocity(carrier));
            carrier.setPosition(this.boss.position);
            // Each carrier's accelerate gets 12.0 and n, where n is 5, or 2 on the last difficulty
            // value, over 15 frames.
            carrier.addMover(this.boss.moves.motion.accelerate(carrier, 12.0f, (float) n, AngleCache.FORWARD, 15, Interpolation.a));
            this.accept(carrier);
            Bullet2 spinner = this.screen.scoreBoard.spawn(this.screen, this.stage);
            spinner.addMover(this.boss.moves.motion.alignToVelocity(spinner));
            spinner.setParent(carrier);
            spinner.addMover(this.boss.moves.motion.spin(spinner, 5.0f, 0));
            this.accept(spinner);
            this.offset.a(0.0f, this.stage.byDifficulty(15, 15, 15, 15, 10));
            this.offset.g(this.screen.inputHandler.nextFloat(0.0f, 360.0f));
            for (int j = 0; j < 3; ++j) {
                SpeedShot shot = this.screen.characterMenu.obtain(this.screen, this.stage).spawn(this.params);
                shot.setParent(spinner);
                shot.setAngle(this.offset.g());
                shot.setPosition(this.offset);
                this.accept(shot);
                this.offset.g(120.0f);
            }
            f += 360.0f / (float) this.sides;
        }
        // first flips after the ring is laid out, so the next run uses the other base. first
        // starts true, so the opening ring sits at 270.
        this.first = !this.first;
        this.accept(this.screen.titleMenu.effects.ringFlash.create(this.screen, this.stage, this.boss, this.scheme.glow, this.screen.loader.sounds.spellSounds.shotSound));
        this.cycle.advance();
    }

    private BossSpellCard boss;
    private int count;
    private int sides;
    private GameStage stage;
    private GameScreen screen;
    private SpeedShot.SpeedParams params;
    private ColorScheme scheme;
    private Cycler cycle;
    private Vector2 offset = new Vector2();
    private boolean first = true;
}
