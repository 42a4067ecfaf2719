/*
 * Plays one step of an alternating effect sequence on the boss per run: a burst, then a timed spin
 * that receives onFinish, then a flash boost. Owner waits of 100, 150 and 50 frames separate them,
 * 300 frames in all. Even steps use colorA and its core color, odd steps colorB and its outline
 * color.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossStage$41 implements Runnable
{
    private BossStage owner;
    private int step;
    private ColorScheme colorA, colorB;
    private GameStage layer;
    private GameScreen context;
    private Runnable onFinish;
    
    BossStage$41(BossStage parent, ColorScheme first, ColorScheme second, 
    		GameStage overlay, GameScreen playing, Runnable runnable)
    {
    	owner = parent;
        colorA = first;
        colorB = second;
        layer = overlay;
    	context = playing;
        onFinish = runnable;
        // The parity of step picks the color pair; step grows by one at the end of every run.
        step = 0;
    }
    
    
    @Override
    public final void run()
    {
    	int n = step;
    	ColorScheme color = n % 2 == 0 ? colorA : colorB;
    	Color shapeColor = n % 2 == 0 ? colorA.core : colorB.outline;
    	owner.effectHelper.spellEffects.drawBurst(
    			owner, layer, shapeColor, 100);
    	owner.waitFrames(100);
    	owner.effectHelper.spellEffects.drawSpinAndTimed(
    			owner, layer, true, 2, AngleCache.ANGLE_270, true, 
    			context.loader.textures.glowTexture, 
    			color, context.loader.effectSprites.bulletSprites.flashSprite, onFinish);
    	owner.waitFrames(150);
    	owner.effectHelper.spellEffects.drawFlashBoost(
    			owner, layer, layer.spriteSet.flashSprite, 100f, 5f);
    	owner.waitFrames(50);
    	step++;
    }
}
