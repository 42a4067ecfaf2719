package com.symeto.boss8;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameConstants;
import com.symeto.entities.config.EnemyConfig;

/**
 * Starts the spellAttack track, may run an empty regular stage, then adds the TimedEnemy boss with
 * spellMove.
 */
public final class BossEnemy extends GameStage {

    private MusicVolume spellAttack;
    private MusicVolume spellMove;

    /**
     * Both fields hold the same EMPTY_ALPHA reference, so setupAssets adds that one object to the
     * queue twice.
     */
    private final NamedAlpha shotColor = GameConstants.EMPTY_ALPHA;
    private final NamedAlpha shotGlow = GameConstants.EMPTY_ALPHA;

    @Override
    public final void addCreator(GameAssets assets) {
        assets.alphas.add(shotGlow);
        assets.alphas.add(shotColor);
    }

    @Override
    public final void onPrepare() {
        speed = 1f;
        setMusic(game.assets.music.boss8Theme);
        setColor(Colors.BlueGrays.slateLight);
        spellAttack = prepare(shotColor);
        spellMove = prepare(shotGlow);

        int defaultCount = EnemyConfig.Defaults.count;
        lives = 1;
        visible = true;
        alpha = 0.4f;
        tint = game.assets.effects.spawnFlash;
        playEffect(game.assets.effects.spawnBurst, 35);
        frameDelta = speed;
        ready = visible;
        delay = alpha;
    }

    @Override
    public final void onStart() {
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
        beginMainSequence();
        // The track is added before the optional waves, so it is queued ahead of them.
        spawnManager.sequence.addTrack(this, spellAttack);
        // the regular waves are skipped when only the boss is wanted
        if (!GameConstants.BOSS_ONLY && !bossPractice) {
            beginStage();
            waitWave();
            endStage();
        }
        // The boss comes after the optional waves. finish and endMainSequence then close the
        // sequence opened above.
        spawnManager.sequence.addBoss(this, new TimedEnemy(game, this), spellMove);
        spawnManager.sequence.finish(this);
        endMainSequence();
    }

    // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

    /** The stage's speed (frameDelta). */
    public float speed = 1f;
    /** Whether the stage is ready to start (ready). */
    public boolean visible;
    /** The delay before the stage starts (delay). */
    public float alpha;

    /** The stage's music track (stageTheme). */
    public final void setMusic(com.symeto.SymeTo.Utils.NamedAlpha track) {
        stageTheme = track;
    }

    /** The background colour (setBackgroundColor). */
    public final void setColor(com.badlogic.gdx.graphics.Color color) {
        setBackgroundColor(color);
    }
}
