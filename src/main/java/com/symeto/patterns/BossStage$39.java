/*
 * Spawns a spiral of aimed shots from the boss, a few per call, cycling through three pairs of
 * bullet parameters. Each call to init emits count/60 shots, so one pass of 60 calls emits count
 * shots. The running index picks which third of the pass a shot belongs to, and the parity of
 * cycle picks the even or odd variant of that third. Each shot first orbits outward, then runs a
 * sequence of accelerate, rotate and fade actions. Their durations are shortened by the current
 * tick, so shots from one pass change phase on the same frame.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.AimedShot.AimedShotFactory;

/*
 * 多种子弹分三波生成。
 * 每波子弹分两小波向外扩散。
 */

final class BossStage$39 extends PooledItem
{
    private BossStage owner;
    /**
     * Calls made in the current pass, from 0 to 59; reaching 60 ends the pass.
     */
    private int tick = 0;
    private int index = 0;
    /**
     * Number of completed passes; its parity selects the even or odd parameters.
     */
    private int cycle = 0;
    private float angle;
    
    private int count;
    private AimedParams firstEvenType, firstOddType, secondEvenType, secondOddType, thirdEvenType, thirdOddType;
    private AimedShotFactory bulletPool;
    private float radiusStep;
    /**
     * Extra frames added to every orbit duration.
     */
    private int offset;
    private float spread;
    private GameScreen context;
    private GameStage layer;
    
    BossStage$39(BossStage parent, int cnt, 
    		AimedParams t1E, AimedParams t1O, 
    		AimedParams t2E, AimedParams t2O,
    		AimedParams t3E, AimedParams t3O,
    		AimedShotFactory f, 
    		float scaleStep, int delay, float ex,
    		GameScreen playing, GameStage overlay)
    {
        owner = parent;
        count = cnt;
        firstEvenType = t1E;
        firstOddType = t1O;
        secondEvenType = t2E;
        secondOddType = t2O;
        thirdEvenType = t3E;
        thirdOddType = t3O;
        bulletPool = f;
        radiusStep = scaleStep;
        offset = delay;
        spread = ex;
        context = playing;
        layer = overlay;
    }
    
    @Override
    public final void init()
    {
    	if(tick == 0)
        {
        	angle = 0f;
        }
    	// With count 180, n is 3 and 60 calls give 180 shots; with count below 60, n is 0 and no
    	// shot is spawned.
    	for(int k = 0, n = count / 60; k < n; k++)
    	{
	    	AimedParams type;
	    	// count/3 sizes each third: with count 180, index 0-59 gives case 0, 60-119 case 1,
	    	// and 120 onward the default, which also absorbs any remainder when count is not a
	    	// multiple of 3.
	    	switch(index / (count / 3))
	    	{
	    	case 0:
	        	if(cycle % 2 == 0)
	    			type = firstEvenType;
	    		else
	    			type = firstOddType;
	    		break;
	    	case 1:
	    		if(cycle % 2 == 0)
	    			type = secondEvenType;
	    		else
	    			type = secondOddType;
	    		break;
	    	default:
	    		if(cycle % 2 == 0)
	    			type = thirdEvenType;
	    		else
	    			type = thirdOddType;
	        	break;
	    	}
	    	AimedShot shot = bulletPool.getValue().addAction(type);
	        shot.setPosition(owner.position);
	    	shot.setRotationFromDegrees(angle);
	    	// The radius shrinks as index grows: with count 180 the first shot gets radiusStep ×
	    	// √180 ≈ 13.4 × radiusStep, and the last gets radiusStep × 1.
	    	float radius = 
	    		(float)(radiusStep * Math.sqrt(count - index));
	    	// A duration of 60 - tick + offset makes every shot of a pass finish orbiting at the
	    	// same frame, 60 + offset frames after the pass began.
	    	shot.addAction(owner.spawnHelper.spawnFactory.orbit(shot, 
	    			0f, radius, 60 - tick + offset, Interpolation.f));
	    	// For the same reason, every shot's acceleration period ends 160 frames after its pass
	    	// began.
	    	int movePeriod = 60 - tick + 100;
	    	shot.beginSequence();
	        shot.addAction(owner.actionHelper.actionFactory.accelerate(shot, -10f, 4f, 
	        		AngleCache.ANGLE_90, movePeriod, Interpolation.a, movePeriod));
	        shot.waitFrames(movePeriod);
	    	shot.addAction(owner.actionHelper.actionFactory.rotateTo(shot, 4f, spread, 
	        		AngleCache.ANGLE_90, 100, Interpolation.a));
	        shot.waitFrames(200);
	        shot.addAction(owner.actionHelper.actionFactory.fadeAfter(shot, 100f));
	        shot.endSequence();
	        accept(shot);
	        angle += 137.50777f; // 黄金角
	    	// One burst effect per call, colored by the type of that call's first shot.
	    	if(k == 0)
	        {
		        accept(context.titleMenu.spellCards.burstBuilder.build(
		            	context, layer, owner, type.color,
		            	context.loader.effectSprites.bulletSprites.haloSprite));
	        }
	        index++;
	        // Stops early so a pass never emits more than count shots.
	        if(index == count)
	        {
	        	break;
	        }
    	}
        tick++;
    	// Ends the pass: the index restarts and the cycle's parity flips, so the next pass uses
    	// the other variant of each type.
    	if(tick == 60)
        {
        	tick = 0;
        	index = 0;
        	cycle++;
        }
    }
}
