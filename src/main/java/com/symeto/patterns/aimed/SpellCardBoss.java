/*
 * Boss spell whose constructor builds the whole attack: it sets up the body, reads four pattern
 * parameters, builds laser parameter sets and the task objects of this package, and wires them
 * into scripts. The opening runs through EntryHandler; side shooters start at once, the row shot
 * fires three times and the circle shot once when deck is high enough, and the chain shot waits
 * until a side shooter finishes. gate, raised by resume() or on defeat, clears what the death
 * sequence left on stage.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.EntityList;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.BulletColors;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.symeto.shot.pattern.LaserShot;

/**
 * Boss spell built from the task classes in this package.
 */
public final class SpellCardBoss extends PlayerShip {

    /** Raised when the spell ends; what the death sequence left behind waits on it. */
    BooleanState gate = new BooleanState(false);

    // =========================================================================
    //  Constructor — assembles the task tree
    // =========================================================================

    public SpellCardBoss(
        GameScreen screen, GameStage stage,
        CharacterDef character, boolean plyHasDecoyOrLvPlus) {
        super(screen, stage, character, plyHasDecoyOrLvPlus);

        setLevel(1);
        initHealth(character);
        initHitbox();
        initSprite();
        initScore(character);
        initDrops(character);
        initTimer(character);
        setScale(3.0f);
        hitRadius = 20f;
        layer = GameConstants.LAYER_BOSS;
        initAura(Color.o, character);

        // The four parameters feed the tasks: term is the SideShotTask level, durationStep sets
        // the time limit, fairy decides whether the ring shot runs at the opening, and deck sets
        // RowShotTask's count and gates the circle shot.
        int term  = intParam(0);
        int durationStep = intParam(1);
        boolean fairy  = boolParam(2);
        int deck  = intParam(3);

        // durationStep 0 gives 225 and sideAngle 205; durationStep 2 gives 275 and 255. The same
        // value is the time limit and the death sequence's laser delay.
        int shotDirLaser1 = durationStep * 25 + 225;
        int sideAngle     = shotDirLaser1 - 10 - 10;

        initSpellCard(character);
        setTimeLimit(shotDirLaser1);

        // Laser1 — long laser of the death sequence
        LaserShot.LaserParams laser1 = new LaserShot.LaserParams();
        laser1.speed   = 2000f;
        laser1.color   = BulletColors.cyan;
        laser1.layer   = GameConstants.LAYER_BULLET;
        laser1.count   = 6;
        laser1.width   = 0f;
        laser1.angle   = 0f;
        laser1.lifetime = 2;
        laser1.fadeOut = false;
        laser1.glow    = false;
        laser1.tint    = Color.o;

        // Laser2 — ring-shot laser
        LaserShot.LaserParams laser2  = new LaserShot.LaserParams();
        laser2.speed   = 15f;
        laser2.color   = BulletColors.green;
        laser2.layer   = GameConstants.LAYER_BULLET;
        laser2.count   = 100;
        laser2.width   = 0f;
        laser2.angle   = 0.5f;
        laser2.length  = 300f;
        laser2.glow    = false;
        laser2.tint    = Color.o;

        BulletEffectTask bulletEffectTask =
            new BulletEffectTask(this, screen, stage);

        // BulletEffectTask is the task RingShotTask runs on each of its lasers, so every ring
        // laser carries a charge flash.
        RingShotTask ringShotTask = new RingShotTask(
            this, screen, stage, character, laser2, bulletEffectTask);

        DeathSequenceTask deathSequenceTask = new DeathSequenceTask(
            this, screen, stage, sideAngle, character, laser1, shotDirLaser1);

        // EntryHandler queues ringShotTask only when fairy is true and deathSequenceTask always.
        addScript(new EntryHandler(
            this, stage, screen, fairy,
            ringShotTask, deathSequenceTask));

        // Shooters finished by the side shot; the chain shot fires from each of them.
        EntityList maid = new EntityList();
        // Raised once a side shooter is done; the chain shot waits on it.
        BooleanState onOff = new BooleanState(false);

        // sharedSubLaserParams — RowShotTask lasers.
        LaserShot.LaserParams sharedSubLaserParams = new LaserShot.LaserParams();
        // RowShotTask overwrites speed with a random 6 to 15 before each laser, so 10f is only a
        // starting value.
        sharedSubLaserParams.speed   = 10f;
        sharedSubLaserParams.color   = BulletColors.magenta;
        sharedSubLaserParams.layer   = GameConstants.LAYER_BULLET;
        sharedSubLaserParams.count   = 3;
        sharedSubLaserParams.width   = 0f;
        sharedSubLaserParams.angle   = 0.5f;


        // sideLaserParams — CircleShotTask lasers.
        LaserShot.LaserParams sideLaserParams = new LaserShot.LaserParams();
        sideLaserParams.speed   = 13f;
        sideLaserParams.color   = BulletColors.green;
        sideLaserParams.layer   = GameConstants.LAYER_BULLETS_BACK;
        sideLaserParams.count   = 10;
        sideLaserParams.width   = 0f;
        sideLaserParams.angle   = 0.4f;

        SideShotTask sideShotTask = new SideShotTask(
            this, screen, stage,
            term, maid, onOff);

        // Unlike the blocks below, the side shot is added directly as an action and runs with no
        // delay before it.
        addAction(actions.tasks.run(sideShotTask));

        RowShotTask rowShotTask = new RowShotTask(
            this, deck, sharedSubLaserParams,
            screen, stage, character);

        CircleShotTask circleShotTask = new CircleShotTask(
            this, screen, stage, character, sideLaserParams);

        // The same RowShotTask instance runs three times after delays of 2, 2 and 1; with deck 2
        // each run fires 6 lasers, 18 in all.
        beginBlock();
        delay(2);
        addAction(script.tasks.run(rowShotTask));
        delay(2);
        addAction(script.tasks.run(rowShotTask));
        delay(1);
        addAction(script.tasks.run(rowShotTask));
        endBlock();

        // The circle shot has its own block and is scheduled only when deck is 4 or more;
        // otherwise it is built but not run.
        if (deck >= 4) {
            beginBlock();
            delay(30);
            addAction(script.tasks.run(circleShotTask));
            endBlock();
        }

        // laser_return — head laser of ChainShotTask.
        LaserShot.LaserParams laser_return = new LaserShot.LaserParams();
        // 10f is the start ChainShotTask blends from towards 4 for its trailing segments.
        laser_return.speed   = 10f;
        laser_return.color   = BulletColors.green;
        laser_return.layer   = GameConstants.LAYER_BULLET;
        laser_return.count   = 20;
        laser_return.width   = 0f;
        laser_return.angle   = 0.5f;

        // laser_arrow — trailing segments of ChainShotTask.
        LaserShot.LaserParams laser_arrow = new LaserShot.LaserParams();
        // ChainShotTask overwrites this speed for each of its ten segments.
        laser_arrow.speed   = 10f;
        laser_arrow.color   = BulletColors.green;
        laser_arrow.layer   = GameConstants.LAYER_BULLET;
        laser_arrow.count   = 5;
        laser_arrow.width   = 0f;
        laser_arrow.angle   = 0.5f;

        // arrowLaserParams — ShotBurstTask laser.
        LaserShot.LaserParams arrowLaserParams = new LaserShot.LaserParams();
        arrowLaserParams.speed    = 120f;
        arrowLaserParams.color    = BulletColors.green;
        arrowLaserParams.layer    = GameConstants.LAYER_BULLET;
        arrowLaserParams.count    = 10;
        arrowLaserParams.width    = 0f;
        arrowLaserParams.angle    = 0f;
        arrowLaserParams.lifetime = 10;
        arrowLaserParams.targets  = new a_2<>();
        arrowLaserParams.fadeOut  = false;
        arrowLaserParams.tint     = Color.o;

        ShotBurstTask burstTask = new ShotBurstTask(
            this, screen, stage, character, arrowLaserParams);

        ChainShotTask chainShotTask = new ChainShotTask(
            this, screen, stage, burstTask, maid, character,
            laser_return, laser_arrow);

        // The chain shot waits for onOff, which SideShotCallback raises once a side shooter is
        // removed, then 80 more frames before repeat with 90.
        beginBlock();
        waitFor(onOff);
        delay(80);
        addAction(script.tasks.repeat(chainShotTask, 90));
        endBlock();

        setInteractive(false);
        attach(assets.textures.spellBackground, false);
        attach(stage.unusedCounter, false);

        // finishSetup comes before enterStage, and the defeat listener is added after both.
        finishSetup();
        enterStage();

        addDeathListener(new OnDefeatCallback(this, stage, screen));
    }

    /**
     * Raising gate here has the same effect on the death-sequence leftovers as OnDefeatCallback's
     * first step.
     */
    @Override
    public final void resume() { gate.setEnabled(true); }

    /** The setup step the other spell bosses call setShooting: false keeps the boss from firing. */
    private void setInteractive(boolean enable) {
        setShooting(enable);
    }

    /** The last setup step, start (the boss entrance), as the other spell bosses call it. */
    private void enterStage() {
        start();
    }
}
