package com.qq.taf.jce;

/**
 * Stand-in for the outside JCE runtime (com.qq.taf.jce), written from its callers: writes a
 * struct's fields as text, a line each ("name: value"), indented by one tab a level.
 */
public class JceDisplayer {
	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	private JceDisplayer line(String fieldName, Object value) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		if (fieldName != null) {
			sb.append(fieldName).append(": ");
		}
		sb.append(value).append('\n');
		return this;
	}

	public JceDisplayer display(int n, String fieldName) {
		return line(fieldName, Integer.valueOf(n));
	}

	public JceDisplayer display(String s, String fieldName) {
		return line(fieldName, s);
	}
}
