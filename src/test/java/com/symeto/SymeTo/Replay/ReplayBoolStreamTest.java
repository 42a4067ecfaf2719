package com.symeto.SymeTo.Replay;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/** A replay's tap and touch-up flags are written as the indices of the true calls and read back. */
public class ReplayBoolStreamTest {

    private static ReplayBoolReader readerOf(ReplayOutputBuffer out) {
        return new ReplayBoolReader(new DataInputStream(new ByteArrayInputStream(out.buffer.toByteArray())));
    }

    @Test
    public void flagsComeBackInTheOrderTheyWereRecorded() {
        boolean[] frames = {false, true, true, false, false, true, false};
        ReplayOutputBuffer out = new ReplayOutputBuffer();
        for (boolean flag : frames) {
            out.writer.writeFlag(flag);
        }
        ReplayBoolReader reader = readerOf(out);
        for (int i = 0; i < frames.length; i++) {
            assertEquals("frame " + i, frames[i], reader.readFlag());
        }
        // Past the last recorded frame nothing was tapped.
        assertEquals(false, reader.readFlag());
    }

    @Test
    public void anEmptyStreamReadsAsNeverTapped() {
        ReplayBoolReader reader = new ReplayBoolReader(new DataInputStream(new ByteArrayInputStream(new byte[0])));
        assertEquals(false, reader.readFlag());
        assertEquals(false, reader.readFlag());
    }
}
