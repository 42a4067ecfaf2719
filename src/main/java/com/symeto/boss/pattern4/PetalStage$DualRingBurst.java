package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Two rings fired together from the owner around the shared angle: an outer ring of ringCount
 * shots alternating the outer and inner params of the chosen side, and a slower inner ring of half
 * as many in the other side's colours, with one core shot left at the centre.
 */
final class PetalStage$DualRingBurst extends PooledItem {
    final PetalStage owner;
    final AimedParams outer;
    final AimedParams inner;
    final AimedParams otherOuter;
    final AimedParams otherInner;
    final BurstParams burst;
    final AimedParams core;
    final GameScreen screen;
    final FloatState angle;
    final GameStage stage;
    final AimedParams shotParams;

    private final int ringCount = 16;
    /** Frames the rings take to reach their full reach. */
    private final int travelTime = 120;
    private final float reach = 600f;

    PetalStage$DualRingBurst(PetalStage owner, AimedParams outer, AimedParams inner, AimedParams otherOuter, AimedParams otherInner, BurstParams burst, AimedParams core, GameScreen screen, FloatState angle, GameStage stage, AimedParams shotParams) {
        this.owner = owner;
        this.outer = outer;
        this.inner = inner;
        this.otherOuter = otherOuter;
        this.otherInner = otherInner;
        this.burst = burst;
        this.core = core;
        this.screen = screen;
        this.angle = angle;
        this.stage = stage;
        this.shotParams = shotParams;
    }

    @Override
    public final void init() {
        Vector2 step = new Vector2();
        ring(ringCount, outer, inner, reach, step);
        ring(ringCount / 2, otherOuter, otherInner, reach / 2f, step);
        AimedShot centre = ((AimedShot) owner.aimedShots.obtain()).init(core);
        centre.setPosition(owner.position);
        accept(centre);
    }

    private void ring(int count, AimedParams even, AimedParams odd, float distance, Vector2 step) {
        for (int i = 0; i < count; i++) {
            AimedShot shot = ((AimedShot) owner.aimedShots.obtain()).init(i % 2 == 0 ? even : odd);
            shot.setPosition(owner.position);
            step.a(distance, 0f).f(angle.value + i * 360f / count);
            shot.addAction(owner.actions.motion.moveBy(shot, step.a, step.b, travelTime, Interpolation.a));
            accept(shot);
        }
    }
}
