/*
 * Stage with three lifecycle hooks. addCreator preloads the orb and pellet materials. onPrepare
 * loads their sprites and sets body, movement, radius, fading, alpha and drops. onStart runs the
 * character steps and schedules the sprites between the main-sequence markers. onStart reads the
 * sprite fields that onPrepare fills, so the fields are still null if onPrepare has not run.
 */
package com.symeto.spell.card;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.defs.Behaviors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.shots.colors.ShotColors;
import com.symeto.GameConstants;
import com.symeto.stage.boss3.BossStage;

public final class ShotSpell extends GameStage {
    private MusicVolume orbSprite;

    private MusicVolume pelletSprite;

    private final NamedAlpha orbMaterial = GameConstants.ORB_MATERIAL;

    private final NamedAlpha pelletMaterial = GameConstants.PELLET_MATERIAL;

    @Override // com.symeto.SymeTo.stage.GameStage
    public final void onStart() {
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
        beginMainSequence();
        // The three schedule calls sit between beginMainSequence and endMainSequence: first the
        // pellet sprite, then a new boss stage paired with the orb sprite, then this stage alone.
        this.spriteFactory.queue.schedule(this, this.pelletSprite);
        this.spriteFactory.queue.schedule(this, new BossStage(this.game, this), this.orbSprite);
        this.spriteFactory.queue.schedule(this);
        endMainSequence();
    }

    @Override // com.symeto.SymeTo.stage.GameStage
    public final void onPrepare() {
        this.frameDelta = 1.0f;
        apply(this.game.registry.bodies.small);
        apply(Behaviors.Movement.hover);
        this.pelletSprite = loadSprite(this.pelletMaterial);
        this.orbSprite = loadSprite(this.orbMaterial);
        int colorKind = ShotColors.ColorKind.primary;
        this.radius = 3;
        this.fadeOut = true;
        this.alphaScale = 0.4f;
        // dropsItems is replaced outright, while addDrop adds the point item alongside it.
        this.dropsItems = this.game.registry.items.power;
        addDrop(this.game.registry.items.point, 35);
    }

    @Override // com.symeto.SymeTo.stage.GameStage
    public final void addCreator(GameAssets asset) {
        asset.stageData.preload(this.orbMaterial);
        asset.stageData.preload(this.pelletMaterial);
    }
}
