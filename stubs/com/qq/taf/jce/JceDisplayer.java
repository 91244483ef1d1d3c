// Stand-in for the push SDK's JCE runtime (com.qq.taf.jce), which no registry serves: prints a struct's fields.
package com.qq.taf.jce;

public class JceDisplayer {
	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	public JceDisplayer display(byte value, String name) {
		for (int i = 0; i < level; i++) sb.append('\t');
		sb.append(name).append(": ").append(value).append('\n');
		return this;
	}

	public JceDisplayer displaySimple(byte value, boolean more) {
		sb.append(value);
		if (more) sb.append('|');
		return this;
	}
}
