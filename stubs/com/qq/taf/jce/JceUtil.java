// Stand-in for the push SDK's JCE runtime (com.qq.taf.jce), which no registry serves: field comparison.
package com.qq.taf.jce;

public final class JceUtil {
	private JceUtil() {
	}

	public static boolean equals(byte a, byte b) {
		return a == b;
	}
}
