/*
 * Turns a caller-supplied bullet layer into a burst effect and returns that same layer for
 * chaining. It first attaches a pooled EffectAction whose amount comes from the BurstSize: 1, 5 or
 * 10. It then stores a circle of radius 15 in the layer's extra slot, sets a cull area, and picks
 * sprite, scale and spin by size. Last come the burst layer index, a cyan glow, and pulse and
 * follow actions.
 */
package com.symeto.SymeTo.popup;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.actions.EffectAction;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class BurstEffect
{
    private static int count = 0;

    /**
     * Mutates the passed layer rather than making a new one. A null size throws
     * NullPointerException at the switch, because Java switches on enums cannot take null.
     */
    public static BulletLayerBase applyBurstStyle(BulletLayerBase layer, GameScreen context, GameStage stage, BurstSize size)
    {
        boolean flag = GameConstants.effectFlag;

        layer.saveProgress();

        // The pool result is cast, so the effectActions pool must hand out EffectAction objects or
        // this throws ClassCastException.
        EffectAction action = (EffectAction) context.gameStateLoader.effectActions.obtain();
        action.screen = context;
        action.stage = stage;
        // The amount is taken from the enum, so a MEDIUM burst gives the action 5.
        action.amount = size.getCount();

        layer.addAction(action);

        Circle circle = context.gameStateLoader.circles.create(layer);
        circle.radius = 15.0F;
        layer.extra = circle;

        layer.setCullArea(100, 4);

        // All three sizes use scale 2; SMALL differs only in its sprite and in getting no spin.
        switch (size)
        {
            case SMALL:
            {
                layer.setSprite(context.loader.effectSprites.burstSmall);
                layer.setScale(2);
                break;
            }
            case MEDIUM:
            {
                layer.setSprite(context.loader.effectSprites.burstMedium);
                layer.setScale(2);
                layer.setSpin(45);
                break;
            }
            case BIG:
            {
                layer.setSprite(context.loader.effectSprites.burstBig);
                layer.setScale(2);
                layer.setSpin(45);
                break;
            }
        }

        layer.layer = GameConstants.burstLayer;

        layer.setGlow(Colors.cyan, 50);

        layer.addAction(layer.spawnRegistry.pulses.pulse(layer, 0.4F, 3));
        layer.addAction(layer.spawnRegistry.drifts.follow(layer));

        return layer;
    }

    /**
     * Burst shot settings with the bullet's size and sprite kind (a GameConstants bullet kind).
     */
    public static final class BurstParams extends com.symeto.effects.BurstShot.BurstParams
    {
        public float size;
        public int sprite;
    }

    public enum BurstSize
    {
        SMALL,
        MEDIUM,
        BIG;

        /**
         * The trailing return 0 is never reached by the three constants; Java requires it because
         * a switch without default does not prove the method returns.
         */
        public final int getCount()
        {
            switch (this)
            {
                case SMALL:
                    return 1;
                case MEDIUM:
                    return 5;
                case BIG:
                    return 10;
            }
            return 0;
        }
    }
}
