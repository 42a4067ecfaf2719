/*
 * Spawns one fan step per init. It reads the current Cycler slot, turns it into an angle, launches
 * a slowing burst from the caster that hands its nodes to the aim handler, fires the caster's ring
 * and a flash, and then advances the Cycler. The same object is reused across calls, so it keeps
 * its fan position between volleys.
 */
package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.effects.ScaledBurstEffect;

final class FanSpreadVolley extends PooledItem {
    private FanSpreadSpell outer;
    private int count;
    private ScaledBurstEffect.Settings bulletTemplate;
    private UpdateTask aimHandler;
    private ColorScheme pattern;

    private Cycler rng;

    FanSpreadVolley(FanSpreadSpell outer,int count, ScaledBurstEffect.Settings bulletTemplate,
                    UpdateTask aimHandler, ColorScheme pattern) {
        // The Cycler is sized to count, the same number of slots spreadPosition is told about
        // below.
        this.rng = new Cycler(count);
        this.outer = outer;
        this.count = count;
        this.bulletTemplate = bulletTemplate;
        this.aimHandler = aimHandler;
        this.pattern = pattern;
    }

    @Override
    public void init() {
        int index = rng.index;
        // count slots with 30 and 270 as the spread arguments; with count 1 there is only slot 0.
        float angle = GameUtils.spreadPosition(count, index, 30F, 270F, true, Interpolation.a);
        ScaledBurstEffect burst = this.outer.game.pauseMenu.obtain(this.outer.game, this.outer.stage).create(bulletTemplate);
        burst.setPosition(this.outer.position);
        burst.setDirection(angle);
        // Speeds over 30 frames: 8 to 4 on the first slot, 10 to 6 on the middle three, and 15 to
        // 10 on the fifth.
        int startSpeed = this.outer.stage.pickByDifficulty(8,10,10,10,15);
        int endSpeed = this.outer.stage.pickByDifficulty(4,6,6,6,10);
        burst.addAction(this.outer.spawnRegistry.motion.changeSpeed(burst, startSpeed, endSpeed, AngleCache.CURRENT, 30, Interpolation.a));
        burst.addAction(this.outer.spawnRegistry.hooks.forEachNode(burst, aimHandler, 3));

        outer.fireRing();

        spawn(burst);

        spawn(this.outer.game.titleMenu.effects.smallFlash.spawn(this.outer.game, this.outer.stage, this.outer, pattern.glow, this.outer.game.loader.bulletSystem.audio.spawnSound));

        // Advanced last, so this init used the current slot and the next init gets the following
        // one.
        rng.advance();
    }
}
