/*
 * Each init spawns eight bursts from the owner's world position. Four white bursts sit 90 degrees
 * apart, each carrying the delayed task, and four shade bursts sit offset between them. Light and
 * dark alternate within each cross, and angle persists across inits, so the pattern turns from
 * call to call.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/**
 * A cross of white bursts that carry the delayed wave, and a cross of shade bursts between them.
 */
final class BossStage$123 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private BurstShot.BurstParams whiteLight;
    private BurstShot.BurstParams whiteDark;
    private BurstShot.BurstParams shadeLight;
    private BurstShot.BurstParams shadeDark;
    private PooledTask delayed;
    private float angle = 0.0F;

    BossStage$123(BossStage owner, GameScreen context, GameStage stage, BurstShot.BurstParams whiteLight, BurstShot.BurstParams whiteDark, BurstShot.BurstParams shadeLight, BurstShot.BurstParams shadeDark, PooledTask delayed) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.whiteLight = whiteLight;
        this.whiteDark = whiteDark;
        this.shadeLight = shadeLight;
        this.shadeDark = shadeDark;
        this.delayed = delayed;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 4; n++) {
            // Even n uses the light params and odd n the dark, so opposite arms match: n = 0 and n
            // = 2, 180 degrees apart, are both light.
            BurstShot white = new BurstShot(context, stage).apply(n % 2 == 0 ? whiteLight : whiteDark);
            white.setPosition(owner.getWorldPosition());
            white.setRotationFromDegrees(angle + n * 90.0F);
            // Only white bursts get the delayed task, and the same instance is attached to all
            // four.
            white.addAction(owner.actions.patterns.attach(white, delayed));
            spawn(white);
            BurstShot shade = new BurstShot(context, stage).apply(n % 2 == 0 ? shadeLight : shadeDark);
            shade.setPosition(owner.getWorldPosition());
            // The +45 puts each shade burst midway between two white ones. With angle 0, the
            // whites are at 0, 90, 180, 270 and the shades at 45, 135, 225, 315.
            shade.setRotationFromDegrees(angle + 45.0F + n * 90.0F);
            spawn(shade);
        }
        // 11.25 is a 32nd of a turn. After 8 inits the cross has turned 90 degrees, so the arms
        // line up again, but light and dark have swapped places. angle is never wrapped.
        angle += 11.25F;
    }
}
