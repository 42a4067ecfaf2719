/*
 * Builds the whole boss spell inside its constructor: it configures the character, creates the
 * parameter objects and pooled tasks, and queues them as actions. One BooleanState inside a
 * CompositeCondition is handed to MainPhaseTask, which clears it while the spin phase plays and
 * sets it again at the end. A TimedSet is shared by FanShotTask, which fills it through
 * FanShotHit, and WaveBurstTask, which fires from each entry. Three repeat blocks drive the ring,
 * spiral and wave volleys, and EndSpellHandler is queued last.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

public final class BossSpellSequence extends PlayerShip {

    /**
     * Starts false; resume and EndSpellHandler set it to true, and no code here sets it back to
     * false.
     */
    BooleanState pauseGate;

    public BossSpellSequence(GameScreen screen, GameStage stage, CharacterDef charDef, boolean reversed) {
        super(screen, stage, charDef, reversed);
        this.pauseGate = new BooleanState(false);
        final CharacterDef def = charDef;
        final GameScreen s = screen;
        final GameStage g = stage;

        initLife(1);
        bindCharacter(def);
        clearTransitions();
        disposeCurrentScreen();
        applyCharacter(def);
        applyProgress(def);
        setDefinition(def);
        advance(3.0f);
        offsetY = 20.0f;
        layer = GameConstants.bossLayer;
        setTint(Color.w, def);

        // Upgrade slots are read once here: slot 0 sizes both RingShotTask and SpiralBurstTask,
        // slot 1 sets how many FanShooters FanShotTask makes, and slot 2 decides whether
        // MainPhaseTask plays its spin round a second time.
        int spreadCount = countUpgrade(0);
        int missileCount = countUpgrade(1);
        boolean hasMissiles = hasUpgrade(2);

        initCharacter(def);

        // Starts true; the same object becomes MainPhaseTask's spellFlag, which turns it off at
        // the start of execute and back on through the spell builder at the end of its sequence.
        BooleanState spellCondition = new BooleanState(true);
        CompositeCondition composite = new CompositeCondition();
        composite.addCondition(spellCondition);
        attachCondition(composite);

        Interpolation.l spawnEasing = Interpolation.k_2;

        // ringParams feeds AimedRingTask and rainParams feeds RainfallTask; RainfallTask
        // overwrites rainParams.speed before every shot, so the 10 set below is replaced.
        LaserShot.LaserParams ringParams = new LaserShot.LaserParams();
        ringParams.speed = 0.0f;
        ringParams.color = Colors.magenta;
        ringParams.layer = GameConstants.defaultLayer;
        ringParams.count = 550;
        ringParams.width = 0.0f;
        ringParams.angle = 0.0f;
        ringParams.fadeOut = false;
        ringParams.lifetime = 1000;
        ringParams.glow = false;

        LaserShot.LaserParams rainParams = new LaserShot.LaserParams();
        rainParams.speed = 10.0f;
        rainParams.color = Colors.deepViolet;
        rainParams.layer = GameConstants.defaultLayer;
        rainParams.count = 0;
        rainParams.width = 0.2f;
        rainParams.angle = 0.2f;
        rainParams.fadeOut = false;
        rainParams.lifetime = 1000;
        rainParams.glow = false;

        // FirstShotTask is built before AimedRingTask because the ring task takes it, and
        // AimedRingHit later hands it to the bullet builder for any struck enemy with scoresKills
        // set.
        FirstShotTask firstShot = new FirstShotTask(this, s, g, def);
        AimedRingTask aimedRing = new AimedRingTask(this, firstShot, s, g, def, ringParams, spawnEasing);
        BossSpawnTask spawnTask = new BossSpawnTask(this, s, g, spawnEasing);
        RainfallTask rainfall = new RainfallTask(this, rainParams, s, g, def, spawnEasing);
        FinishBulletTask finishBullet = new FinishBulletTask(this, s, g);
        // Of these tasks only MainPhaseTask is queued on the boss; the spawn, rainfall, aimed-ring
        // and finish tasks run through it.
        addAction(new MainPhaseTask(this, spellCondition, finishBullet, spawnTask, rainfall, aimedRing, g, s, hasMissiles));

        // FanShotHit adds FanShooters to this set and WaveBurstTask fires one wave head from each
        // entry, so waves appear only after fan shooters have reached their hit action.
        TimedSet spawnedBullets = new TimedSet();

        LaserShot.LaserParams fanShotParams = new LaserShot.LaserParams();
        fanShotParams.speed = 6.0f;
        fanShotParams.color = Colors.red;
        fanShotParams.layer = GameConstants.defaultLayer;
        fanShotParams.count = 3;
        fanShotParams.width = 0.0f;
        fanShotParams.angle = 0.5f;

        // Head and tail pairs: each head's speed is the start of the tail speed blend in
        // SpiralBurstTask and WaveBurstTask, and the tail objects' speed fields are overwritten
        // for every tail, so the 10.0 values set here are replaced.
        LaserShot.LaserParams normalShotHead = new LaserShot.LaserParams();
        normalShotHead.speed = 10.0f;
        normalShotHead.color = Colors.darkRed;
        normalShotHead.layer = GameConstants.defaultLayer;
        normalShotHead.count = 20;
        normalShotHead.width = 0.0f;
        normalShotHead.angle = 0.4f;

        LaserShot.LaserParams normalShotTail = new LaserShot.LaserParams();
        normalShotTail.speed = 10.0f;
        normalShotTail.color = Colors.darkRed;
        normalShotTail.layer = GameConstants.defaultLayer;
        normalShotTail.count = 0;
        normalShotTail.width = 0.0f;
        normalShotTail.angle = 0.4f;

        LaserShot.LaserParams homingHead = new LaserShot.LaserParams();
        homingHead.speed = 12.0f;
        homingHead.color = Colors.deepViolet;
        homingHead.layer = GameConstants.defaultLayer;
        homingHead.count = 14;
        homingHead.width = 0.0f;
        homingHead.angle = 0.5f;

        LaserShot.LaserParams homingTail = new LaserShot.LaserParams();
        homingTail.speed = 10.0f;
        homingTail.color = Colors.deepViolet;
        homingTail.layer = GameConstants.defaultLayer;
        homingTail.count = 0;
        homingTail.width = 0.0f;
        homingTail.angle = 0.5f;

        WaveBurstTask waveBurst = new WaveBurstTask(this, s, g, spawnedBullets, def, homingHead, homingTail);
        FanShotTask fanShot = new FanShotTask(this, s, g, missileCount, spawnedBullets);

        // FanShotTask is queued once, outside any repeat block.
        addAction(spawnBuilders.bulletBuilder.build(fanShot));

        RingShotTask ringShot = new RingShotTask(this, spreadCount, s, g, def, fanShotParams);
        SpiralBurstTask spiralBurst = new SpiralBurstTask(this, spreadCount, s, g, def, normalShotHead, normalShotTail);

        // Ring loop: each pass waits 2 frames, fires RingShotTask, waits 1 frame and fires it
        // again, giving two volleys per 3 frames of waiting.
        beginRepeat();
        waitFrames(2);
        addAction(actionBuilders.pauseBuilder.build(ringShot));
        waitFrames(1);
        addAction(actionBuilders.pauseBuilder.build(ringShot));
        endRepeat();

        beginRepeat();
        // Spiral volley after every 15 frames of waiting.
        waitFrames(15);
        addAction(actionBuilders.pauseBuilder.build(spiralBurst));
        endRepeat();

        beginRepeat();
        // Wave volley after every 20 frames; while spawnedBullets is empty a pass creates no
        // shots.
        waitFrames(20);
        addAction(actionBuilders.pauseBuilder.build(waveBurst));
        endRepeat();

        setSuspended(false);

        setAnimation(loader.playerSprites.bossSprite, false);
        setAnimation(g.unusedCounter, false);

        beginBossPhase();
        endBossPhase();

        // EndSpellHandler is queued after every other setup step.
        addAction(new EndSpellHandler(this, g, s));
    }

    @Override
    public final void resume() {
        // Only turns the gate on; it never turns it off.
        pauseGate.setEnabled(true);
    }

    /** The screen's loaded assets (game.loader) under the name this boss reads them by. */
    private final com.symeto.SymeTo.assets.GameAssets loader = this.assets;
}
