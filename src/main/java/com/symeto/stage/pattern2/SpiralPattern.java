/*
 * Stage that registers two textures, adds two background layers, creates one batch per texture
 * and, on start, spawns a single SpiralEnemy. hasAura, hoverAmount and introEffect, set in
 * onPrepare, are read by the SpiralEnemy constructor.
 */
package com.symeto.stage.pattern2;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.Visuals;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.bullet2.StyledBullet;

public final class SpiralPattern extends GameStage {
    private final NamedAlpha shotTexture = GameConstants.defaultAlpha;
    private final NamedAlpha shotTextureAlt = GameConstants.defaultAlpha;
    /**
     * bulletTask and spawnTask are assigned only in onPrepare and read in onStart, so onPrepare
     * must run first.
     */
    private MusicVolume bulletTask;
    private MusicVolume spawnTask;

    @Override
    public final void addCreator(GameAssets assetRequestor) {
        // Both fields hold GameConstants.defaultAlpha, so the same value is added twice.
        assetRequestor.textures.add(shotTextureAlt);
        assetRequestor.textures.add(shotTexture);
    }

    @Override
    public final void onPrepare() {
        // Stage configuration and initialization
        speedScale = 1.0F;
        addLayer(game.content.backgrounds.primary);
        addLayer(Visuals.Backdrop.standard);

        // Task creation with parameterized bullet textures
        bulletTask = createBatch(shotTexture);
        spawnTask = createBatch(shotTextureAlt);

        final int bulletColorKind = StyledBullet.ColorKind.DEFAULT;

        enemyCount = 1;
        hasAura = true;
        hoverAmount = 0.4F;
        introEffect = game.content.spell.spawnEffect;
        playEffect(game.content.spell.chargeEffect, 35);
    }

    @Override
    public final void onStart() {
        prepareOnStart();
        initWorld();
        initPlayer();
        initHud();
        spriteFactory.spawner.bind(this, bulletTask);
        // The banner and the extra draw and update pass are skipped when the intro is disabled or
        // the stage is paused.
        if (!GameConstants.skipIntro && !paused) {
            showSpellBanner();
            drawObjects();
            updateStage();
        }

        // Enemy creation
        spriteFactory.spawner.spawn(this, new SpiralEnemy(game, this), spawnTask);
        spriteFactory.spawner.finish(this);

        finishOnStart();
    }
}
