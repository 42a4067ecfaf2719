/*
 * Each dispatch spawns a hidden, spinning center at the source bullet and count hidden emitters
 * parented to it. Each emitter fires the burst task with an interval of 2 and is released after
 * 150 frames. In phase 3 the source is the released laser, count is beamCount (3 to 8) and the
 * burst is AimedFanTask. The result is count emitters turning with the center and shedding
 * three-shot fans.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class RadialBurstTask extends PooledTask {
    RadialBurstTask(BossSpellCard spellCard, GameScreen gameScreen, int n, GameStage gameStage, PooledTask burstTask) {
        super();
        screen = gameScreen;
        count = n;
        stage = gameStage;
        burst = burstTask;
        boss = spellCard;
    }

    @Override
    public final void dispatch(Bullet2 source) {
        Bullet2 center = this.screen.scoreBoard.spawn(this.screen, this.stage);
        center.hide();
        center.setPosition(source.position);
        center.addMover(this.boss.moves.motion.spin(center, 2.0f, 0));
        center.addMover(this.boss.moves.motion.alignToVelocity(center));
        this.accept(center);
        this.offset.a(0.0f, 300.0f);
        this.offset.e(90.0f);
        for (int i = 0; i < this.count; ++i) {
            Bullet2 emitter = this.screen.scoreBoard.spawn(this.screen, this.stage);
            emitter.hide();
            emitter.setAngle(this.offset.g() + 180.0f);
            emitter.setPosition(this.offset);
            emitter.setParent(center);
            emitter.addMover(this.boss.moves.emitters.every(emitter, this.burst, 2));
            emitter.beginScript();
            emitter.waitFrames(150);
            emitter.addAction(this.boss.actions.spawns.release(emitter));
            emitter.endScript();
            this.accept(emitter);
            // The argument is 360 divided by count, e.g. 72.0 for five emitters. With a count of
            // zero the loop body never runs, so the division is never reached.
            this.offset.g(360.0f / (float) this.count);
        }
    }

    private GameScreen screen;
    private int count;
    private GameStage stage;
    private PooledTask burst;
    private BossSpellCard boss;
    private Vector2 offset = new Vector2();
}
