/*
 * Pooled task whose init creates an effect actor from the loader's ambient effect on the target
 * enemy's stage, makes it follow the enemy's position and passes it to accept. Each init call
 * creates a new actor.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

public final class AmbientEffectSpawn extends PooledItem {
    private AttackState owner;
    private PatternEnemy target;

    /**
     * Only stores the two references; no actor exists until init runs.
     */
    public AmbientEffectSpawn(AttackState owner, PatternEnemy target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void init() {
        EffectActor handle = owner.game.titleMenu.create(owner.game,
                target.stage, owner.game.loader.effects.ambient);
        handle.follow(target.position);
        accept(handle);
    }
}
