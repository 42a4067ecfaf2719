/*
 * Registers two NamedAlpha effects with the assets, spawns a sprite for each during preparation,
 * and plays the boss intro sound at 35. The start script then adds the left sprite, a
 * BossSpellCard paired with the right sprite, and a final spawner entry with no sprite.
 */
package com.symeto.stage.opening;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.bullet2.StyledBullet;
import com.symeto.magicbomb.BossSpellCard;

public final class OpeningStage extends GameStage {
  private MusicVolume leftSprite;
  private MusicVolume rightSprite;

  private final NamedAlpha spawnEffect = GameConstants.openingSpawnEffect;
  private final NamedAlpha hitEffect = GameConstants.openingHitEffect;

  @Override
  public final void addCreator(final GameAssets assets) {
    // These are the same two constants that onPrepare later passes to spawnSprite.
    assets.stageData.add(hitEffect);
    assets.stageData.add(spawnEffect);
  }

  @Override
  public final void onPrepare() {
    this.frameDelta = 1;
    this.showBackground(game.content.mapAssets.openingBackground);
    this.setClearColor(Colors.BlueGrays.slateDark);
    // Both sprite fields are only assigned here and are read in onStart, so onPrepare must run
    // first or null sprites reach the spawner.
    leftSprite = spawnSprite(spawnEffect);
    rightSprite = spawnSprite(hitEffect);

    int kind = StyledBullet.ColorKind.BLUE;
    this.unusedCounter = 3;

    this.ready = true;
    this.delay = 0.4f;
    // previousSpell is set to the boss spell before the intro sound starts.
    previousSpell = game.content.effects.bossSpell;
    playSound(game.content.effects.bossIntro, 35);
  }

  @Override
  public final void onStart() {
    this.advanceCharacter();
    this.initCharacterCallbacks();
    this.updateCharacters();

    beginMainSequence();
    spriteFactory.spawner.add(this, leftSprite);
    // The spell card is paired with the sprite spawned from hitEffect, while the left sprite is
    // added on its own.
    spriteFactory.spawner.add(this, new BossSpellCard(game, this), rightSprite);
    spriteFactory.spawner.add(this);
    endMainSequence();
  }
}
