// Stand-in for the push SDK's JCE runtime (com.qq.taf.jce), which no registry serves: reads the tagged fields
// JceOutputStream writes, looking a field up by its tag.
package com.qq.taf.jce;

public class JceInputStream {
	private final byte[] data;

	public JceInputStream(byte[] data) {
		this.data = data;
	}

	public byte read(byte defaultValue, int tag, boolean required) {
		int pos = 0;
		while (pos < data.length) {
			int head = data[pos++] & 0xFF;
			int type = head & 0x0F;
			int fieldTag = head >> 4;
			if (fieldTag == 15) fieldTag = data[pos++] & 0xFF;
			if (type != JceOutputStream.BYTE && type != JceOutputStream.ZERO)
				throw new IllegalStateException("unsupported JCE type " + type);
			byte value = type == JceOutputStream.ZERO ? 0 : data[pos++];
			if (fieldTag == tag) return value;
		}
		if (required) throw new IllegalStateException("required JCE field " + tag + " missing");
		return defaultValue;
	}
}
