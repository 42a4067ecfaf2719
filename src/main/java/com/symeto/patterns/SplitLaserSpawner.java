/*
 * Runnable that, for one step index, spawns two curve lasers running from radius index * 80 to
 * radius (index + 1) * 80. Both start at the same point on the base angle. One ends 7.2 degrees
 * past the base angle and the other 7.2 degrees before it. The first laser carries a follow-up
 * SplitLaserSpawner with index + 1 and the widened angle, so the chain grows step by step until
 * the index passes the depth. The start and end vectors are shared by every spawner in the chain
 * and overwritten on each run.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

final class SplitLaserSpawner implements Runnable {
    SplitLaserSpawner(BossStage owner, int i, float angle,
                      a_2 shots,
                      Vector2 start, Vector2 end, GameStage target,
                      BooleanState trigger, ColorScheme left, ColorScheme right,
                      int colorindex, SpellCardEffects.BurstStyle burst, int len) {
        this.owner = owner;
        this.shots = shots;
        this.start = start;
        this.end = end;
        this.target = target;
        this.trigger = trigger;
        this.leftColor = left;
        this.rightColor = right;
        this.colorIndex = colorindex;
        this.style = burst;
        this.depth = len;
        this.index = i;
        this.baseAngle = angle;
    }

    @Override
    public final void run() {
        // When index - 1 is below the list size b, the flag at that position is enabled, so each
        // step switches on the flag of the step before it.
        if (this.index - 1 < this.shots.b) {
            ((BooleanState) this.shots
                .a(this.index - 1)).setEnabled(true);
        }
        // The start point is (index * 80, 0) turned by the base angle. For example, index 2 at
        // angle 30 gives a point 160 units out at 30 degrees.
        this.start.a(this.index * 80, 0.0F).d(
            this.baseAngle);
        // The first laser ends one 80-unit step further out and 7.2 degrees past the base angle.
        // This widened angle also becomes the next spawner's base.
        float newAngle = this.baseAngle + 7.2F;
        this.end.a((this.index + 1) * 80, 0.0F)
            .d(newAngle);
        SpellCardEffects fx = this.owner.stageObjects.curveLasers;
        GameStage tg = this.target;
        // Start and end are offsets, turned into world coordinates here by adding the owner's
        // world position.
        float startX = this.owner.worldPosition.a + this.start.a;
        float startY = this.owner.worldPosition.b + this.start.b;
        float endX = this.owner.worldPosition.a + this.end.a;
        float endY = this.owner.worldPosition.b + this.end.b;
        ColorScheme colour;
        // The trigger picks the color: the left scheme when it holds, the right scheme otherwise.
        if (this.trigger.test())
            colour = this.leftColor;
        else
            colour = this.rightColor;
        int colIndex = this.colorIndex;
        SpellCardEffects.BurstStyle burstStyle = this.style;

        // the next segment is chained only while the index has not passed the depth
        SplitLaserSpawner recur;
        int depth = this.depth;
        int reference = this.index;
        // Example: with depth 3, a spawner at index 3 still chains index 4, and index 4 chains
        // nothing.
        if (depth >= reference) {
            recur = new SplitLaserSpawner(
                this.owner, reference + 1, newAngle,
                this.shots, this.start, this.end, this.target,
                this.trigger, this.leftColor, this.rightColor,
                colIndex, burstStyle, depth);
        } else {
            recur = null;
        }

        // The next spawner is handed only to this laser. The second laser below is built without
        // one.
        SpellCardEffects.CurveBullet b1 = new SpellCardEffects.CurveBullet(
            fx, tg, startX, startY, endX, endY, 
            colour, colIndex, burstStyle, recur);

        // The second laser mirrors the first on the other side of the base angle. The start vector
        // keeps its value because only end is overwritten here.
        newAngle = this.baseAngle - 7.2F;
        this.end.a((this.index + 1) * 80, 0.0F).d(
            newAngle);
        fx = this.owner.stageObjects.curveLasers;
        tg = this.target;
        startX = this.owner.worldPosition.a + this.start.a;
        startY = this.owner.worldPosition.b + this.start.b;
        endX = this.owner.worldPosition.a + this.end.a;
        endY = this.owner.worldPosition.b + this.end.b;
        
        if (this.trigger.test())
            colour = this.leftColor;
        else
            colour = this.rightColor;

        colIndex = this.colorIndex;
        burstStyle = this.style;
        // This constructor also takes the values 20 and 0 and no follow-up spawner.
        SpellCardEffects.CurveBullet b2 = new SpellCardEffects.CurveBullet(
            fx, tg, startX, startY, endX, endY, 20,
            colour, colIndex, 0, burstStyle);

        // Both lasers have hit checking enabled before they are queued on the owner.
        b1.checkHit = true;
        b2.checkHit = true;
        this.owner
            .addAction(this.owner.stageActions.lasers.spawn(b1));
        this.owner
            .addAction(this.owner.stageActions.lasers.spawn(b2));
    }

    private BossStage owner;
    private a_2 shots;
    private Vector2 start;
    private Vector2 end;
    private GameStage target;
    private BooleanState trigger;
    private ColorScheme leftColor;
    private ColorScheme rightColor;
    private int colorIndex;
    private SpellCardEffects.BurstStyle style;
    private int depth;
    private int index;
    private float baseAngle;
}
