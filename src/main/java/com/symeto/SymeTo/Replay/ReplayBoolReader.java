/*
 * Reads back what ReplayBoolWriter wrote: a leading boolean, then the zero-based call indexes at
 * which that boolean was passed. For example, a leading true with ints 0 and 3 reads back as true,
 * false, false, true, and false for every later call.
 */
package com.symeto.SymeTo.Replay;

import java.io.DataInputStream;
import java.io.IOException;

public final class ReplayBoolReader
{
  private boolean flag;
  private DataInputStream input;
  private int index;
  private int nextRun;
  
  ReplayBoolReader(DataInputStream paramDataInputStream)
  {
    this.input = paramDataInputStream;
    this.index = 0;
    try
    {
      this.flag = paramDataInputStream.readBoolean();
    }
    catch (IOException localIOException)
    {
      // If even the leading boolean is missing, flag is true and every read returns false.
      this.flag = true;
      this.nextRun = -1;
    }
    readRunLength();
  }
  
  private void readRunLength()
  {
    try
    {
      this.nextRun = this.input.readInt();
      return;
    }
    catch (IOException localIOException)
    {
      this.nextRun = -1;
    }
  }
  
  // Returns the stored flag at each recorded index and its opposite elsewhere.
  public final boolean readFlag()
  {
    int i = this.index;
    if (i == this.nextRun)
    {
      readRunLength();
      this.index += 1;
      return this.flag;
    }
    this.index = (i + 1);
    return !this.flag;
  }

  /** The player's name for readFlag. */
  public final boolean read()
  {
    return readFlag();
  }
}
