/*
 * init fans shots out from the owner in 20 directions. Each direction is split into 5 lanes by
 * spreadPosition, and each lane gets 6 shots with their own scatter timing. Two fields carry state
 * between calls: a flag that toggles a 9-degree offset and a rotation that grows by 3. One burst
 * effect is made after all the shots.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$44 extends PooledItem
{
	private BossStage owner;
    /**
     * true on even calls and false on odd calls, because it is flipped at the end of every init.
     */
    private boolean rotating = true;
    private int rotation = 0;
    
    private AimedParams params;
    private GameScreen context;
    private GameStage layer;
    
    BossStage$44(BossStage parent, GameScreen playing, GameStage overlay, AimedParams type)
    {
        owner = parent;
        context = playing;
        layer = overlay;
        params = type;
    }
    
    @Override
    public final void init()
    {
        // Odd calls add 9°, half the 18° step, and rotation grows by 3 per call. Start angles are
        // therefore 270, 282, 276, 288 and so on.
        float angle = (rotating ? 270f : 270f + 9f) + rotation;
        // 18 degrees per direction, so 20 directions cover 360.
        float areaAngle = 360f / 20f;
        // Each call makes 20 directions × 5 lanes × 6 shots = 600 shots.
        for(int n = 0; n < 20; n++)
        {
	        for(int j = 0; j < 5; j++)
	        {
	        	for(int k = 0; k < 6; k++)
	    		{
	            	// 生成子弹
	        		AimedShot shot = new AimedShot(context, layer).addAction(params);
	        		shot.setPosition(owner.position);
	                // The 5 lanes of a direction are spread over 360/36 = 10 degrees around its
	                // current angle.
	                shot.setRotationFromDegrees(
	                	GameUtils.spreadPosition(5, j, 360f / 36f, angle, true, Interpolation.a));
	                // 动作
	                int t = k * 5 + 15;
	                // t = k × 5 + 15 gives 15, 20, 25, 30, 35 and 40 for k 0 to 5, so each of the
	                // six shots in a lane gets a different scatter time; the same t is passed
	                // twice.
	                shot.addAction(owner.spawnHelper.spawnFactory.scatter(shot, 5f, 0f, AngleCache.ANGLE_90, t, Interpolation.a, t));
	                // setDirection is added after scatter, and every shot gets the same 2.5 value.
	                shot.addAction(owner.spawnHelper.spawnFactory.setDirection(shot, 2.5f, AngleCache.ANGLE_90));
	            	accept(shot);
	    		}
	        }
	        angle += areaAngle;
        }
        // The flag is flipped after all shots are made, so the next call uses the other start
        // offset.
        rotating = !rotating;
        // The burst always uses the fixed PALETTE_T glow, whatever params color the shots have.
        accept(context.titleMenu.spellCards.burstBuilder.build(
            	context, layer, owner, ColorScheme.PALETTE_T.glow,
            	context.loader.effectSprites.bulletSprites.haloSprite));
        rotation += 3;
    }
}
