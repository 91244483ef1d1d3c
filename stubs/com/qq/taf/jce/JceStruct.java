// Stand-in for the push SDK's JCE runtime (com.qq.taf.jce), which no registry serves: the base of a JCE struct.
package com.qq.taf.jce;

public abstract class JceStruct {

	public abstract void writeTo(JceOutputStream out);

	public abstract void readFrom(JceInputStream in);
}
