package com.kjavaqq.taf.jce;

import java.io.IOException;

/**
 * Stand-in for the outside JCE runtime of the kjava flavour (com.kjavaqq.taf.jce), written from
 * its callers: the base of the app's protocol structs (core.protocoljce.**), which write and read
 * themselves by tag through this package's streams.
 */
public abstract class JceStruct {

	public abstract void writeTo(JceOutputStream os) throws IOException;

	public abstract void readFrom(JceInputStream is) throws IOException;

	/** The struct's name in the protocol; each struct gives its own. */
	public String className() {
		return getClass().getName();
	}
}
