package com.symeto.barrage;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot.LaserParams;

/**
 * Boss spell card built on PlayerShip. The constructor sets up an opening sequence through the
 * handler, spawns the orbiting markers once, and queues two repeating patterns: the ring wave and
 * the pellet volleys.
 */
public final class BossSpellCard extends PlayerShip {
    public BossSpellCard(GameScreen screen, GameStage stage, CharacterDef character, boolean alternate) {
        super(screen, stage, character, alternate);
        setPhaseCount(1);
        applyStats(character);
        initHitbox();
        disposeCurrentScreen();
        applySprite(character);
        applySounds(character);
        applyPortrait(character);
        setScale(3.0F);
        hitRadius = 20.0F;
        layer = GameConstants.ENEMY_LAYER;
        setTint(Color.A, character);
        // Upgrades are read once here. A and C go to the burst item as upgradedShot and fastMode,
        // and B is added to the marker count for $6.
        boolean MillisecondsA = hasUpgrade(0);
        int MillisecondsB = upgradeLevel(1);
        boolean MillisecondsC = hasUpgrade(2);
        applyName(character);
        setSpecialAbility(15);
        // This BooleanState starts true and is also given to the handler, which disables it while
        // its sequence runs and restores it at the end.
        CompositeCondition MillisecondsAA = new CompositeCondition();
        BooleanState MillisecondsAB = new BooleanState(true);
        MillisecondsAA.addCondition(MillisecondsAB);
        setCondition(MillisecondsAA);

        LaserParams MillisecondsBA = new LaserParams();
        MillisecondsBA.speed = 25;
        MillisecondsBA.color = Colors.red;
        MillisecondsBA.layer = GameConstants.BULLET_LAYER;
        MillisecondsBA.count = 1400;
        MillisecondsBA.width = 0;
        MillisecondsBA.angle = 0.7f;
        MillisecondsBA.glow = false;

        // $4 rewrites BB.speed before every trail segment is created, so the 20 set here is
        // replaced each time.
        LaserParams MillisecondsBB = new LaserParams();
        MillisecondsBB.speed = 20;
        MillisecondsBB.color = Colors.red;
        MillisecondsBB.layer = GameConstants.BULLET_LAYER;
        MillisecondsBB.count = 0;
        MillisecondsBB.width = 0;
        MillisecondsBB.angle = 0.7f;

        LaserParams MillisecondsCA = new LaserParams();
        MillisecondsCA.speed = 10;
        MillisecondsCA.color = Colors.red;
        MillisecondsCA.layer = GameConstants.BULLET_LAYER;
        MillisecondsCA.count = 40;
        MillisecondsCA.width = 0;
        MillisecondsCA.angle = 0.3f;
        MillisecondsCA.glow = false;

        LaserParams MillisecondsCB = new LaserParams();
        MillisecondsCB.speed = 10;
        MillisecondsCB.color = Colors.red;
        MillisecondsCB.layer = GameConstants.BULLET_LAYER;
        MillisecondsCB.count = 0;
        MillisecondsCB.width = 0;
        MillisecondsCB.angle = 0.3f;

        // spiralTask is not run in this constructor. It is only handed to burstItem, which spawns
        // it after a hit when upgrade 0 is present.
        PooledTask spiralTask = new BossSpellCard$1(this, screen, stage, character, MillisecondsCA, MillisecondsCB);
        PooledItem auraItem = new BossSpellCard$2(this, screen, stage);
        PooledItem chargeItem = new BossSpellCard$3(this, screen, stage);
        // The order must match $4's constructor: A is upgradedShot, spiralTask is task, BA is the
        // head style, C is fastMode and BB is the trail style.
        PooledItem burstItem = new BossSpellCard$4(this, screen, stage, MillisecondsA, spiralTask, character,
                MillisecondsBA, MillisecondsC, MillisecondsBB);
        // The handler's parameter order is (firstVolley, secondVolley, ..., finalVolley). Here
        // chargeItem runs first, auraItem runs after delay(20), and burstItem runs last.
        setHandler(new BossSpellCard$5(this, MillisecondsAB, chargeItem, auraItem, stage, screen, burstItem));

        LaserParams MillisecondsF = new LaserParams();
        MillisecondsF.speed = 12;
        MillisecondsF.color = Colors.ring;
        MillisecondsF.layer = GameConstants.BULLET_LAYER;
        MillisecondsF.count = 20;
        MillisecondsF.width = 0;
        MillisecondsF.angle = 0.3f;

        LaserParams MillisecondsG = new LaserParams();
        MillisecondsG.speed = 12;
        MillisecondsG.color = Colors.ring;
        MillisecondsG.layer = GameConstants.BULLET_LAYER;
        MillisecondsG.count = 0;
        MillisecondsG.width = 0;
        MillisecondsG.angle = 0.3f;

        // This set is shared. $6 fills it with markers, and every pellet volley in $8 iterates it,
        // so an empty set fires no pellets.
        final TimedSet MillisecondsE = new TimedSet();

        // The count is upgradeLevel(1) + 4, so level 2 gives 6 markers spaced 60 degrees apart. It
        // is added once and is not inside a repeat block.
        addAction(actions.tasks.run(new BossSpellCard$6(this, MillisecondsB + 4, screen, stage, MillisecondsE)));

        PooledItem MillisecondsH = new BossSpellCard$7(this, screen, stage, character, MillisecondsF, MillisecondsG);

        beginRepeat();
        delay(30);
        addAction(timeline.tasks.run(MillisecondsH));
        endRepeat();

        LaserParams MillisecondsI = new LaserParams();
        MillisecondsI.speed = 5;
        MillisecondsI.color = Colors.pellet;
        MillisecondsI.layer = GameConstants.BULLET_LAYER;
        MillisecondsI.count = 3;
        MillisecondsI.width = 0;
        MillisecondsI.angle = 0.4f;

        PooledItem MillisecondsJ = new BossSpellCard$8(this, MillisecondsE, screen, stage, character, MillisecondsI);

        // Pellets from every orbiting marker, six volleys in quick succession
        beginRepeat();
        // Delays of 2, 1, 1, 1, 1, 1 give each repeat cycle seven delay units in total.
        delay(2);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        delay(1);
        addAction(timeline.tasks.run(MillisecondsJ));
        endRepeat();

        setVulnerable(false);
        setReward(resources.drops.power, false);
        setReward(stage.unusedCounter, false);
        startTimer();
        activate();
        setOnDefeat(new BossSpellCard$9(this, stage, screen));
    }
}
