/*
 * Collects the parsed sections and the count read from the file, and prints each section on its
 * own carriage-return line.
 */
package com.tencent.qqgame.ui.util.configure;

import java.util.Vector;

public class ConfigureFile {
	public int configureNum;

	public Vector configures;

	public ConfigureFile() {
		this.configures = new Vector();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("configureNum=" + this.configureNum);
		sb.append('\r');
		for (int i = 0; i < this.configures.size(); i++) {
			sb.append(((Configure) this.configures.elementAt(i)).toString());
			sb.append('\r');
		}
		return sb.toString();
	}
}
