package com.symeto.boss.pattern2;

import com.symeto.SymeTo.Utils.Track;
import com.symeto.SymeTo.Utils.TrackHandle;
import com.symeto.SymeTo.anchors.Palette;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameConstants;
import com.symeto.entity.player.stats.PlayerStats;

public final class SpiralStage extends GameStage {
    private TrackHandle introHandle;
    private TrackHandle bossHandle;
    private final Track introTrack = GameConstants.STAGE_THEME;
    private final Track bossTrack = GameConstants.STAGE_THEME;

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
}
