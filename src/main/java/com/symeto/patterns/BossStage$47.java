/*
 * Each init fires 13 ring carriers from the boss in a full circle, starting at a random angle, and
 * then adds one triad effect. step modulo 3 chooses the params and color for the carriers and also
 * which of three motion scripts they run. Successive calls therefore rotate through the three
 * styles. The triad effect uses colorA's glow whatever the step.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot.BurstParams;

final class BossStage$47 extends PooledItem
{
	private BossStage owner;
    private int step = 0;
    
    private GameScreen context;
    private BurstParams paramsA, paramsB, paramsC;
    private ColorScheme colorA, colorB, colorC;
    private GameStage layer;

    /**
     * 构造器
     * @param parent        所属Boss
     * @param playing       主Screen上下文
     * @param p1            第一种样式数据
     * @param col1          第一种样式的颜色
     * @param p2            第二种样式数据
     * @param col2          第二种样式的颜色
     * @param p3            第三种样式数据
     * @param col3          第三种样式的颜色
     * @param overlay       所在图层
     */
    BossStage$47(BossStage parent, GameScreen playing, 
    		BurstParams p1, ColorScheme col1, BurstParams p2, ColorScheme col2, 
    		BurstParams p3, ColorScheme col3, GameStage overlay)
    {
        owner = parent;
        context = playing;
        paramsA = p1;
        colorA = col1;
        paramsB = p2;
        colorB = col2;
        paramsC = p3;
        colorC = col3;
        layer = overlay;
    }
    
    @Override
    public final void init()
    {
        float angle = context.inputHandler.randomFloat(0f, 360f);
        BurstParams params = null;
        ColorScheme color = null;
        // For a non-negative step exactly one branch runs, so params and color are set before use.
        if(step % 3 == 0)
        {
	        params = paramsA;
	        color = colorA;
        }
        else if(step % 3 == 1)
        {
	        params = paramsB;
	        color = colorB;
        }
        else if(step % 3 == 2)
        {
	        params = paramsC;
	        color = colorC;
        }
        // 13 carriers spaced 27.692308° apart (360/13) cover the full circle.
        int count = 13;
        for(int n = 0; n < count; n++)
        {
            BossStage$1RingCarrier spawner = new BossStage$1RingCarrier(
            		owner, context, layer, context.loader.textures.ringTexture, 
            		color, params, context, layer);
            spawner.setPosition(owner.position);
            spawner.setRotationFromDegrees(angle);
            // Style 0 accelerates for 60 frames with a 120-frame period and fades after 120
            // frames, while a separate loop makes the carrier wobble.
            if(step % 3 == 0)
            {
            	spawner.beginSequence();
            	spawner.addAction(owner.actionHelper.actionFactory.accelerate(spawner, 2f, 2f, AngleCache.ANGLE_90, 60, Interpolation.f, 120));
            	spawner.waitFrames(120);
            	spawner.addAction(owner.actionHelper.actionFactory.fadeOut(spawner));
            	spawner.endSequence();
            	// The loop turns by +30°, -30°, -30° and +30°, 10 frames each, so every 40-frame
            	// loop swings 30° to each side and returns to its starting heading.
            	spawner.beginLoop();
            	spawner.addAction(owner.actionHelper.actionFactory.turnBy(spawner, 30f, 0f, 10, Interpolation.f));
            	spawner.waitFrames(10);
            	spawner.addAction(owner.actionHelper.actionFactory.turnBy(spawner, -30f, 0f, 10, Interpolation.e));
            	spawner.waitFrames(10);
            	spawner.addAction(owner.actionHelper.actionFactory.turnBy(spawner, -30f, 0f, 10, Interpolation.f));
               	spawner.waitFrames(10);
            	spawner.addAction(owner.actionHelper.actionFactory.turnBy(spawner, 30f, 0f, 10, Interpolation.e));
               	spawner.waitFrames(10);
            	spawner.endLoop();
            }
            else if(step % 3 == 1)
            {
            	spawner.beginSequence();
	        	// Style 1 runs two 60-frame accelerations, first with ANGLE_90 and then with the
	        	// angle for 240, and fades at frame 120.
	        	spawner.addAction(owner.actionHelper.actionFactory.accelerate(spawner, 7f, 0f, AngleCache.ANGLE_90, 60, Interpolation.a, 60));
	        	spawner.waitFrames(60);
            	spawner.addAction(owner.actionHelper.actionFactory.accelerate(spawner, 7f, 0f, AngleCache.getAngle(240), 60, Interpolation.a, 60));
            	spawner.waitFrames(60);
            	spawner.addAction(owner.actionHelper.actionFactory.fadeOut(spawner));
            	spawner.endSequence();
            }
            else if(step % 3 == 2)
            {
            	spawner.beginSequence();
            	// Style 2 adds rotateTo and spinBy back to back with no wait between them; the
            	// only wait, 120 frames, comes before the fade.
            	spawner.addAction(owner.actionHelper.actionFactory.rotateTo(spawner, 10f, 2f, AngleCache.ANGLE_90, 120, Interpolation.a));
            	spawner.addAction(owner.actionHelper.actionFactory.spinBy(spawner, 360f, 120, Interpolation.f));
            	spawner.waitFrames(120);
            	spawner.addAction(owner.actionHelper.actionFactory.fadeOut(spawner));
            	spawner.endSequence();
            }
            accept(spawner);
            angle += 27.692308f;
        }
        accept(context.titleMenu.spellCards.triadBuilder.build(
            	context, layer, owner, colorA.glow,
            	context.loader.effectSprites.bulletSprites.sparkSprite));
        // Advances the style for the next call.
        step++;
    }
}
