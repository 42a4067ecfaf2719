/*
 * Holds state for writing positions to a DataOutputStream: the last position, starting at (0, 0),
 * plus frame and repeat counters starting at 0.
 */
package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.math.Vector2;

import java.io.DataOutputStream;

public final class ReplayPositionWriter
{
  public Vector2 lastPosition = new Vector2();
  public DataOutputStream out;
  public int frameCount = 0;
  public int repeatCount = 0;
  
  ReplayPositionWriter(DataOutputStream paramDataOutputStream)
  {
    this.out = paramDataOutputStream;
  }
}
