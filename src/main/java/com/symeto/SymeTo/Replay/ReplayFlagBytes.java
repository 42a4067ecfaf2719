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
  /** The same four arrays under the names the replay slots copy them by; Replay's setters keep them in step. */
  public byte[] positions;
  public byte[] screenPressedFlags;
  public byte[] tappedFlags;
  public byte[] touchUpFlags;
  
  ReplayFlagBytes() {}
}
