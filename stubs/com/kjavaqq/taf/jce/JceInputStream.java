package com.kjavaqq.taf.jce;

import java.io.IOException;

/**
 * Stand-in for the outside JCE runtime of the kjava flavour (com.kjavaqq.taf.jce), written from
 * its callers: reads by tag what JceOutputStream writes, as com.qq.taf.jce.JceInputStream does
 * (whose read overloads it takes over; a missing required field is a RuntimeException naming the
 * tag), with strings in the charset given to the constructor and this flavour's structs.
 */
public class JceInputStream extends com.qq.taf.jce.JceInputStream {

	public JceInputStream(byte[] buf, String encoding) {
		super(buf);
		setServerEncoding(encoding);
	}

	protected void readStruct(Object s) {
		if (!(s instanceof JceStruct)) {
			super.readStruct(s);
			return;
		}
		try {
			((JceStruct) s).readFrom(this);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
