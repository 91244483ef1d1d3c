// Stand-in for the push SDK's JCE runtime (com.qq.taf.jce), which no registry serves: writes tagged fields,
// each a head byte (tag in the high nibble, type in the low one) followed by its value.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;

public class JceOutputStream {
	static final int BYTE = 0;
	static final int ZERO = 12;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private void writeHead(int type, int tag) {
		if (tag < 15) {
			out.write((tag << 4) | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	public void write(byte value, int tag) {
		if (value == 0) {
			writeHead(ZERO, tag);
		} else {
			writeHead(BYTE, tag);
			out.write(value);
		}
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}
}
