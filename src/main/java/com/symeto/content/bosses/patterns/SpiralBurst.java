/*
 * Each init fires five BurstShots from the owner's origin, spread around angle, adds one scatter
 * emission in the chosen params' colour, and advances three counters kept across calls. Shot speed
 * and decel come from frame, which cycles through 200 calls. toggle picks burstA or burstB and
 * flips each time frame wraps.
 */
package com.symeto.content.bosses.patterns;


import static com.symeto.SymeTo.anchors.AngleCache.a90;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.BurstShot.BurstParams;

final class SpiralBurst extends PooledItem {
    private int angle = 0, frame = 0;
    private boolean toggle = false;

    private BossStage owner;
    private BurstParams burstA, burstB;
    private GameScreen screen;
    private GameStage stage;

    SpiralBurst(
            BossStage owner, final BurstParams burstA,
            final BurstParams burstB, GameScreen screen,
            GameStage stage) {
        this.owner = owner;
        this.burstA = burstA;
        this.burstB = burstB;
        this.screen = screen;
        this.stage = stage;
    }

    @Override
    public void init() {
        // toggle starts false, so the first 200 calls use burstB and the next 200 use burstA.
        final BurstParams p = toggle ? burstA : burstB;
        for (int i = 0; i < 5; i++) {
            float spread = GameUtils.spreadPosition(5, i, 5, angle, true, Interpolation.a);
            // progress runs from 0 up to 199/200 = 0.995 and then back to 0. It is the same for
            // all five shots of one call.
            float progress = frame / 200f;
            float spd = Interpolation.a.apply(10, 3, progress), decel = Interpolation.a.apply(3, 1.5f, progress);
            BurstShot sh = new BurstShot(screen, stage).activateIfMatch(p);
            sh.setOrigin(owner.origin);
            sh.setAngle(spread);
            sh.addAction(owner.factories.motion.changeSpeed(sh, spd, decel, a90, 80, Interpolation.a));
            add(sh);
        }
        add(screen.titleMenu.emitters.scatterEmitter.emit(screen, stage, owner, p.color, screen.loader.sfx.shots.burst));
        frame = ++frame % 200;
        if (frame == 0) {
            toggle = !toggle;
        }
        // advance by the golden angle, truncated to whole degrees
        angle = (int) (angle + 137.50777F);
    }
}
