/*
 * Holds one recorded run in decoded form. This covers run metadata (seed, score, date, stage,
 * versions, difficulty, screen size), character and upgrade lists, the dialog touch bytes, and
 * four input streams kept in flagData. The constructor taking a ReplayCodedInstance turns that
 * text form back into this one, decoding each Base64 field and splitting each list string through
 * TextFormatter. compressPositions does the position part of the opposite step for
 * ReplayCodedInstance. Positions travel deflated and Base64-encoded, while the three flag streams
 * and the dialog data are only Base64-encoded.
 */
package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.Base64Coder;
import com.symeto.SymeTo.Utils.Decompressor;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.debug.GameStage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

public final class Replay
{
  public final a_2<String> characterKeys = new a_2();
  public final a_2<Integer> characterVersions = new a_2();
  public final a_2<Integer> characterExperiences = new a_2();
  public final a_2<a_2<String>> upgradeKeys = new a_2();
  /**
   * Each byte setter below assigns one array to both a field and its second name in
   * ReplayFlagBytes, so the two always refer to the same array.
   */
  public final ReplayFlagBytes flagData = new ReplayFlagBytes();
  public GameStage.Difficulty difficulty;
  /**
   * Read back flag by flag through ReplayInputReader.
   */
  public byte[] dialogTouchData;
  public long date;
  public float gameHeight;
  public float gameWidth;
  /**
   * Set only from the constructor's int argument; ReplayCodedInstance does not carry it.
   */
  public int index;
  public boolean isSaved;
  public int majorVersion;
  public int minorVersion;
  public int patchVersion;
  public long seed;
  public int score;
  public String stageKey;
  public int stageVersion;
  
  public Replay() {}
  
  /**
   * The caller supplies index, since the coded form has none. Position data that fails to inflate
   * leaves an empty array instead of throwing.
   */
  public Replay(ReplayCodedInstance paramReplayCodedInstance, int paramInt)
  {
    this();
    this.index = paramInt;
    this.isSaved = paramReplayCodedInstance.isSaved;
    this.seed = paramReplayCodedInstance.seed;
    this.score = paramReplayCodedInstance.score;
    this.date = paramReplayCodedInstance.date;
    this.stageKey = paramReplayCodedInstance.stageKey;
    setCharacterKeys(paramReplayCodedInstance.characterKeys);
    setCharacterVersions(paramReplayCodedInstance.characterVersions);
    setCharacterExperiences(paramReplayCodedInstance.characterExperiences);
    setUpgradeKeys(paramReplayCodedInstance.upgradeKeys);
    setPositionData(paramReplayCodedInstance.positionData);
    setTappedFlagData(paramReplayCodedInstance.tappedFlagData);
    setTouchUpFlagData(paramReplayCodedInstance.touchUpFlagData);
    setScreenPressedFlagData(paramReplayCodedInstance.screenPressedFlagData);
    setDialogTouchData(paramReplayCodedInstance.dialogTouchDownData);
    this.majorVersion = paramReplayCodedInstance.majorVersion;
    this.minorVersion = paramReplayCodedInstance.minorVersion;
    this.patchVersion = paramReplayCodedInstance.patchVersion;
    this.stageVersion = paramReplayCodedInstance.stageVersion;
    this.gameHeight = paramReplayCodedInstance.gameHeight;
    this.gameWidth = paramReplayCodedInstance.gameWidth;
    // The coded form keeps the difficulty as its level number, which setDifficulty maps back with
    // Difficulty.fromLevel.
    setDifficulty(paramReplayCodedInstance.difficulty);
  }
  
  // Deflates the position bytes and returns them Base64-encoded.
  public final String compressPositions()
  {
    // positionBytes must be set before this is called; a null array throws here.
    byte[] arrayOfByte1 = this.flagData.positionBytes;
    byte[] arrayOfByte3;
    try
    {
      Deflater localDeflater = new Deflater();
      localDeflater.setInput(arrayOfByte1);
      // The input length is only the starting capacity; the stream grows if the deflated output is
      // longer.
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(arrayOfByte1.length);
      // finish() comes before the loop, so each deflate call drains up to 1024 bytes of output
      // until finished() turns true.
      localDeflater.finish();
      byte[] arrayOfByte2 = new byte[1024];
      // For empty input the loop is skipped and an empty byte array is encoded.
      if (arrayOfByte1.length != 0) {
        while (!localDeflater.finished()) {
          localByteArrayOutputStream.write(arrayOfByte2, 0, localDeflater.deflate(arrayOfByte2));
        }
      }
      // end() frees the Deflater's native memory, and the Deflater cannot be used after it.
      localDeflater.end();
      localByteArrayOutputStream.close();
      arrayOfByte3 = localByteArrayOutputStream.toByteArray();
    }
    catch (IOException localIOException)
    {
      // On an IOException the result falls back to no bytes and prints the stack trace; the caller
      // still gets an encoded string.
      arrayOfByte3 = new byte[0];
      localIOException.printStackTrace();
    }
    char[] arrayOfChar = Base64Coder.encode(arrayOfByte3);
    return new String(arrayOfChar);
  }
  
  public final void setCharacterExperiences(a_2<Integer> paramArray)
  {
    this.characterExperiences.f();
    this.characterExperiences.a(paramArray);
  }
  
  public final void setCharacterExperiences(String paramString)
  {
    TextFormatter.splitInts(paramString, this.characterExperiences);
  }
  
  public final void setCharacterKeys(a_2<String> paramArray)
  {
    this.characterKeys.f();
    this.characterKeys.a(paramArray);
  }
  
  public final void setCharacterKeys(String paramString)
  {
    TextFormatter.splitStrings(paramString, this.characterKeys);
  }
  
  public final void setCharacterVersions(a_2<Integer> paramArray)
  {
    this.characterVersions.f();
    this.characterVersions.a(paramArray);
  }
  
  public final void setCharacterVersions(String paramString)
  {
    TextFormatter.splitInts(paramString, this.characterVersions);
  }
  
  public final void setDialogTouchData(String paramString)
  {
    this.dialogTouchData = Base64Coder.decode(paramString);
  }
  
  public final void setDifficulty(int paramInt)
  {
    this.difficulty = GameStage.Difficulty.fromLevel(paramInt);
  }
  
  /**
   * The caller's array is kept by reference in both fields, as in the other Bytes setters, so
   * later writes to it show up in this replay.
   */
  public final void setPositionBytes(byte[] paramArrayOfByte)
  {
    this.flagData.positionBytes = paramArrayOfByte;
    this.flagData.positions = this.flagData.positionBytes;
  }
  
  public final void setPositionData(String paramString)
  {
    // Reverses compressPositions: Base64 decode first, then inflate.
    byte[] arrayOfByte = Base64Coder.decode(paramString);
    byte[] inflatedBytes;
    try
    {
      inflatedBytes = Decompressor.inflate(arrayOfByte);
    }
    catch (IOException localIOException)
    {
      // Either failure leaves an empty position array and prints the trace, so a damaged replay
      // yields no positions rather than an exception.
      inflatedBytes = new byte[0];
      localIOException.printStackTrace();
    }
    catch (DataFormatException localDataFormatException)
    {
      inflatedBytes = new byte[0];
      localDataFormatException.printStackTrace();
    }
    // Both names point at the inflated array.
    this.flagData.positionBytes = inflatedBytes;
    this.flagData.positions = this.flagData.positionBytes;
  }
  
  public final void setScreenPressedFlagBytes(byte[] paramArrayOfByte)
  {
    this.flagData.screenPressedFlagBytes = paramArrayOfByte;
    this.flagData.screenPressedFlags = this.flagData.screenPressedFlagBytes;
  }
  
  public final void setScreenPressedFlagData(String paramString)
  {
    // Flag data is only Base64-encoded, so decoding alone gives the bytes.
    this.flagData.screenPressedFlagBytes = Base64Coder.decode(paramString);
    this.flagData.screenPressedFlags = this.flagData.screenPressedFlagBytes;
  }
  
  public final void setTappedFlagBytes(byte[] paramArrayOfByte)
  {
    this.flagData.tappedFlagBytes = paramArrayOfByte;
    this.flagData.tappedFlags = this.flagData.tappedFlagBytes;
  }
  
  public final void setTappedFlagData(String paramString)
  {
    this.flagData.tappedFlagBytes = Base64Coder.decode(paramString);
    this.flagData.tappedFlags = this.flagData.tappedFlagBytes;
  }
  
  public final void setTouchUpFlagBytes(byte[] paramArrayOfByte)
  {
    this.flagData.touchUpFlagBytes = paramArrayOfByte;
    this.flagData.touchUpFlags = this.flagData.touchUpFlagBytes;
  }
  
  public final void setTouchUpFlagData(String paramString)
  {
    this.flagData.touchUpFlagBytes = Base64Coder.decode(paramString);
    this.flagData.touchUpFlags = this.flagData.touchUpFlagBytes;
  }
  
  public final void setUpgradeKeys(a_2<a_2<String>> paramArray)
  {
    this.upgradeKeys.f();
    this.upgradeKeys.a(paramArray);
  }
  
  public final void setUpgradeKeys(String paramString)
  {
    TextFormatter.splitGroups(paramString, this.upgradeKeys);
    if (this.upgradeKeys.b == 0) {
      this.upgradeKeys.a(new a_2<String>());
    }
  }
}
