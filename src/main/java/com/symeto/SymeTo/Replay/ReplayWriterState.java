package com.symeto.SymeTo.Replay;

import java.io.DataOutputStream;

/**
 * Write state for the screen-pressed stream. count starts at 0 and flag starts at false.
 */
public final class ReplayWriterState
{
  public int count;
  public boolean flag;
  public DataOutputStream output;
  
  ReplayWriterState(DataOutputStream paramDataOutputStream)
  {
    this.output = paramDataOutputStream;
    this.count = 0;
  }
}
