/*
 * Turns a caller-supplied bullet layer into a hit-count effect and returns that same layer. It
 * attaches a pooled BonusAction whose amount comes from the HitCountTier, from 1 up to 1000. It
 * then stores a radius-15 circle in extra, sets a cull area, a fixed sprite with an overlay and a
 * spin of 45. The scale grows with the tier, and the layer gets a yellow tint at 0.3, a yellow
 * glow, and pulse and follow actions.
 */
package com.symeto.SymeTo.popup;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.actions.BonusAction;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class HitCountEffect
{
    private static int count = 0;

    /**
     * Mutates the passed layer in place. A null tier throws NullPointerException at the enum
     * switch.
     */
    public static BulletLayerBase applyHitCountStyle(BulletLayerBase layer, GameScreen context, GameStage stage, HitCountTier tier)
    {
        boolean flag = GameConstants.effectFlag;

        layer.saveProgress();

        // The pool result is cast, so the bonusActions pool must supply BonusAction objects or
        // this throws ClassCastException.
        BonusAction action = (BonusAction) context.gameStateLoader.bonusActions.obtain();
        action.screen = context;
        action.stage = stage;
        action.amount = tier.getCount();

        layer.addAction(action);

        Circle circle = context.gameStateLoader.circles.create(layer);
        circle.radius = 15.0F;
        layer.extra = circle;

        layer.setCullArea(100, 4);

        layer.setSprite(context.loader.effectSprites.hitCount);
        layer.setOverlaySprite(context.loader.effectSprites.hitCountOverlay);
        layer.setSpin(45);

        // The scale rises with the tier, from 3 for ONE through 4.8 for FIFTH up to 7 for
        // THOUSAND.
        switch (tier)
        {
            case ONE:
                layer.setScale(3);
                break;
            case FIVE:
                layer.setScale(3.6F);
                break;
            case TEN:
                layer.setScale(4.2F);
                break;
            case FIFTH:
                layer.setScale(4.8F);
                break;
            case HUNDRED:
                layer.setScale(5.4F);
                break;
            case FIVE_HUNDRED:
                layer.setScale(5.7F);
                break;
            case THOUSAND:
                layer.setScale(7);
                break;
        }

        layer.setTint(Colors.yellow);
        layer.setTintAmount(0.3F);
        layer.layer = GameConstants.hitCountLayer;

        layer.setGlow(Colors.yellow, 40);

        layer.addAction(layer.spawnRegistry.pulses.pulse(layer, 0.3F, 3));
        layer.addAction(layer.spawnRegistry.drifts.follow(layer));

        return layer;
    }

    public enum HitCountTier
    {
        ONE,
        FIVE,
        TEN,
        FIFTH,
        HUNDRED,
        FIVE_HUNDRED,
        THOUSAND;

        /**
         * Maps each tier to its amount; FIFTH gives 50. The default case only matters to satisfy
         * the compiler, since every constant has a case.
         */
        public final int getCount()
        {
            switch (this)
            {
                case ONE:
                    return 1;
                case FIVE:
                    return 5;
                case TEN:
                    return 10;
                case FIFTH:
                    return 50;
                case HUNDRED:
                    return 100;
                case FIVE_HUNDRED:
                    return 500;
                case THOUSAND:
                    return 1000;
                default:
                    return 0;
            }
        }
    }
}
