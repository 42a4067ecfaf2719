package com.symeto.SymeTo.Replay;

/**
 * Raw bytes of the four replay streams. Each array is null until it is set.
 */
public final class ReplayFlagBytes
{
  public byte[] positionBytes;
  public byte[] screenPressedFlagBytes;
  public byte[] tappedFlagBytes;
  public byte[] touchUpFlagBytes;
  
  ReplayFlagBytes() {}
}
