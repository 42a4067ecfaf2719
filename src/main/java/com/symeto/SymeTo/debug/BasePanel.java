package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameConstants;

public abstract class BasePanel extends GameStage {
  public final CharacterFactory settings;
  // The stage's spec factory (paths) under the name spellcards.ShooterStage gives it; set in onStart.
  public com.symeto.SymeTo.l.effects.EffectFactory sourceFactory;

  public BasePanel(CharacterFactory settings) {
    super();
    this.settings = settings;
    // The track a defeated spell hands the spell banner (spellBanner.show): the stage's boss track.
    bannerTitle = bannerText = settings.secondary;
  }

  public abstract void buildExtra();

  @Override
  public final void addCreator(GameAssets assets) {
    assets.stageData.load(settings.primary);
    assets.stageData.load(settings.secondary);
  }

  @Override
  protected final void onStart() {
    // Both stage data entries were loaded in loadAssets, so they can be resolved here before any
    // init step runs.
    var primary = resolve(settings.primary);
    var secondary = resolve(settings.secondary);
    sourceFactory = paths;

    initState();
    initLayers();
    initInput();
    initInterface();

    spriteFactory.spawner.begin(this, primary);

    // Extras are built only after the spawner has begun with the primary data, and only when
    // neither noExtras nor bossPractice is set.
    if (! GameConstants.noExtras && ! bossPractice) {
      buildExtra();
    }

    spriteFactory.spawner.spawn(this,
        settings.createCharacter(game, this),
        secondary);

    spriteFactory.spawner.end(this);
    finishSetup();
  }

  /**
   * The steps before the script is laid out, as the other stages take them in their onStart: the
   * ships are built and the first one put in play, each ship's defeat hands play on (and the last
   * one's ends the stage), and the stage's main sequence is opened.
   */
  protected void initState() {
    advanceCharacter();
  }

  protected void initLayers() {
    initCharacterCallbacks();
  }

  protected void initInput() {
    updateCharacters();
  }

  protected void initInterface() {
    beginMainSequence();
  }

  /** Closes the main sequence once the script is laid out. */
  protected void finishSetup() {
    endMainSequence();
  }

  /** The value for this stage's difficulty, easiest to lunatic (pick), as the shooter stages take their angle offsets. */
  public final float computeAngle(Float easiest, Float easy, Float normal, Float hard, Float lunatic) {
    return pick(easiest.floatValue(), easy.floatValue(), normal.floatValue(), hard.floatValue(), lunatic.floatValue());
  }
}
