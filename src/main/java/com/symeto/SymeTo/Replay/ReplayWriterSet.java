/*
 * Gathers the buffers and writers used when recording. There are four growable byte buffers,
 * starting at 10000 bytes for positions and 100 for each flag stream, each wrapped in a
 * DataOutputStream for its writer. Building the set writes the leading true of the tapped and
 * touch-up writers into their buffers straight away.
 */
package com.symeto.SymeTo.Replay;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataOutputStream;

public final class ReplayWriterSet
{
  public StreamUtils.OptimizedByteArrayOutputStream positionBuffer = new StreamUtils.OptimizedByteArrayOutputStream(10000);
  public StreamUtils.OptimizedByteArrayOutputStream tappedBuffer = new StreamUtils.OptimizedByteArrayOutputStream(100);
  public StreamUtils.OptimizedByteArrayOutputStream touchUpBuffer = new StreamUtils.OptimizedByteArrayOutputStream(100);
  public StreamUtils.OptimizedByteArrayOutputStream screenPressedBuffer = new StreamUtils.OptimizedByteArrayOutputStream(100);
  public ReplayPositionWriter positionWriter = new ReplayPositionWriter(new DataOutputStream(this.positionBuffer));
  public ReplayBoolWriter tappedWriter = new ReplayBoolWriter(new DataOutputStream(this.tappedBuffer));
  public ReplayBoolWriter touchUpWriter = new ReplayBoolWriter(new DataOutputStream(this.touchUpBuffer));
  public ReplayWriterState screenPressedWriter = new ReplayWriterState(new DataOutputStream(this.screenPressedBuffer));
}
