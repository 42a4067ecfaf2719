/*
 * Schedules 200 double-curve bursts from the boss in one run, one per owner frame, each aimed at
 * the boss position plus the components of direction. Every burst gets a fresh BurstShot.Params
 * copied from the same path point, with zero delay, the scheme's glow color and the shared layer
 * constant, wrapped in a RingCallback. direction is rebuilt in each iteration from length and
 * angle, so the targets depend only on the iteration count and angleStep.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BurstStyle;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.PathPoint;
import com.symeto.GameConstants;
import com.symeto.effects.BurstShot;

final class BossStage$49 implements Runnable
{
    private BossStage owner;
    private GameStage layer;
    private ColorScheme color;
    private BurstStyle style;
    private PathPoint point;
    private float angleStep;
    private Vector2 direction;
    
    BossStage$49(BossStage parent, GameStage overlay, ColorScheme scheme, BurstStyle burstStyle, PathPoint path, float step)
    {
        owner = parent;
        layer = overlay;
        color = scheme;
        style = burstStyle;
        point = path;
        angleStep = step;
        direction = new Vector2();
    }
    
    @Override
    public final void run()
    {
        // 每次发射后方向旋转10度，长度按步长增加
        float length = 1f;
    	// The top of the first iteration sets direction again with length 1.
    	direction.a(1f, 0f);
        float angle = 0f;
    	// In the last iteration angle is 1990° and length is 1 + 199 × angleStep; with angleStep
    	// 0.5 that length is 100.5.
    	for(int i = 0; i < 200; i++)
        {
    		direction.a(length, 0f);
        	direction.d(angle);
            SpellCardEffects effects = owner.effectHelper.spellEffects;
            float startX = owner.position.a;
            float startY = owner.position.b;
            float targetX = owner.position.a + direction.a;
            float targetY = owner.position.b + direction.b;
            int layerIndex = GameConstants.layer;
            SpellCardEffects.PathPoint ev = point;
            // A new Params object is made for each burst, since each one holds its own target
            // vector.
            BurstShot.Params params = new BurstShot.Params();
            params.startX = ev.startX;
            params.startY = ev.startY;
            params.target = new Vector2(targetX, targetY);
            params.position = ev.position;
            params.speed = ev.speed;
            params.angle = ev.angle;
            params.count = ev.count;
            params.delay = 0;
            params.tint = ev.tint;
            params.color = color.glow;
            params.layer = layerIndex;
            effects.scheduleDoubleCurve(owner, 
            	layer, startX, startY, 
            	targetX, targetY, color, 
            	layerIndex, 200, style, 
            	new SpellCardEffects.RingCallback(effects, layer, params));
        	// A one-frame owner wait between bursts spreads the 200 bursts over 200 frames.
        	owner.waitFrames(1);
        	angle += 10f;
        	length += angleStep;
    	}
    }
}
