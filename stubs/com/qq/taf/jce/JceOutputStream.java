package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the outside JCE runtime (com.qq.taf.jce), written from its callers: the tagged
 * binary writer. Each field is a head (tag << 4 | type, a tag of 15 or more in a second byte)
 * followed by its value; integers are big-endian in the fewest bytes that hold them (type 12 for
 * zero), strings are type 6 (1-byte length) or 7 (4-byte length), maps are type 8 (size, then keys
 * at tag 0 and values at tag 1), lists and arrays type 9 (size, then elements at tag 0), byte[]
 * type 13, and a struct sits between type 10 and a type 11 head. JceInputStream reads it back.
 * The kjava flavour (com.kjavaqq.taf.jce) builds on this class.
 */
public class JceOutputStream {
	static final int BYTE = 0, SHORT = 1, INT = 2, LONG = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6,
			STRING4 = 7, MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO = 12,
			SIMPLE_LIST = 13;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream(128);
	private String encoding = "UTF-8";

	public JceOutputStream() {
	}

	/** The charset strings are written in (UTF-8 until set). */
	public void setServerEncoding(String encoding) {
		this.encoding = encoding;
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	void writeHead(int type, int tag) {
		if (tag < 15) {
			out.write((tag << 4) | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	private void putBigEndian(long v, int bytes) {
		for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) {
			out.write((int) (v >> shift));
		}
	}

	public void write(boolean b, int tag) {
		write((byte) (b ? 1 : 0), tag);
	}

	public void write(byte b, int tag) {
		write((long) b, tag);
	}

	public void write(short n, int tag) {
		write((long) n, tag);
	}

	public void write(int n, int tag) {
		write((long) n, tag);
	}

	public void write(long n, int tag) {
		if (n == 0) {
			writeHead(ZERO, tag);
		} else if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
			writeHead(BYTE, tag);
			putBigEndian(n, 1);
		} else if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
			writeHead(SHORT, tag);
			putBigEndian(n, 2);
		} else if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
			writeHead(INT, tag);
			putBigEndian(n, 4);
		} else {
			writeHead(LONG, tag);
			putBigEndian(n, 8);
		}
	}

	public void write(float f, int tag) {
		writeHead(FLOAT, tag);
		putBigEndian(Float.floatToIntBits(f), 4);
	}

	public void write(double d, int tag) {
		writeHead(DOUBLE, tag);
		putBigEndian(Double.doubleToLongBits(d), 8);
	}

	public void write(String s, int tag) {
		byte[] b;
		try {
			b = s.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException("unknown encoding " + encoding, e);
		}
		if (b.length <= 255) {
			writeHead(STRING1, tag);
			out.write(b.length);
		} else {
			writeHead(STRING4, tag);
			putBigEndian(b.length, 4);
		}
		out.write(b, 0, b.length);
	}

	public void write(byte[] b, int tag) {
		writeHead(SIMPLE_LIST, tag);
		writeHead(BYTE, 0);
		write(b.length, 0);
		out.write(b, 0, b.length);
	}

	/**
	 * Writes a boxed number, Boolean, String, byte[], struct, Collection (Vector, ArrayList, ...),
	 * Map (Hashtable, HashMap, ...) or object array, the containers element by element.
	 */
	public void write(Object o, int tag) {
		if (o == null) {
			throw new NullPointerException("null value for tag " + tag);
		} else if (o instanceof byte[]) {
			write((byte[]) o, tag);
		} else if (o instanceof Boolean) {
			write(((Boolean) o).booleanValue(), tag);
		} else if (o instanceof Float) {
			write(((Float) o).floatValue(), tag);
		} else if (o instanceof Double) {
			write(((Double) o).doubleValue(), tag);
		} else if (o instanceof Byte || o instanceof Short || o instanceof Integer
				|| o instanceof Long) {
			write(((Number) o).longValue(), tag);
		} else if (o instanceof String) {
			write((String) o, tag);
		} else if (o instanceof Map) {
			Map m = (Map) o;
			writeHead(MAP, tag);
			write(m.size(), 0);
			for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				write(e.getKey(), 0);
				write(e.getValue(), 1);
			}
		} else if (o instanceof Collection) {
			Collection c = (Collection) o;
			writeHead(LIST, tag);
			write(c.size(), 0);
			for (Iterator it = c.iterator(); it.hasNext();) {
				write(it.next(), 0);
			}
		} else if (o.getClass().isArray()) {
			int n = Array.getLength(o);
			writeHead(LIST, tag);
			write(n, 0);
			for (int i = 0; i < n; i++) {
				write(Array.get(o, i), 0);
			}
		} else {
			writeHead(STRUCT_BEGIN, tag);
			writeStruct(o);
			writeHead(STRUCT_END, 0);
		}
	}

	/** Writes the fields of a struct; the kjava flavour adds its own struct class. */
	protected void writeStruct(Object o) {
		if (!(o instanceof JceStruct)) {
			throw new IllegalArgumentException("not a JCE type: " + o.getClass().getName());
		}
		((JceStruct) o).writeTo(this);
	}
}
