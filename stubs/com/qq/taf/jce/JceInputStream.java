package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the outside JCE runtime (com.qq.taf.jce), written from its callers: reads what
 * JceOutputStream writes. Fields are found by tag, in ascending order, skipping the ones no one
 * asks for. A required field that is missing is an error (a RuntimeException naming the tag); a
 * missing optional one gives back the value passed in. Containers and structs are read after a
 * template: a list's first element, a map's first entry, a struct instance of the wanted class.
 * The kjava flavour (com.kjavaqq.taf.jce) builds on this class.
 */
public class JceInputStream {
	private static final int BYTE = JceOutputStream.BYTE, SHORT = JceOutputStream.SHORT,
			INT = JceOutputStream.INT, LONG = JceOutputStream.LONG, FLOAT = JceOutputStream.FLOAT,
			DOUBLE = JceOutputStream.DOUBLE, STRING1 = JceOutputStream.STRING1,
			STRING4 = JceOutputStream.STRING4, MAP = JceOutputStream.MAP,
			LIST = JceOutputStream.LIST, STRUCT_BEGIN = JceOutputStream.STRUCT_BEGIN,
			STRUCT_END = JceOutputStream.STRUCT_END, ZERO = JceOutputStream.ZERO,
			SIMPLE_LIST = JceOutputStream.SIMPLE_LIST;

	private final byte[] buf;
	private int pos;
	private String encoding = "UTF-8";
	// the head last read
	private int headTag, headType;

	public JceInputStream(byte[] buf) {
		this.buf = buf;
	}

	/** The charset strings are read in (UTF-8 until set). */
	public void setServerEncoding(String encoding) {
		this.encoding = encoding;
	}

	private int u8() {
		if (pos >= buf.length) {
			throw new IllegalStateException("JCE data ends early at byte " + pos);
		}
		return buf[pos++] & 0xFF;
	}

	private long bigEndian(int bytes) {
		long v = (byte) u8(); // sign of the first byte
		for (int i = 1; i < bytes; i++) {
			v = (v << 8) | u8();
		}
		return v;
	}

	private void readHead() {
		int b = u8();
		headType = b & 0x0F;
		headTag = b >> 4;
		if (headTag == 15) {
			headTag = u8();
		}
	}

	/** Moves to the field of this tag; false (and nothing read) when the struct holds none. */
	private boolean skipToTag(int tag) {
		while (pos < buf.length) {
			int start = pos;
			readHead();
			if (headType == STRUCT_END || headTag > tag) {
				pos = start;
				return false;
			}
			if (headTag == tag) {
				return true;
			}
			skipField(headType);
		}
		return false;
	}

	private void skip(int n) {
		if (n < 0 || pos + n > buf.length) {
			throw new IllegalStateException("JCE data ends early at byte " + pos);
		}
		pos += n;
	}

	private void skipField(int type) {
		switch (type) {
		case ZERO:
		case STRUCT_END:
			break;
		case BYTE:
			skip(1);
			break;
		case SHORT:
			skip(2);
			break;
		case INT:
		case FLOAT:
			skip(4);
			break;
		case LONG:
		case DOUBLE:
			skip(8);
			break;
		case STRING1:
			skip(u8());
			break;
		case STRING4:
			skip((int) bigEndian(4));
			break;
		case MAP:
			for (int n = readSize() * 2; n > 0; n--) {
				readHead();
				skipField(headType);
			}
			break;
		case LIST:
			for (int n = readSize(); n > 0; n--) {
				readHead();
				skipField(headType);
			}
			break;
		case SIMPLE_LIST:
			readHead();
			skip(readSize());
			break;
		case STRUCT_BEGIN:
			skipToStructEnd();
			break;
		default:
			throw new IllegalStateException("unknown JCE type " + type);
		}
	}

	private void skipToStructEnd() {
		do {
			readHead();
			skipField(headType);
		} while (headType != STRUCT_END);
	}

	/** Finds the tag; false when it is absent and not required. */
	private boolean find(int tag, boolean isRequire) {
		if (skipToTag(tag)) {
			return true;
		}
		if (isRequire) {
			throw new RuntimeException("require field not exist, tag: " + tag);
		}
		return false;
	}

	private RuntimeException mismatch(int tag) {
		return new RuntimeException("type mismatch, tag: " + tag + ", type: " + headType);
	}

	private int readSize() {
		int n = read(0, 0, true);
		if (n < 0) {
			throw new RuntimeException("negative size " + n);
		}
		return n;
	}

	/** Reads an integer of up to maxType's width at the found head. */
	private long readInteger(int maxType, int tag) {
		switch (headType) {
		case ZERO:
			return 0;
		case BYTE:
			return bigEndian(1);
		case SHORT:
			if (maxType >= SHORT) {
				return bigEndian(2);
			}
			break;
		case INT:
			if (maxType >= INT) {
				return bigEndian(4);
			}
			break;
		case LONG:
			if (maxType >= LONG) {
				return bigEndian(8);
			}
			break;
		}
		throw mismatch(tag);
	}

	public boolean read(boolean b, int tag, boolean isRequire) {
		return find(tag, isRequire) ? readInteger(BYTE, tag) != 0 : b;
	}

	public byte read(byte b, int tag, boolean isRequire) {
		return find(tag, isRequire) ? (byte) readInteger(BYTE, tag) : b;
	}

	public short read(short n, int tag, boolean isRequire) {
		return find(tag, isRequire) ? (short) readInteger(SHORT, tag) : n;
	}

	public int read(int n, int tag, boolean isRequire) {
		return find(tag, isRequire) ? (int) readInteger(INT, tag) : n;
	}

	public long read(long n, int tag, boolean isRequire) {
		return find(tag, isRequire) ? readInteger(LONG, tag) : n;
	}

	public float read(float f, int tag, boolean isRequire) {
		return find(tag, isRequire) ? (float) readFloating(FLOAT, tag) : f;
	}

	public double read(double d, int tag, boolean isRequire) {
		return find(tag, isRequire) ? readFloating(DOUBLE, tag) : d;
	}

	/** Reads a float, or a double when maxType allows it, at the found head. */
	private double readFloating(int maxType, int tag) {
		switch (headType) {
		case ZERO:
			return 0;
		case FLOAT:
			return Float.intBitsToFloat((int) bigEndian(4));
		case DOUBLE:
			if (maxType == DOUBLE) {
				return Double.longBitsToDouble(bigEndian(8));
			}
		}
		throw mismatch(tag);
	}

	public String read(String s, int tag, boolean isRequire) {
		return find(tag, isRequire) ? readStringValue(tag) : s;
	}

	/** The string at this tag, or null when it is absent and not required. */
	public String readString(int tag, boolean isRequire) {
		return read((String) null, tag, isRequire);
	}

	private String readStringValue(int tag) {
		int len;
		if (headType == STRING1) {
			len = u8();
		} else if (headType == STRING4) {
			len = (int) bigEndian(4);
		} else {
			throw mismatch(tag);
		}
		int start = pos;
		skip(len);
		try {
			return new String(buf, start, len, encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException("unknown encoding " + encoding, e);
		}
	}

	public byte[] read(byte[] b, int tag, boolean isRequire) {
		return find(tag, isRequire) ? readBytesValue(tag) : b;
	}

	private byte[] readBytesValue(int tag) {
		if (headType != SIMPLE_LIST) {
			throw mismatch(tag);
		}
		readHead();
		if (headType != BYTE) {
			throw mismatch(tag);
		}
		int len = readSize();
		int start = pos;
		skip(len);
		byte[] b = new byte[len];
		System.arraycopy(buf, start, b, 0, len);
		return b;
	}

	/**
	 * Reads a value of the template's kind: a boxed number, Boolean, String, byte[], struct,
	 * Collection, Map or object array. A container comes back as a new one of the template's
	 * class, its elements read after the template's first element (or first entry); a struct as a
	 * new instance of the template's class. The template itself is not changed.
	 */
	public <T> T read(T template, int tag, boolean isRequire) {
		if (!find(tag, isRequire)) {
			return template;
		}
		return (T) readValue(template, tag);
	}

	private Object readValue(Object t, int tag) {
		if (t instanceof byte[]) {
			return readBytesValue(tag);
		} else if (t instanceof Boolean) {
			return Boolean.valueOf(readInteger(BYTE, tag) != 0);
		} else if (t instanceof Byte) {
			return Byte.valueOf((byte) readInteger(BYTE, tag));
		} else if (t instanceof Short) {
			return Short.valueOf((short) readInteger(SHORT, tag));
		} else if (t instanceof Integer) {
			return Integer.valueOf((int) readInteger(INT, tag));
		} else if (t instanceof Long) {
			return Long.valueOf(readInteger(LONG, tag));
		} else if (t instanceof Float) {
			return Float.valueOf((float) readFloating(FLOAT, tag));
		} else if (t instanceof Double) {
			return Double.valueOf(readFloating(DOUBLE, tag));
		} else if (t instanceof String) {
			return readStringValue(tag);
		} else if (t instanceof Map) {
			if (headType != MAP) {
				throw mismatch(tag);
			}
			Map template = (Map) t;
			Map m = (Map) newInstance(t);
			int n = readSize();
			if (n > 0 && template.isEmpty()) {
				throw new RuntimeException("no entry type for the map at tag " + tag);
			}
			Map.Entry e = n > 0 ? (Map.Entry) template.entrySet().iterator().next() : null;
			for (; n > 0; n--) {
				Object k = read(e.getKey(), 0, true);
				m.put(k, read(e.getValue(), 1, true));
			}
			return m;
		} else if (t instanceof Collection || t.getClass().isArray()) {
			if (headType != LIST) {
				throw mismatch(tag);
			}
			boolean array = t.getClass().isArray();
			int n = readSize();
			Object element = null;
			if (array && Array.getLength(t) > 0) {
				element = Array.get(t, 0);
			} else if (!array) {
				Iterator it = ((Collection) t).iterator();
				element = it.hasNext() ? it.next() : null;
			}
			if (n > 0 && element == null) {
				throw new RuntimeException("no element type for the list at tag " + tag);
			}
			Object list = array ? Array.newInstance(t.getClass().getComponentType(), n)
					: newInstance(t);
			for (int i = 0; i < n; i++) {
				Object v = read(element, 0, true);
				if (array) {
					Array.set(list, i, v);
				} else {
					((Collection) list).add(v);
				}
			}
			return list;
		} else {
			if (headType != STRUCT_BEGIN) {
				throw mismatch(tag);
			}
			Object s = newInstance(t);
			readStruct(s);
			skipToStructEnd();
			return s;
		}
	}

	private static Object newInstance(Object template) {
		try {
			return template.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot make a " + template.getClass().getName(), e);
		}
	}

	/** Reads the fields of a struct; the kjava flavour adds its own struct class. */
	protected void readStruct(Object s) {
		if (!(s instanceof JceStruct)) {
			throw new IllegalArgumentException("not a JCE type: " + s.getClass().getName());
		}
		((JceStruct) s).readFrom(this);
	}
}
