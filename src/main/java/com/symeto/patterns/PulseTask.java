/*
 * Schedules removeLater for the pattern on the owner 60 times, with a one-frame owner wait after
 * each, so the requests span 60 frames.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class PulseTask implements Runnable
{
    private BossStage owner;
    private PooledItem pattern;
    
    PulseTask(BossStage parent, PooledItem task)
    {
    	owner = parent;
        pattern = task;
    }
    
    @Override
    public final void run()
    {
    	for(int i = 0; i < 60; i++)
    	{
            owner.addAction(owner.actionHelper.pooledActions.removeLater(pattern));
        	owner.waitFrames(1);
    	}
    }
}
