/*
 * Spawns the boss's fairies as a chain. The count comes from the shared IntState, and each fairy
 * starts at the boss's position as its child. Each one follows the fairy before it at distance 70
 * and is emitted and added to the shared set that the other actions read.
 */
package com.symeto.minion;

import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.enemy.Bullet2$2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameScreen;

final class RingSpawnAction extends PooledItem {

    RingSpawnAction(BossEnemy o, IntState i, GameScreen d,
        GameStage m, CharacterDef s, TimedSet children) {
        this.owner = o;
        this.count = i;
        this.screen = d;
        this.stage = m;
        this.config = s;
        this.children = children;
    }

    private BossEnemy owner;
    private IntState count;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef config;
    private TimedSet children;

    @Override
    public final void init() {
        // Each fairy follows the previous one, forming a chain behind the boss.
        Bullet cur = owner; HomingFairy tmp;
        // count.value is re-read on each pass. A value of zero or less spawns nothing and leaves
        // the set empty, which makes the clear condition true.
        for (int i = 0; i < count.value; i++) {
            tmp = new HomingFairy(screen, stage, config, owner);
            tmp.setPosition(owner.position);
            owner.addChild(tmp);
            BossEnemy p = owner;
            // The listener is added only for fairies that have a controller.
            if (tmp.controller != null) {
                tmp.addListener(new Bullet2$2(tmp, p));
            }
            tmp.addAction(owner.actions.motion.follow(tmp, cur, 70));
            cur = tmp;
            emit(tmp);
            children.add(tmp);
        }
    }

}
