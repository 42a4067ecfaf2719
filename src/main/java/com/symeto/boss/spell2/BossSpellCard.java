package com.symeto.boss.spell2;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.entities.bullets.Timings;

/**
 * Boss stage for this spell. It prepares the scene, the two tracks and the entry, then queues the
 * attack on the sprite timeline.
 */
public final class BossSpellCard extends com.symeto.SymeTo.stage.SpellStage {
  private final NamedAlpha firstColor = GameConstants.defaultAlpha;
  private final NamedAlpha secondColor = GameConstants.defaultAlpha;

  private MusicVolume firstTrack;
  private MusicVolume secondTrack;

  @Override
  public final void addCreator(final GameAssets screen) {
    // Both colour fields hold the same GameConstants.defaultAlpha, so this queues that one value
    // twice.
    screen.queue.add(secondColor);
    screen.queue.add(firstColor);
  }

  @Override
  public final void onPrepare() {
    this.frameDelta = 1.0f;
    setBackground(game.loader.backgrounds.space);
    setTint(Colors.BlueGrays.slateLight);
    firstTrack = createTrack(firstColor);
    secondTrack = createTrack(secondColor);
    int bonusFrames = Timings.Bonus.frames;
    stageNumber = 1;
    showAura = true;
    entrySpeed = 0.4f;
    cameraFocus = game.loader.points.center;
    setEntry(game.loader.points.top, 35);
    unusedCounter = stageNumber;
    ready = showAura;
    delay = entrySpeed;
  }

  @Override
  public final void onStart() {
    prepareScene();
    prepareAudio();
    preparePlayer();
    prepareHud();

    // The first track goes on the timeline ahead of the intro steps. The attack carries the second
    // track, and the clear is queued after the attack.
    spriteFactory.timeline.addMusic(this, firstTrack);
    // intro sequence is skipped when disabled globally or for this stage
    if (!GameConstants.effectsDisabled && !avoidHits) {
      playIntro();
      playBanner();
      playDialog();
    }
    spriteFactory.timeline.addAttack(this, new BossAttackPattern(game, this), secondTrack);
    spriteFactory.timeline.addClear(this);

    finishSetup();
  }

  // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

  /** Whether the intro is skipped for this stage. */
  public boolean avoidHits;

  /** Shows the background effects (showEffect). */
  public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
    showEffect(background);
  }

  /** The background colour (setBackgroundColor). */
  public final void setTint(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }


  /** The ship is brought in (advanceCharacter). */
  public final void prepareScene() {
    advanceCharacter();
  }

  /** The ship's callbacks are set (initCharacterCallbacks). */
  public final void prepareAudio() {
    initCharacterCallbacks();
  }

  /** The ships are brought up to date (updateCharacters). */
  public final void preparePlayer() {
    updateCharacters();
  }

  /** The main sequence opens (beginMainSequence). */
  public final void prepareHud() {
    beginMainSequence();
  }

  /** The intro steps: the stage's waves open (beginStage), run (waitWave) and close (endStage). */
  public final void playIntro() {
    beginStage();
  }

  public final void playBanner() {
    waitWave();
  }

  public final void playDialog() {
    endStage();
  }

  /** The main sequence closes (endMainSequence). */
  public final void finishSetup() {
    endMainSequence();
  }
}
