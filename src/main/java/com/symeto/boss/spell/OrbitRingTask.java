/*
 * Sends out count orbiters from the boss, each carrying a spinning beam ShotBullet. Each orbiter
 * emits its own ScatterShot and the shared drop task. Every orbiter starts at the boss's position
 * and gets an orbit angle from spreading index i over count with 120.0 and 90.0. All orbiters
 * share the one IntState built with 11. Phase 1 starts this task once, through ResumeRunnable,
 * after a charge.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class OrbitRingTask extends PooledItem {
    OrbitRingTask(BossSpellCard spellCard, int n, GameScreen gameScreen, GameStage gameStage, ColorScheme colorScheme, a_2 tasks, PooledTask trailTask) {
        super();
        count = n;
        screen = gameScreen;
        stage = gameStage;
        scheme = colorScheme;
        list = tasks;
        trail = trailTask;
        boss = spellCard;
    }

    @Override
    public final void init() {
        for (int i = 0; i < this.count; ++i) {
            float f = GameUtils.spreadPosition(this.count, i, 120.0f, 90.0f, true, Interpolation.a);
            Bullet2 orbiter = this.screen.scoreBoard.spawn(this.screen, this.stage);
            orbiter.setPosition(this.boss.position);
            orbiter.addMover(this.boss.moves.motion.alignToVelocity(orbiter));
            orbiter.addMover(this.boss.moves.motion.orbitWithin(orbiter, 10.0f, 10.0f, f, 120, Interpolation.a, this.index, this.stage.spriteSet.bounds, null));
            ShotBullet beam = new ShotBullet(this.screen, this.stage, this.screen.loader.textures.beamTexture, this.scheme, 0.7f, true);
            beam.growIn(50.0f, 15);
            beam.setParent(orbiter);
            beam.spiralBurst(80.0f, 10, Interpolation.f);
            beam.addMover(this.boss.moves.motion.spin(beam, 10.0f, 0));
            // list must hold at least count tasks. BossSpellCard builds it with exactly
            // scatterCount ScatterShots and passes that same count, so orbiter i emits entry i
            // with an interval of 2. The trail is shared by every orbiter with an interval of 1.
            beam.addMover(this.boss.moves.emitters.every(orbiter, (PooledTask) this.list.a(i), 2));
            beam.addMover(this.boss.moves.emitters.every(orbiter, this.trail, 1));
            this.accept(orbiter);
            this.accept(beam);
        }
    }

    private BossSpellCard boss;
    private int count;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;
    private a_2 list;
    private PooledTask trail;
    private IntState index = new IntState(11);
}
