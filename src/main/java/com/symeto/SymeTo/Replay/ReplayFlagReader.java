package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.math.Vector2;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Unlike the bool readers, this reader reads no header when it is constructed.
 */
public final class ReplayFlagReader
{
  public DataInputStream input;
  public Vector2 lastPosition;
  public int readCount;
  
  ReplayFlagReader(DataInputStream paramDataInputStream)
  {
    this.input = paramDataInputStream;
    this.lastPosition = new Vector2();
    this.readCount = 0;
  }
  
  /**
   * Returns true at the end of the stream or on any read error.
   */
  public final boolean readFlag()
  {
    try
    {
      return this.input.readBoolean();
    }
    catch (IOException localIOException)
    {
      return true;
    }
  }
}
