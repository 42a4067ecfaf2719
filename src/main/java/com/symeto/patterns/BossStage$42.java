/*
 * Each init fires seven arms of aimed shots strung between two moving heads, with the direction
 * reversed on alternate calls. A center bullet follows the boss and spins a full turn over 200
 * frames, either +360 or -360 degrees depending on the parity of phase. In each arm one head is
 * placed at the boss position and the other is parented to the spinning center; the two heads swap
 * these roles with phase. count shots are placed along each arm by interpolating between the
 * heads, and each shot is registered with both heads' countdowns.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$42 extends PooledItem
{
	private BossStage owner;
    private int phase = 0;
    
    private int count;
    private AimedParams evenParams, oddParams;
    private GameScreen context;
    private GameStage layer;
    
    BossStage$42(BossStage parent, GameScreen playing, GameStage overlay, 
    		int cnt, AimedParams typeA, AimedParams typeB)
    {
        owner = parent;
        context = playing;
        layer = overlay;
        count = cnt;
        evenParams = typeA;
        oddParams = typeB;
    }
    
    @Override
    public final void init()
    {
        float angle = context.inputHandler.randomFloat(0f, 360f);
        Bullet2 shot = new Bullet2(context, layer);
        shot.setPosition(owner.position);
        shot.addAction(owner.spawnHelper.spawnFactory.follow(shot));
        shot.addAction(owner.spawnHelper.spawnFactory.spinAround(
        	shot, phase % 2 == 0 ? 360 : -360, 200, Interpolation.d));
        accept(shot);
        // 51.42857 is 360/7, so the seven arms, started from a random angle, cover the whole
        // circle.
        float areaAngle = 51.42857f;
        for(int n = 0; n < 7; n++)
        {
        	Bullet2 headA = new Bullet2(context, layer);
        	// Indices 0 and 1 of 2 set the two heads of an arm apart within that arm's 51.43°
        	// sector.
        	headA.setRotationFromDegrees(GameUtils.spreadPosition(
        		2, 0, areaAngle, angle, false, Interpolation.a));
        	headA.addAction(owner.spawnHelper.spawnFactory.scatterFor(
        		headA, 10f, -2f, AngleCache.ANGLE_90, 20, Interpolation.a));
            Bullet2.BulletCounter headCountA = headA.createCountdown();
            accept(headA);
            
        	Bullet2 headB = new Bullet2(context, layer);
        	headB.setRotationFromDegrees(GameUtils.spreadPosition(
        		2, 1, areaAngle, angle, false, Interpolation.a));
        	headB.addAction(owner.spawnHelper.spawnFactory.scatterFor(
        		headB, 10f, -2f, AngleCache.ANGLE_90, 20, Interpolation.a));
            Bullet2.BulletCounter headCountB = headB.createCountdown();
            accept(headB);
            if(phase % 2 == 0)
            {
            	headA.setPosition(owner.position);
            	headB.setParent(shot);
            }
            else
            {
            	headB.setPosition(owner.position);
            	headA.setParent(shot);
            }
            // The fraction j/count runs from 0 up to (count-1)/count, so no shot gets fraction 1;
            // with count 4 the fractions are 0, 0.25, 0.5 and 0.75.
            for(int j = 0; j < count; j++)
            {
            	AimedParams params = 
    				phase % 2 == 0 ? evenParams : oddParams;
            	AimedShot s = 
    				new AimedShot(context, layer).addAction(params);
    			s.setPosition(owner.position);
    			s.addAction(owner.spawnHelper.spawnFactory.lerpBetween(
    				s, headA, headB, (float)j / count));
    			s.setParent(headA);
    			s.disableInheritPosition();
    			s.bindGame(headA);
    			s.bindGame(headB);
	            // Each shot adds one to both heads' counters, so each counter reaches count for
	            // its arm.
	            headCountA.increment();
	            headCountB.increment();
    			accept(s);
            }
            angle += areaAngle;
        }
        // Flips the parity that picks the spin direction, the head roles and the shot parameters
        // for the next call.
        phase++;
    }
}
