/*
 * Holds screen-press recording state: the output stream, frameCount starting at 0, and lastValue
 * false by Java's default.
 */
package com.symeto.SymeTo.Replay;

import java.io.DataOutputStream;

public final class ReplayWriterState
{
  public int frameCount;
  public boolean lastValue;
  public DataOutputStream out;
  
  ReplayWriterState(DataOutputStream paramDataOutputStream)
  {
    this.out = paramDataOutputStream;
    this.frameCount = 0;
  }
}
