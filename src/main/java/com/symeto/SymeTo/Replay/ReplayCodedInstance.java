/*
 * Text-and-number form of a Replay. Lists are joined into strings by TextFormatter, byte data is
 * Base64-encoded, positions are deflated first through compressPositions, and difficulty is kept
 * as its level number. The constructor taking a Replay builds this form, and Replay's constructor
 * taking this form rebuilds the replay. The replay's index is not part of this form.
 */
package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.utils.Base64Coder;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.debug.GameStage;

public class ReplayCodedInstance
{
  public String characterExperiences;
  public String characterKeys;
  public String characterVersions;
  /**
   * Becomes Replay.dialogTouchData when decoded.
   */
  public String dialogTouchDownData;
  public int difficulty;
  public long date;
  public float gameHeight;
  public float gameWidth;
  public boolean isSaved;
  public int majorVersion;
  public int minorVersion;
  /**
   * Deflated before Base64, unlike the other data strings, which are Base64 only.
   */
  public String positionData;
  public int patchVersion;
  public long seed;
  public int score;
  public String screenPressedFlagData;
  public String stageKey;
  public int stageVersion;
  public String tappedFlagData;
  public String touchUpFlagData;
  public String upgradeKeys;
  
  /**
   * Gives empty strings, zero numbers, not saved, and the level number of EASY.
   */
  public ReplayCodedInstance()
  {
    this.isSaved = false;
    this.seed = 0L;
    this.score = 0;
    this.date = 0L;
    this.stageKey = "";
    this.characterKeys = "";
    this.characterVersions = "";
    this.characterExperiences = "";
    this.upgradeKeys = "";
    this.positionData = "";
    this.tappedFlagData = "";
    this.touchUpFlagData = "";
    this.screenPressedFlagData = "";
    this.dialogTouchDownData = "";
    this.majorVersion = 0;
    this.minorVersion = 0;
    this.patchVersion = 0;
    this.stageVersion = 0;
    this.gameHeight = 0.0F;
    this.gameWidth = 0.0F;
    this.difficulty = GameStage.Difficulty.EASY.getLevel();
  }
  
  /**
   * The replay's difficulty must be set, since calling getLevel on null throws.
   */
  public ReplayCodedInstance(Replay paramReplay)
  {
    this.isSaved = paramReplay.isSaved;
    this.seed = paramReplay.seed;
    this.score = paramReplay.score;
    this.date = paramReplay.date;
    this.stageKey = paramReplay.stageKey;
    this.characterKeys = TextFormatter.joinStrings(paramReplay.characterKeys);
    this.characterVersions = TextFormatter.joinInts(paramReplay.characterVersions);
    this.characterExperiences = TextFormatter.joinInts(paramReplay.characterExperiences);
    this.upgradeKeys = TextFormatter.joinGroups(paramReplay.upgradeKeys);
    this.positionData = paramReplay.compressPositions();
    this.tappedFlagData = new String(Base64Coder.encode(paramReplay.flagData.tappedFlagBytes));
    this.touchUpFlagData = new String(Base64Coder.encode(paramReplay.flagData.touchUpFlagBytes));
    this.screenPressedFlagData = new String(Base64Coder.encode(paramReplay.flagData.screenPressedFlagBytes));
    this.dialogTouchDownData = new String(Base64Coder.encode(paramReplay.dialogTouchData));
    this.majorVersion = paramReplay.majorVersion;
    this.minorVersion = paramReplay.minorVersion;
    this.patchVersion = paramReplay.patchVersion;
    this.stageVersion = paramReplay.stageVersion;
    this.gameHeight = paramReplay.gameHeight;
    this.gameWidth = paramReplay.gameWidth;
    this.difficulty = paramReplay.difficulty.getLevel();
  }
}
