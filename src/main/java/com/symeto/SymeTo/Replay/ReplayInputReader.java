/*
 * Wraps the replay's dialog touch bytes in a ReplayBoolReader so playback can read one
 * dialog-touch flag per call.
 */
package com.symeto.SymeTo.Replay;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class ReplayInputReader
{
  public ReplayBoolReader reader;
  
  public ReplayInputReader(Replay paramReplay)
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramReplay.dialogTouchData);
    this.reader = new ReplayBoolReader(new DataInputStream(localByteArrayInputStream));
  }
}
