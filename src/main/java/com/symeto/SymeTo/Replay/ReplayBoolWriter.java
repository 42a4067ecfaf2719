/*
 * Records one boolean per call as a leading true, followed by the count at each call given true;
 * calls given false only advance count. For example, true, false, false, true writes ints 0 and 3,
 * which ReplayBoolReader turns back into the same sequence.
 */
package com.symeto.SymeTo.Replay;

import java.io.DataOutputStream;
import java.io.IOException;

public final class ReplayBoolWriter
{
  private int count;
  private DataOutputStream output;
  private boolean lastFlag;
  
  ReplayBoolWriter(DataOutputStream paramDataOutputStream)
  {
    this.output = paramDataOutputStream;
    this.lastFlag = true;
    this.count = 0;
    try
    {
      paramDataOutputStream.writeBoolean(true);
      return;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  // Writes the index of every call whose flag equals lastFlag.
  public final void writeFlag(boolean paramBoolean)
  {
    if (this.lastFlag == paramBoolean) {
      try
      {
        this.output.writeInt(this.count);
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
    }
    this.count += 1;
  }

  /** The player's name for writeFlag. */
  public final void write(boolean paramBoolean)
  {
    writeFlag(paramBoolean);
  }
}
