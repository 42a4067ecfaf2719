/*
 * Pairs a growable byte buffer, starting at 100 bytes, with a ReplayBoolWriter whose leading true
 * is written into it at once.
 */
package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataOutputStream;

public final class ReplayOutputBuffer
{
  public StreamUtils.OptimizedByteArrayOutputStream buffer = new StreamUtils.OptimizedByteArrayOutputStream(100);
  public ReplayBoolWriter writer = new ReplayBoolWriter(new DataOutputStream(this.buffer));
}
