/*
 * Inflates zlib-compressed bytes into a new array, taking up to 1024 bytes of output per pass
 * until the stream ends. Empty input gives an empty array.
 */
package com.symeto.SymeTo.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class Decompressor {
	public static byte[] inflate(byte[] data) throws IOException, DataFormatException {
		Inflater inflater = new Inflater();
		try {
		inflater.setInput(data);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
		byte[] buf = new byte[1024];
		if (data.length != 0) {
			while (!inflater.finished()) {
			    int count = inflater.inflate(buf);
			    // A pass that produces nothing while the inflater still wants input or a preset
			    // dictionary means the stream is cut short. Throwing here stops the loop from
			    // spinning forever.
			    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
			        throw new DataFormatException("Incomplete zlib data");
			    }
			    baos.write(buf, 0, count);
			}
		}
		baos.close();
		return baos.toByteArray();
		} finally {
			// end releases the inflater's native memory whether inflating returned or threw.
			inflater.end();
		}
	}
}
