package com.kjavaqq.taf.jce;

import java.io.IOException;

/**
 * Stand-in for the outside JCE runtime of the kjava flavour (com.kjavaqq.taf.jce), written from
 * its callers: the tagged binary writer, the encoding of com.qq.taf.jce.JceOutputStream (whose
 * write overloads it takes over: numbers, String, byte[], Vector, Hashtable, structs), with
 * strings in the charset given to the constructor and this flavour's structs.
 */
public class JceOutputStream extends com.qq.taf.jce.JceOutputStream {

	public JceOutputStream(String encoding) {
		setServerEncoding(encoding);
	}

	/** All that has been written. */
	public byte[] getFlushBytes() {
		return toByteArray();
	}

	protected void writeStruct(Object o) {
		if (!(o instanceof JceStruct)) {
			super.writeStruct(o);
			return;
		}
		try {
			((JceStruct) o).writeTo(this);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
