/*
 * Fans wayCount groups of five linked BurstShot bullets evenly around the target's world position,
 * with one flash per group. The Cycler field keeps its position across groups and across dispatch
 * calls, so each bullet's opening speed value follows the cycler from one bullet to the next.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class BossSpellPattern$24 extends PooledTask {

    private BossSpellPattern owner;
    private com.symeto.effects.BurstShot.BurstParams colorState;
    private com.symeto.SymeTo.anchors.ColorScheme spawnInfo;
    private int wayCount;
    private GameScreen context;
    private com.symeto.SymeTo.debug.GameStage origin;

    /**
     * Advanced once per spawned bullet, after that bullet is linked.
     */
    private Cycler cycler = new Cycler(5);

    BossSpellPattern$24(BossSpellPattern owner, com.symeto.effects.BurstShot.BurstParams colorState, com.symeto.SymeTo.anchors.ColorScheme spawnInfo, int wayCount, GameScreen context, com.symeto.SymeTo.debug.GameStage origin) {
        this.owner = owner;
        this.colorState = colorState;
        this.spawnInfo = spawnInfo;
        this.wayCount = wayCount;
        this.context = context;
        this.origin = origin;
    }

    @Override
    public final void dispatch(Bullet2 target) {
        // Every spawn below reads colorState, so it is recolored before any bullet is made.
        colorState.color = spawnInfo.color;
        float baseAngle = 270;
        for (int way = 0; way < wayCount; way++) {
            Bullet2 spush = null;
            for (int j = 0; j < 5; j++) {
                // Used as the opening speed value: Interpolation.a maps the cycler's current
                // progress between 0 and 4.
                float angleOffset = Interpolation.a.apply(0f, 4f, cycler.progress());
                com.symeto.effects.BurstShot chip = context.settingsMenu.obtain(context, origin).spawn(colorState);
                chip.setPosition(target.worldPosition);
                chip.setAngle(baseAngle);
                // This first speed change is added outside the sequence. The grouped change waits
                // 60 and then takes 0f and 3f over 120.
                chip.addAction(owner.factories.bulletFactory.changeSpeed(chip, angleOffset, 0f, AngleCache.ANGLE_90, 30, Interpolation.a));
                chip.beginSequence();
                chip.delay(60);
                chip.addAction(owner.bulletFactories.shapeFactory.changeSpeed(chip, 0f, 3f, AngleCache.ANGLE_90, 120, Interpolation.a));
                chip.endSequence();
                accept(chip);
                // the first bullet of each way leads, the others are linked behind it
                if (j == 0) {
                    spush = chip;
                } else {
                    // spush is set only when j is 0, so the four later bullets all go to setChild
                    // on that first bullet rather than forming a chain.
                    spush.setChild(chip);

                    chip.style = GameConstants.LINK_STYLE;
                }

                cycler.advance();
            }
            accept(context.titleMenu.flashes.atBullet.spawn(context, origin, target, spawnInfo.color, context.loader.resources.presets.spawnPreset));
            // With wayCount 4 the groups aim at 270, 360, 450 and 540. With 0 the loop never runs
            // and nothing spawns.
            baseAngle += 360f/wayCount;
        }
    }

}
