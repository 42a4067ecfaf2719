/*
 * Counts kills: each run of this callback adds one to the stage's killCounter, using the enemy
 * given at construction, not the argument.
 */
package com.symeto.SymeTo.enemy.attack;

import com.symeto.SymeTo.debug.GameStage;

public final class EnemyKillCallback extends EnemyBase.Callback
{
    private EnemyBase owner;

    public EnemyKillCallback(EnemyBase enemy)
    {
        owner = enemy;
    }

    @Override
    public final void onEvent(EnemyBase enemy)
    {
        GameStage stage = owner.stage;
        stage.killCounter++;
    }

}
