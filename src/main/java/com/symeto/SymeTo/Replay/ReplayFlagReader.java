package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.math.Vector2;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Unlike the bool readers, this reader reads no header when it is constructed.
 */
public final class ReplayFlagReader
{
  public DataInputStream in;
  public Vector2 position;
  public int remaining;
  
  ReplayFlagReader(DataInputStream paramDataInputStream)
  {
    this.in = paramDataInputStream;
    this.position = new Vector2();
    this.remaining = 0;
  }
  
  /**
   * Returns true at the end of the stream or on any read error.
   */
  public final boolean readFlag()
  {
    try
    {
      return this.in.readBoolean();
    }
    catch (IOException localIOException)
    {
      return true;
    }
  }

  /** The player's name for readFlag: whether a repeat count follows the position just read. */
  public final boolean readRepeatFlag()
  {
    return readFlag();
  }
}
