package com.qq.taf.jce;

/**
 * Stand-in for the outside JCE runtime (com.qq.taf.jce), written from its callers: the base of
 * the structs that write and read themselves by tag (the payment structs TMPS.*). Cloneable, so
 * their clone() gives a shallow copy.
 */
public abstract class JceStruct implements Cloneable {

	public abstract void writeTo(JceOutputStream os);

	public abstract void readFrom(JceInputStream is);

	/** Appends the fields as text, one a line, indented by level; a struct overrides it. */
	public void display(StringBuilder sb, int level) {
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		display(sb, 0);
		return sb.toString();
	}
}
