/*
 * Holds one named section of a configuration file: its caption and its key/value properties, with
 * a text form for logging.
 */
package com.tencent.qqgame.ui.util.configure;

import java.util.Enumeration;
import java.util.Hashtable;

public class Configure {

	public String caption;

	public Hashtable property;

	public Configure() {
		this.caption = "";
		this.property = new Hashtable();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.caption);
		sb.append(" ");
		sb.append("property.size=" + this.property.size());
		sb.append(" ");

		// Two enumerations are stepped together, pairing each key with the value read alongside
		// it.
		Enumeration e = this.property.elements();
		Enumeration keys = this.property.keys();
		while (e.hasMoreElements()) {
			sb.append("key=" + keys.nextElement() + " ");
			sb.append("value=" + e.nextElement() + " ");
		}
		return sb.toString();
	}
}
