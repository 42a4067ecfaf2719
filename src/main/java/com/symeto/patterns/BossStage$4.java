/*
 * Launches 50 curve bullets from the boss in one run, each aimed at the boss position plus the
 * current components of step. Every curve carries a new SplitLaserSpawner built from the same
 * colors, offsets, state and item set. The color and offset pairs are passed to it in reversed
 * order, B before A. step is reset at the start of run and changed by f(7.2f) after each bullet,
 * so each bullet gets a different target.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BurstStyle;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.CurveBullet;

final class BossStage$4 implements Runnable
{
    private BossStage owner;
    private GameStage layer;
    private ColorScheme origin;
    private int colorIndex;
    private BurstStyle config;
    private int count;
    private ColorScheme targetA, targetB;
    private BooleanState random;
    private Vector2 offsetA, offsetB;
    private a_2 pool;
    private Vector2 step;
    
    BossStage$4(BossStage parent, GameStage overlay, ColorScheme originColor, int index, BurstStyle style, 
    		int total, ColorScheme colorA, ColorScheme colorB, BooleanState state, Vector2 firstOffset, Vector2 secondOffset, a_2 items)
    {
        owner = parent;
        layer = overlay;
        origin = originColor;
        colorIndex = index;
        config = style;
        count = total;
        targetA = colorA;
        targetB = colorB;
        random = state;
        offsetA = firstOffset;
        offsetB = secondOffset;
        pool = items;
        // step is reused across runs and reset at the start of each run, so values left over from
        // a previous run do not carry over.
        step = new Vector2();
    }
    
    @Override
    public final void run()
    {
    	step.a(80f, 0).d(270);
    	for(int n = 0; n < 50; n++)
    	{
            SpellCardEffects effects = owner.effectHelper.spellEffects;
            CurveBullet curve = new CurveBullet(
            		effects, layer, 
            		owner.position.a, owner.position.b, 
            		owner.position.a + step.a, owner.position.b + step.b, origin, 
            		colorIndex, config, new SplitLaserSpawner(owner, 1, 
            		step.f(), pool, offsetB, offsetA, layer, random, 
            		targetB, targetA, colorIndex, config, count));
            // Each curve is scheduled as an action on the owner rather than spawned directly.
            owner.addAction(effects.actions.curveActions.create(curve));
            step.f(7.2f);
    	}
    }
}
