/*
 * Builds a boss that first spawns a chain of fairies, then runs two shot loops: one fires a laser
 * from the boss itself, the other fires aimed lasers from the fairies. One TimedSet is shared by
 * the ring spawn, the aimed shots, the clear condition and the time-up handler, so all of them see
 * the same fairies. The boss is set untargetable and not to collide with the stage's player shots.
 * It clears once no fairy is flagged active, enrages the fairies when its duration runs out, and
 * runs the defeat callback on defeat.
 */
package com.symeto.minion;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot.LaserParams;

public class BossEnemy extends PlayerShip {

    public BossEnemy(GameScreen d, GameStage m, CharacterDef s, boolean z) {
        super(d, m, s, z);
        setHealthBars(1);
        loadSprite(s);
        initBody();
        initEffects();
        loadAnimation(s);
        loadHitbox(s);
        loadStats(s);
        setScale(3);

        radius = 20;
        layer = GameConstants.bossLayer;

        loadTint(Color.o, s);
        int rUp = countUpgrade(0);
        boolean eUp = hasUpgrade(2);

        // The fairy count starts at 3 plus the level of upgrade 0; with two levels the ring spawns
        // 5.
        IntState i = new IntState(3);
        i.setValue(i.value + rUp);
        // Starts empty and is filled only when the ring spawn action runs.
        final TimedSet children = new TimedSet();
        final RingSpawnAction ring = new RingSpawnAction(this,
            i, d, m, s, children);
        final AimedShotAction aimedShot;

        addAction(actions.common.runOnce(ring));

        loadDrops(s);
        setDuration(15);

        CompositeCondition cc = new CompositeCondition();
        cc.addCondition(new ChildrenDoneCondition(this, children));
        setClearCondition(cc);

        // The enrage flag comes from upgrade 2 and is fixed at construction.
        setTimeUpHandler(new EnrageHandler(this, m, d, children, eUp));

        // Used only by the single shot. The aimed set below differs in speed (7 vs 10), color and
        // count (3 vs 4).
        final LaserParams p = new LaserParams();
        p.speed = 10;
        p.color = Colors.accent;
        p.layer = GameConstants.shotLayer;
        p.count = 4;
        p.width = 0;
        p.angle = 0.5f;
        p.length = 300;

        final LaserParams pAimed = new LaserParams();
        pAimed.speed = 7;
        pAimed.color = Colors.yellow;
        pAimed.layer = GameConstants.shotLayer;
        pAimed.count = 3;
        pAimed.width = 0;
        pAimed.angle = 0.4f;
        pAimed.length = 300;

        aimedShot = new AimedShotAction(this, children, d, m, s, pAimed);
        final SingleShotAction bomb = new SingleShotAction(this, d, m, s, p);

        // First loop: one boss laser after each 1-tick wait.
        beginLoop();
        waitTicks(1);
        addAction(scriptActions.common.runOnce(bomb));

        endLoop();
        // Second loop: three aimed volleys 3 ticks apart after an initial 4-tick wait, so one pass
        // waits 4+3+3 = 10 ticks.
        beginLoop();
        waitTicks(4);
        addAction(scriptActions.common.runOnce(aimedShot));
        waitTicks(3);
        addAction(scriptActions.common.runOnce(aimedShot));
        waitTicks(3);
        addAction(scriptActions.common.runOnce(aimedShot));
        endLoop();

        setTargetable(false);
        setCollides(atlas.icons.marker, false);
        setCollides(m.playerShots, false);
        finishPattern();

        startPattern();

        setDefeatCallback(new DefeatCallback(this, m, d));
    }

    /** The screen's action factories, under the name the fairy loops read them by. */
    final com.symeto.SymeTo.actions.ActionFactory2 scriptActions = this.actions;
}
