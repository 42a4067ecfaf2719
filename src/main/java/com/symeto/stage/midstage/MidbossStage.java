/*
 * Runs a mid-stage fight that is configured entirely in onStart; addCreator and onPrepare are
 * empty. onStart sets the scene and background, hides the boss cut-in, and builds thirteen
 * SpreadShooters and three RingShooters. Each enemy gets a movement pattern and a spawn anchor
 * before beginMainSequence. The queued sequence is a camera zoom, then spread shooters in groups,
 * then aimed shooters alternating left and right, then the three ring shooters together. It then
 * waits for the field to clear and resets the camera before endMainSequence.
 */
package com.symeto.stage.midstage;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.stage.midstage.shot.RingShooter;
import com.symeto.stage.midstage.shot.SpreadShooter;

public final class MidbossStage extends GameStage {

    @Override
    public final void addCreator(GameAssets assets) {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onStart() {
        // Scene and background are set here at the start of onStart, because onPrepare is empty.
        frameDelta = 1f;
        setScene(game.content.scenes.midway);
        setBackgroundColor(Colors.BlueGrays.silverGray);
        showBossCutin(false);

        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();


        // Five shooters using the spread movement: the two wide anchors, the two inner anchors and
        // the center. Each add method returns its shooter, which lets placeAt chain on the result.
        SpreadShooter spreadShooter1 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter2 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter3 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter4 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter5 = new SpreadShooter(game, this);
        spreadShooter1.addSpreadPatterns().placeAt(spawnManager.wideLeft);
        spreadShooter2.addSpreadPatterns().placeAt(spawnManager.wideRight);
        spreadShooter3.addSpreadPatterns().placeAt(spawnManager.innerLeft);
        spreadShooter4.addSpreadPatterns().placeAt(spawnManager.innerRight);
        spreadShooter5.addSpreadPatterns().placeAt(spawnManager.center);

        // Four aimed shooters on the left anchors, in order inner, mid, outer, far; the block
        // below mirrors them on the right.
        SpreadShooter spreadShooter6 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter7 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter8 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter9 = new SpreadShooter(game, this);
        spreadShooter6.addAimedPatterns().placeAt(spawnManager.innerLeft);
        spreadShooter7.addAimedPatterns().placeAt(spawnManager.midLeft);
        spreadShooter8.addAimedPatterns().placeAt(spawnManager.outerLeft);
        spreadShooter9.addAimedPatterns().placeAt(spawnManager.farLeft);

        SpreadShooter spreadShooter10 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter11 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter12 = new SpreadShooter(game, this);
        SpreadShooter spreadShooter13 = new SpreadShooter(game, this);
        spreadShooter10.addAimedPatterns().placeAt(spawnManager.innerRight);
        spreadShooter11.addAimedPatterns().placeAt(spawnManager.midRight);
        spreadShooter12.addAimedPatterns().placeAt(spawnManager.outerRight);
        spreadShooter13.addAimedPatterns().placeAt(spawnManager.farRight);

        // Ring shooters sit at the wide left, center and wide right anchors.
        RingShooter ringShooter1 = new RingShooter(game, this);
        RingShooter ringShooter2 = new RingShooter(game, this);
        RingShooter ringShooter3 = new RingShooter(game, this);

        ringShooter1.addRingPatterns().placeAt(spawnManager.wideLeft);
        ringShooter2.addRingPatterns().placeAt(spawnManager.center);
        ringShooter3.addRingPatterns().placeAt(spawnManager.wideRight);

        // Every enemy has been constructed before this call, and each constructor has already
        // called activate() and register(). Only the spawn actions queued below are ordered after
        // it.
        beginMainSequence();

        // Zoom factor 3.0 over 100 frames, followed by a 300-frame wait before the first spawn.
        runAction(stageActions.camera.zoom(this, 3.0F, 100, Interpolation.e));
        waitFrames(300);

        // Timing relative to the first spawn: shooters 1 and 2 at frame 0, 3 and 4 at frame 50, 5
        // at frame 100, then 200 frames of waiting.
        runAction(stageActions.spawns.spawn(spreadShooter1));
        runAction(stageActions.spawns.spawn(spreadShooter2));
        waitFrames(50);
        runAction(stageActions.spawns.spawn(spreadShooter3));
        runAction(stageActions.spawns.spawn(spreadShooter4));
        waitFrames(50);
        runAction(stageActions.spawns.spawn(spreadShooter5));
        waitFrames(200);

        // Spawn order is 6, 10, 7, 11, 8, 12, 9, 13. That gives left and right pairs that move
        // from the inner anchors out to the far ones, 25 frames apart. The last spawns 7 × 25 =
        // 175 frames after the first.
        runAction(stageActions.spawns.spawn(spreadShooter6));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter10));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter7));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter11));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter8));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter12));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter9));
        waitFrames(25);
        runAction(stageActions.spawns.spawn(spreadShooter13));

        waitFrames(180);
        // All three ring shooters spawn in the same frame after a 180-frame pause.
        runAction(stageActions.spawns.spawn(ringShooter1));
        runAction(stageActions.spawns.spawn(ringShooter2));
        runAction(stageActions.spawns.spawn(ringShooter3));
        waitFrames(25);

        // The camera reset waits for waitForClear and then another 250 frames.
        waitForClear();
        waitFrames(250);

        runAction(stageActions.camera.reset(this));
        endMainSequence();
    }
}
