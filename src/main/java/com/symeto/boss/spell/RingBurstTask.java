/*
 * Each dispatch fires count beams out from the source in an evenly spaced ring with a random
 * starting angle. Each beam moves straight at 5.0, spins slowly and emits two trail tasks. In
 * phase 3 the source is a RingChainTask ring and count is ringCount (4 to 12). trail1 is
 * ScatterTask with an interval of 6, and trail2 is DropAimTask2 with an interval of 3.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class RingBurstTask extends PooledTask {
    RingBurstTask(BossSpellCard spellCard, GameScreen gameScreen, int n, GameStage gameStage, ColorScheme colorScheme, PooledTask firstTrail, PooledTask secondTrail) {
        super();
        screen = gameScreen;
        count = n;
        stage = gameStage;
        scheme = colorScheme;
        trail1 = firstTrail;
        trail2 = secondTrail;
        boss = spellCard;
    }

    @Override
    public final void dispatch(Bullet2 source) {
        float f = this.screen.inputHandler.nextFloat(0.0f, 360.0f);
        for (int i = 0; i < this.count; ++i) {
            ShotBullet beam = new ShotBullet(this.screen, this.stage, this.screen.loader.textures.beamTexture, this.scheme, 0.7f, true);
            beam.scale4 = 10.0f;
            beam.spiralBurst(80.0f, 10, Interpolation.f);
            beam.hide();
            beam.setPosition(source.position);
            beam.growIn(100.0f, 15);
            beam.setAngle(f);
            beam.addMover(this.boss.moves.motion.moveStraight(beam, 5.0f, AngleCache.FORWARD));
            // flip alternates after each dispatch, so successive rings spin at -0.3 and +0.3 in
            // turn, beginning with -0.3 because flip starts false.
            beam.addMover(this.boss.moves.motion.spin(beam, this.flip ? 0.3f : -0.3f, 0));
            beam.addMover(this.boss.moves.emitters.every(beam, this.trail1, 6));
            beam.addMover(this.boss.moves.emitters.every(beam, this.trail2, 3));
            this.accept(beam);
            // With count 8 and a start of 10.0, the beams face 10, 55, 100 and so on up to 325.
            f += 360.0f / (float) this.count;
        }
        this.flip = !this.flip;
    }

    private GameScreen screen;
    private int count;
    private GameStage stage;
    private ColorScheme scheme;
    private PooledTask trail1;
    private PooledTask trail2;
    private BossSpellCard boss;
    private boolean flip = false;
}
