/*
 * Schedules removeLater for the pattern on the owner once, then makes the owner wait 30 frames
 * before anything it runs next.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ShotDelayTask implements Runnable
{
    private BossStage owner;
    private PooledItem pattern;
    
    ShotDelayTask(BossStage parent, PooledItem task)
    {
    	owner = parent;
        pattern = task;
    }
    
    @Override
    public final void run()
    {
        owner.addAction(
                owner.actionHelper.pooledActions.removeLater(pattern));
        owner.waitFrames(30);
    }
}
