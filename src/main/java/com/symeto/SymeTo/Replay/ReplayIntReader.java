/*
 * Reads a leading boolean and then one int per advance call from its stream. value holds the
 * latest int, or -1 once the stream ends or cannot be read. The constructor reads the boolean and
 * the first int.
 */
package com.symeto.SymeTo.Replay;

import java.io.DataInputStream;
import java.io.IOException;

public final class ReplayIntReader
{
  private DataInputStream input;
  public int index;
  public boolean flag;
  public int value;
  
  ReplayIntReader(DataInputStream paramDataInputStream)
  {
    this.input = paramDataInputStream;
    this.index = 0;
    try
    {
      this.flag = paramDataInputStream.readBoolean();
    }
    catch (IOException localIOException)
    {
      // Without a header, flag is false and value stays -1.
      this.flag = false;
      this.value = -1;
    }
    advance();
  }
  
  public final void advance()
  {
    try
    {
      this.value = this.input.readInt();
      return;
    }
    catch (IOException localIOException)
    {
      this.value = -1;
    }
  }

  /** The player's name for advance: reads the frame of the next change of the flag. */
  public final void readNextToggle()
  {
    advance();
  }
}
