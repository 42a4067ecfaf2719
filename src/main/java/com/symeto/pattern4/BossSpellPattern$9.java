/*
 * Pooled item that, on each init, launches one ShotBullet from the pattern toward a point built in
 * a shared vector. The vector is loaded from the spell card layer's position and combined with the
 * pattern's position through a(...) and b(...). If its squared length is under 40000, c(200) is
 * applied, and then c(...) is applied with the pattern's position. The bullet's spread count
 * scales with the distance from that point to the pattern. One random offset times both a second
 * spiral and the delay before the left and right tasks fire as effects, and the cycler advances
 * once per init.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.bullet2.ShotBullet;
import com.symeto.GameScreen;

final class BossSpellPattern$9 extends PooledItem
{
    private float speedLimit;
    private float distanceLimitSq;
    private GameScreen screen;
    private int burstCount;
    private int ringCount;
    private BossSpellPattern pattern;
    private com.symeto.SymeTo.anchors.ColorScheme color;
    private Vector2 vector;
    private int interval;
    private com.symeto.SymeTo.debug.GameStage stage;
    /**
     * Five-step cycler that advances once at the end of each init.
     */
    private Cycler cycler;
    private com.symeto.SymeTo.bullet.tasks.UpdateTask spreadTask;
    private com.symeto.SymeTo.bullet.tasks.UpdateTask leftTask;
    private com.symeto.SymeTo.bullet.tasks.UpdateTask rightTask;
    
    BossSpellPattern$9(final BossSpellPattern pattern, final com.symeto.SymeTo.debug.GameStage stage, final GameScreen screen, final ColorScheme colorScheme, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask2, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask3) {
        super();
        this.cycler = new Cycler(5);
        this.vector = new Vector2();
        this.interval = 60;
        this.burstCount = 10;
        this.ringCount = 10;
        this.speedLimit = 200.0f;
        this.distanceLimitSq = 40000.0f;
        this.pattern = pattern;
        this.stage = stage;
        this.screen = screen;
        this.color = colorScheme;
        this.spreadTask = updateTask;
        this.leftTask = updateTask2;
        this.rightTask = updateTask3;
    }
    
    @Override
    public final void init() {
        this.vector.a(this.stage.spellCardLayer.worldPosition);
        this.vector.b(this.pattern.worldPosition);
        // squared length compared against 200 * 200
        if (this.vector.d() < 40000.0f) {
            this.vector.c(200.0f);
        }
        // The resulting vector's a and b components are what createSpread receives below.
        this.vector.c(this.pattern.worldPosition);
        // A single random offset drives both the second spiral's first argument and the later
        // wait, so the two stay in step.
        final int nextInt = this.screen.inputHandler.nextInt(0, 10);
        // Spread count is the distance divided by 10 and truncated, never below 1; for example,
        // 125 gives 12 and 7 gives 1.
        final int max = Math.max((int)((float) ReflectionCalculator.vectorDistance(this.vector, this.pattern.worldPosition) / 10.0f), 1);
        final ShotBullet shotBullet = new ShotBullet(this.screen, this.stage, this.screen.loader.config.defaults, this.color, 1.0f, true);
        shotBullet.spiralBurst(100.0f, 20, com.badlogic.gdx.math.Interpolation.s);
        shotBullet.setOwner(this.pattern.owner);
        shotBullet.addAction(this.pattern.moveActions.moves.createMove(shotBullet, this.spreadTask, 50.0f));
        // Actions are added in this order: a 50 move driven by spreadTask, the spread, a rotation,
        // then a 360 move with 60 and interpolation f.
        shotBullet.addAction(this.pattern.moveActions.moves.createSpread(shotBullet, this.vector.a, this.vector.b, max, com.badlogic.gdx.math.Interpolation.f));
        shotBullet.addAction(this.pattern.moveActions.moves.createRotation(shotBullet, 3.0f, 0));
        shotBullet.addAction(this.pattern.moveActions.moves.createMove(shotBullet, 360.0f, 60, com.badlogic.gdx.math.Interpolation.f));
        shotBullet.spiralBurst(nextInt + 60, 10, com.badlogic.gdx.math.Interpolation.e);
        shotBullet.beginSequence();
        // The wait is nextInt + 68 frames, two less than the sum of the second spiral's two
        // arguments; for example, nextInt 4 gives a spiral of 64 and 10, and a wait of 72.
        shotBullet.waitFrames(nextInt + 60 + 10 - 2);
        shotBullet.addAction(this.pattern.effectActions.effects.createEffect(shotBullet, this.leftTask));
        shotBullet.addAction(this.pattern.effectActions.effects.createEffect(shotBullet, this.rightTask));
        shotBullet.endSequence();
        // The bullet is dispatched only after its whole action list and the effect sequence are in
        // place.
        this.dispatch(shotBullet);
        this.cycler.advance();
    }
}
