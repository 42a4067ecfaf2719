/*
 * Builds the boss on a player-ship base and wires up its whole attack inside the constructor. It
 * loads stats, body, sprite, hitbox, palette and defaults from the character definition, reads
 * three upgrade counts and defines the shot parameter sets. It then creates the action objects
 * that fire those shots. The start handler runs the spiral ring and the target marker, while
 * timeline groups repeat the arc spread and the paired shots. A third group adds the sweep only
 * when its upgrade count is positive. Phases are built and started last, and a finish callback
 * handles the boss's end.
 */
package com.symeto.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

public final class SpiralBossAttack extends PlayerShip {
    public SpiralBossAttack(GameScreen game, GameStage stage, CharacterDef def, boolean isStage2) {
        super(game, stage, def, isStage2);
        setVariant(1);
        loadStats(def);
        initBody();
        initSprite();
        loadHitbox(def);
        loadPalette(def);
        loadDefaults(def);
        setMoveSpeed(3f);
        focusSpeed = 20f;
        spriteId = GameConstants.PLAYER_SPRITE;
        setTint(Color.A, def);

        // Upgrade slot 0 sets the arc spread level, slot 1 sets the sweep's shot count and whether
        // the sweep runs at all, and slot 2 sets the ring's segment count.
        int normalSpread = countUpgrade(0);
        int sideWidthLevel = countUpgrade(1);
        int counterSweep = countUpgrade(2);

        loadAbilities(def);
        setSpecialAbility(15);

        // The ring's two parameter sets share size 12, sprite, hitbox and range. They differ in
        // variant (37 and 0) and in B's rotates flag. A is used for each chain's head shot and B
        // for its trailing segments, and SpiralRingAction overwrites B's size for every segment.
        int bulletA = 12;
        var bulletALaserParams = new LaserShot.LaserParams();
        bulletALaserParams.size = bulletA;
        bulletALaserParams.color = Colors.white;
        bulletALaserParams.sprite = GameConstants.LASER_BULLET;
        bulletALaserParams.variant = 37;
        bulletALaserParams.spin = 0f;
        bulletALaserParams.hitboxScale = 0.6f;
        bulletALaserParams.range = 300f;
        bulletALaserParams.glow = false;

        int bulletB = 12;
        var bulletBLaserParams = new LaserShot.LaserParams();
        bulletBLaserParams.size = bulletB;
        bulletBLaserParams.color = Colors.white;
        bulletBLaserParams.sprite = GameConstants.LASER_BULLET;
        bulletBLaserParams.variant = 0;
        bulletBLaserParams.spin = 0f;
        bulletBLaserParams.hitboxScale = 0.6f;
        bulletBLaserParams.range = 300f;
        bulletBLaserParams.rotates = false;
        bulletBLaserParams.glow = false;

        // The locals spawnTime, segments and lastDelay only carry the values 60, 30 and 5 into
        // size, variant and fadeIn.
        int spawnTime = 60;
        int lastDelay = 5, segments = 30;
        float thickness = 0.3f;
        var centerShotParams = new LaserShot.LaserParams();
        centerShotParams.size = spawnTime;
        centerShotParams.color = Colors.white;
        centerShotParams.sprite = GameConstants.LASER_BULLET;
        centerShotParams.variant = segments;
        centerShotParams.spin = 0f;
        centerShotParams.hitboxScale = thickness;
        centerShotParams.fadeIn = lastDelay;
        centerShotParams.rotates = false;
        centerShotParams.depth = -7f;
        new CenterShotAction(this, game, stage, def, centerShotParams);

        // (counterSweep << 2) + 15 gives 15 ring segments with no upgrade, 19 with one and 23 with
        // two.
        var ringAction = new SpiralRingAction(this, game, stage, (counterSweep << 2) + 15, def,
                bulletALaserParams, bulletBLaserParams);
        var targetSpawnAction = new TargetSpawnAction(this, game, stage);
        // The ring and the target marker run only when the start handler executes, not on the
        // repeating timeline.
        setStartHandler(new SpiralPhaseAction(this, stage, game, ringAction, targetSpawnAction));

        // Parameter set A (red, size 5) is used for the middle of each arc spread and set B
        // (salmon, size 4) for its outer shots.
        var arcParamsA = new LaserShot.LaserParams();
        arcParamsA.size = 5f;
        arcParamsA.color = Colors.red;
        arcParamsA.sprite = GameConstants.ROUND_BULLET;
        arcParamsA.variant = 4;
        arcParamsA.spin = 0f;
        arcParamsA.hitboxScale = 0.5f;

        var arcParamsB = new LaserShot.LaserParams();
        arcParamsB.size = 4f;
        arcParamsB.color = Colors.salmon;
        arcParamsB.sprite = GameConstants.ROUND_BULLET;
        arcParamsB.variant = 2;
        arcParamsB.spin = 0f;
        arcParamsB.hitboxScale = 0.5f;

        var pairs = new LaserShot.LaserParams();
        pairs.size = 10f;
        pairs.color = Colors.white;
        pairs.sprite = GameConstants.LASER_BULLET;
        pairs.variant = 1;
        pairs.spin = 0f;
        pairs.hitboxScale = 0.6f;

        var sweepParams = new LaserShot.LaserParams();
        sweepParams.size = 8;
        sweepParams.color = Colors.white;
        sweepParams.sprite = GameConstants.NEEDLE_BULLET;
        sweepParams.variant = 2;
        sweepParams.spin = 0f;
        sweepParams.hitboxScale = 0.8f;

        var arcSpreadAction = new ArcSpreadAction(this, normalSpread,
                arcParamsA, arcParamsB, game, stage, def);
        var pairShotAction = new PairShotAction(this, game, stage, def, pairs);

        var counterSweepAction = new SweepAction(this, sideWidthLevel, game, stage, def, sweepParams);
        // Six arc spreads are queued, the first after a delay of 2 and each later one after a
        // delay of 1. Every run reuses the same ArcSpreadAction, so all six volleys have the same
        // shot count and arc width.
        beginGroup();
        delay(2);
        {
            addAction(timeline.spawning.run(arcSpreadAction));

            delay(1);
            addAction(timeline.spawning.run(arcSpreadAction));
            delay(1);
            addAction(timeline.spawning.run(arcSpreadAction));
            delay(1);
            addAction(timeline.spawning.run(arcSpreadAction));
            delay(1);
            addAction(timeline.spawning.run(arcSpreadAction));
            delay(1);
            addAction(timeline.spawning.run(arcSpreadAction));
        }
        endGroup();
        // Two pair volleys are queued in their own group, the first after a delay of 2 and the
        // second one delay later.
        beginGroup();
        delay(2);
        {
            addAction(timeline.spawning.run(pairShotAction));
            delay(1);
            addAction(timeline.spawning.run(pairShotAction));
        }
        endGroup();

        // With sideWidthLevel 0 the sweep group is never added; otherwise one sweep runs after a
        // delay of 40.
        if (sideWidthLevel > 0) {
            beginGroup();
            delay(40);
            addAction(timeline.spawning.run(counterSweepAction));
            endGroup();
        }

        setFiring(false);
        attach(assets.effects.aura, false);
        attach(stage.marker, false);
        // buildPhases runs after every group has been ended, so it sees all the groups set up
        // above.
        buildPhases();
        startPhases();

        setFinishCallback(new FinishCallback(this, stage, game));
    }
}
