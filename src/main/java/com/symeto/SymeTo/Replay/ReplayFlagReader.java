package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.math.t;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Unlike the bool readers, this reader reads no header when it is constructed.
 */
public final class ReplayFlagReader
{
  public DataInputStream input;
  public t lastPosition;
  public int readCount;
  
  ReplayFlagReader(DataInputStream paramDataInputStream)
  {
    this.input = paramDataInputStream;
    this.lastPosition = new t();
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
