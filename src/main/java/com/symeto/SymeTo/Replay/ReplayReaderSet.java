/*
 * Opens the replay's four input byte arrays for playback, each through its own stream and reader.
 * Positions use ReplayFlagReader, tapped and touch-up use ReplayBoolReader, and screen presses use
 * ReplayIntReader. Build the set only after those arrays are set, since the Bool and Int readers
 * consume their header and first int while being constructed.
 */
package com.symeto.SymeTo.Replay;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class ReplayReaderSet
{
  public ReplayFlagReader positionReader;
  public ReplayIntReader screenPressedReader;
  public ReplayBoolReader tappedReader;
  public ReplayBoolReader touchUpReader;
  
  public ReplayReaderSet(Replay paramReplay)
  {
    ByteArrayInputStream localByteArrayInputStream1 = new ByteArrayInputStream(paramReplay.flagData.positionBytes);
    ByteArrayInputStream localByteArrayInputStream2 = new ByteArrayInputStream(paramReplay.flagData.tappedFlagBytes);
    ByteArrayInputStream localByteArrayInputStream3 = new ByteArrayInputStream(paramReplay.flagData.touchUpFlagBytes);
    ByteArrayInputStream localByteArrayInputStream4 = new ByteArrayInputStream(paramReplay.flagData.screenPressedFlagBytes);
    this.positionReader = new ReplayFlagReader(new DataInputStream(localByteArrayInputStream1));
    this.tappedReader = new ReplayBoolReader(new DataInputStream(localByteArrayInputStream2));
    this.touchUpReader = new ReplayBoolReader(new DataInputStream(localByteArrayInputStream3));
    this.screenPressedReader = new ReplayIntReader(new DataInputStream(localByteArrayInputStream4));
  }
}
