/*
 * Each dispatch spawns a turning pivot at the boss and count hidden arms on it that fly straight
 * out at 5.0. Each arm carries a spinning beam and emits its own task plus the shared trail, both
 * with an interval of 1. The arms start at a random angle spaced 360/count apart, e.g. 90 degrees
 * for a fanCount of 4. Phase 2 fires this task once per charge through ChainRunnable, with
 * SparkScatter tasks in the list and DropAimTask as the trail.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class RotatingFanTask extends PooledTask {
    RotatingFanTask(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, int n, a_2 tasks, PooledTask trailTask, ColorScheme colorScheme) {
        super();
        screen = gameScreen;
        stage = gameStage;
        count = n;
        list = tasks;
        trail = trailTask;
        scheme = colorScheme;
        boss = spellCard;
    }

    @Override
    public final void dispatch(Bullet2 source) {
        float f = this.screen.inputHandler.nextFloat(0.0f, 360.0f);
        // alternate the turning direction on every call
        float f2 = this.flip ? -1.0f : 1.0f;
        Bullet2 pivot = this.screen.scoreBoard.spawn(this.screen, this.stage);
        pivot.setPosition(this.boss.position);
        pivot.addMover(this.boss.moves.motion.alignToVelocity(pivot));
        // f2 is -1 or 1, so turn gets 10.0 and 2.0 or both negated. flip starts false, so the
        // first call uses the positive values.
        pivot.addMover(this.boss.moves.motion.turn(pivot, f2 * 10.0f, f2 * 2.0f, 120, Interpolation.a));
        this.accept(pivot);
        for (int i = 0; i < this.count; ++i) {
            Bullet2 arm = this.screen.scoreBoard.spawn(this.screen, this.stage);
            arm.hide();
            arm.setParent(pivot);
            arm.setCullArea(100.0f, 4);
            arm.setAngle(f);
            arm.addMover(this.boss.moves.motion.moveStraight(arm, 5.0f, AngleCache.FORWARD));
            // list needs at least count entries. BossSpellCard fills it with exactly fanCount
            // SparkScatters and passes that same fanCount, so arm i emits entry i.
            arm.addMover(this.boss.moves.emitters.every(arm, (PooledTask) this.list.a(i), 1));
            arm.addMover(this.boss.moves.emitters.every(arm, this.trail, 1));
            ShotBullet beam = new ShotBullet(this.screen, this.stage, this.screen.loader.textures.beamTexture, this.scheme, 0.7f, true);
            beam.setParent(arm);
            beam.spiralBurst(80.0f, 10, Interpolation.f);
            beam.addMover(this.boss.moves.motion.spin(beam, 10.0f, 0));
            arm.link(beam);
            this.accept(arm);
            this.accept(beam);
            f += 360.0f / (float) this.count;
        }
        this.flip = !this.flip;
    }

    private GameScreen screen;
    private GameStage stage;
    private int count;
    private a_2 list;
    private PooledTask trail;
    private ColorScheme scheme;
    private BossSpellCard boss;
    private boolean flip = false;
}
