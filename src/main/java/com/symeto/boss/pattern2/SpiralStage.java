package com.symeto.boss.pattern2;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.anchors.Palette;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameConstants;
import com.symeto.entity.player.stats.PlayerStats;

public final class SpiralStage extends GameStage {
    private MusicVolume introHandle;
    private MusicVolume bossHandle;
    private final NamedAlpha introTrack = GameConstants.STAGE_THEME;
    private final NamedAlpha bossTrack = GameConstants.STAGE_THEME;

    /**
     * Both tracks must be loaded here because init passes them to loadTrack.
     */
    @Override
    public final void addCreator(GameAssets loader) {
        loader.music.load(bossTrack);
        loader.music.load(introTrack);
    }

    @Override
    public final void onPrepare() {
        speedScale = 1.0F;
        setBackground(game.assets.backgrounds.night);
        setTheme(Palette.Theme.DARK);
        introHandle = loadTrack(this.introTrack);
        bossHandle = loadTrack(bossTrack);
        int power = PlayerStats.power;
        stageNumber = 1;
        bossAura = true;
        bossGlowAlpha = 0.4F;
        bossOverlay = game.assets.textures.bossOverlay;
        setCutIn(game.assets.textures.cutIn, 35);
        frameDelta = speedScale;
        unusedCounter = stageNumber;
        ready = bossAura;
        delay = bossGlowAlpha;
        overlay = bossOverlay;
    }

    @Override
    public final void onStart() {
        // Player, bullets and items are reset before the stage starts, so nothing carries over
        // from a previous run.
        resetPlayer();
        resetBullets();
        resetItems();
        startStage();
        events.steps.playMusic(this, introHandle);
        // Replays and SKIP_INTRO both bypass intro, title and dialogue, and the boss fight follows
        // the music start directly.
        if (!GameConstants.SKIP_INTRO && !replayMode) {
            playIntro();
            showTitle();
            playDialogue();
        }
        events.steps.fightBoss(this, new SpiralBoss(game, this), bossHandle);
        events.steps.finish(this);
        endStage();
    }

    // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

    /** The stage's speed (frameDelta). */
    public float speedScale = 1f;
    /** The stage's number (unusedCounter). */
    public int stageNumber;
    /** Whether the stage is ready to start (ready). */
    public boolean bossAura;
    /** The delay before the stage starts (delay). */
    public float bossGlowAlpha;
    /** The overlay drawn over the boss (overlay). */
    public com.badlogic.gdx.graphics.g2d.o bossOverlay;
    /** The cut-in shown at the start, and for how many turns. */
    public com.badlogic.gdx.graphics.g2d.o cutIn;
    public int cutInTurns;

    /** Shows the background effects (showEffect). */
    public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
        showEffect(background);
    }

    public final void setCutIn(com.badlogic.gdx.graphics.g2d.o texture, int turns) {
        cutIn = texture;
        cutInTurns = turns;
    }

    /** The opening of the run: the ship is brought in (advanceCharacter). */
    public final void resetPlayer() {
        advanceCharacter();
    }

    /** The ship's callbacks are set (initCharacterCallbacks). */
    public final void resetBullets() {
        initCharacterCallbacks();
    }

    /** The ships are brought up to date (updateCharacters). */
    public final void resetItems() {
        updateCharacters();
    }

    /** The intro steps: the stage's waves open (beginStage), run (waitWave) and close (endStage). */
    public final void playIntro() {
        beginStage();
    }

    public final void showTitle() {
        waitWave();
    }

    public final void playDialogue() {
        endStage();
    }
}
