/*
 * Fires one laser from the boss, pointed at 90 degrees with a sway around that heading, using the
 * parameters the boss passes in. The boss runs this once per pass of its first loop, after a
 * 1-tick wait.
 */
package com.symeto.minion;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class SingleShotAction extends PooledItem {

    SingleShotAction(BossEnemy o, GameScreen d,
        GameStage m, CharacterDef s, LaserParams config) {
        this.boss = o;
        this.screen = d;
        this.stage = m;
        this.cDef = s;
        this.config = config;
    }

    private BossEnemy boss;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef cDef;
    private LaserParams config;

    @Override
    public final void init() {
        LaserShot s = screen.hudState.laser(screen, stage).build(config);
        // The shot starts at the boss's position, unlike the aimed shot, which starts at each
        // fairy's.
        s.setPosition(boss.position);
        s.setAngle(90);
        // The sway amounts 35 and 35 are wider than the aimed shot's 30 and 25; the other
        // arguments match.
        s.addAction(boss.actions.motion.sway(s, 35, 35, AngleCache.ANGLE_90, 10, Interpolation.a));
        emit(s);
    }

}
