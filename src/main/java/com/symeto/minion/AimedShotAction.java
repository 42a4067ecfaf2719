/*
 * Fires a yellow laser from each fairy in the shared set whose active flag is false, using the
 * aimed-shot parameters the boss builds. The boss runs this action three times in each pass of its
 * second loop.
 */
package com.symeto.minion;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class AimedShotAction extends PooledItem {

    AimedShotAction(BossEnemy o, TimedSet children,
        GameScreen d, GameStage m, CharacterDef s, LaserParams config) {
        this.owner = o;
        this.children = children;
        this.screen = d;
        this.stage = m;
        this.cDef = s;
        this.config = config;
    }

    private BossEnemy owner;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef cDef;
    private TimedSet children;
    private LaserParams config;

    @Override
    public final void init() {
        for (Bullet2 raw : children) {
            HomingFairy r = (HomingFairy) raw;
            // Fairies flagged active are skipped. The enrage handler flags every fairy active, so
            // after time-up this action emits nothing from them.
            if (r.active) { continue; }
            LaserShot s = screen.hudState.laser(screen, stage).build(config);
            s.setPosition(r.position);
            s.addAction(owner.actions.motion.accelerate(s, 600, 1));
            s.setAngle(90);
            // The sway oscillates around the 90-degree heading set just above, after the
            // acceleration was attached.
            s.addAction(owner.actions.motion.sway(s, 30, 25, AngleCache.ANGLE_90, 10, Interpolation.a));
            emit(s);
        }
    }
}
