package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.math.t;

import java.io.DataOutputStream;

/**
 * Write state for the position stream. previousValue and repeatCount start at 0.
 */
public final class ReplayPositionWriter
{
  public t lastPosition = new t();
  public DataOutputStream output;
  public int previousValue = 0;
  public int repeatCount = 0;
  
  ReplayPositionWriter(DataOutputStream paramDataOutputStream)
  {
    this.output = paramDataOutputStream;
  }
}
