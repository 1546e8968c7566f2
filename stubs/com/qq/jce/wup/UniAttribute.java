package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the outside WUP packet classes (com.qq.jce.wup), written from its callers: a set
 * of named values, each kept JCE-encoded (com.qq.taf.jce streams) under a type name, so that
 * get(name) can rebuild it without being told its class. Type names: bool, char (byte), short,
 * int32, int64, float, double, string, list&lt;char&gt; (byte[]), list&lt;T&gt;, map&lt;K,V&gt;,
 * and a struct's Java class name; lists come back as ArrayList, maps as HashMap. encode() writes
 * the whole set as map&lt;string, map&lt;string, list&lt;char&gt;&gt;&gt; at tag 0.
 */
public class UniAttribute {
	/** name to (type name to encoded value) */
	protected HashMap<String, HashMap<String, byte[]>> values = new HashMap<String, HashMap<String, byte[]>>();
	protected String encodeName = "UTF-8";

	public UniAttribute() {
	}

	/** The charset of the strings in the values (UTF-8 until set). */
	public void setEncodeName(String encodeName) {
		this.encodeName = encodeName;
	}

	public <T> void put(String name, T t) {
		if (name == null || t == null) {
			throw new IllegalArgumentException("put: null name or value");
		}
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding(encodeName);
		os.write(t, 0);
		HashMap<String, byte[]> typed = new HashMap<String, byte[]>();
		typed.put(typeName(t), os.toByteArray());
		values.put(name, typed);
	}

	/** The value put under this name, rebuilt from its type name; null when there is none. */
	public Object get(String name) {
		HashMap<String, byte[]> typed = values.get(name);
		if (typed == null || typed.isEmpty()) {
			return null;
		}
		Map.Entry<String, byte[]> e = typed.entrySet().iterator().next();
		return decodeValue(e.getValue(), template(e.getKey()));
	}

	/** The value under this name read as proto's type; null when there is none. */
	public <T> T getByClass(String name, T proto) {
		return getByClass(name, proto, null);
	}

	/** The value under this name read as proto's type; defaultValue when there is none. */
	public <T> T getByClass(String name, T proto, T defaultValue) {
		HashMap<String, byte[]> typed = values.get(name);
		if (typed == null || typed.isEmpty()) {
			return defaultValue;
		}
		return decodeValue(typed.values().iterator().next(), proto);
	}

	private <T> T decodeValue(byte[] data, T proto) {
		JceInputStream is = new JceInputStream(data);
		is.setServerEncoding(encodeName);
		return is.read(proto, 0, true);
	}

	public byte[] encode() {
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding(encodeName);
		os.write(values, 0);
		return os.toByteArray();
	}

	public void decode(byte[] buffer) {
		HashMap<String, byte[]> typed = new HashMap<String, byte[]>();
		typed.put("", new byte[0]);
		HashMap<String, HashMap<String, byte[]>> proto = new HashMap<String, HashMap<String, byte[]>>();
		proto.put("", typed);
		JceInputStream is = new JceInputStream(buffer);
		is.setServerEncoding(encodeName);
		values = is.read(proto, 0, true);
	}

	private static String typeName(Object o) {
		if (o instanceof Boolean) {
			return "bool";
		} else if (o instanceof Byte) {
			return "char";
		} else if (o instanceof Short) {
			return "short";
		} else if (o instanceof Integer) {
			return "int32";
		} else if (o instanceof Long) {
			return "int64";
		} else if (o instanceof Float) {
			return "float";
		} else if (o instanceof Double) {
			return "double";
		} else if (o instanceof String) {
			return "string";
		} else if (o instanceof byte[]) {
			return "list<char>";
		} else if (o instanceof Collection) {
			Iterator it = ((Collection) o).iterator();
			return "list<" + (it.hasNext() ? typeName(it.next()) : "?") + ">";
		} else if (o instanceof Map) {
			Iterator it = ((Map) o).entrySet().iterator();
			if (!it.hasNext()) {
				return "map<?,?>";
			}
			Map.Entry e = (Map.Entry) it.next();
			return "map<" + typeName(e.getKey()) + "," + typeName(e.getValue()) + ">";
		} else if (o instanceof JceStruct) {
			return o.getClass().getName();
		}
		throw new IllegalArgumentException("put: not a JCE type: " + o.getClass().getName());
	}

	/** A sample value of the type name, for the stream to read after; null for "?" */
	private static Object template(String type) {
		if (type.equals("?")) {
			return null;
		} else if (type.equals("bool")) {
			return Boolean.FALSE;
		} else if (type.equals("char")) {
			return Byte.valueOf((byte) 0);
		} else if (type.equals("short")) {
			return Short.valueOf((short) 0);
		} else if (type.equals("int32")) {
			return Integer.valueOf(0);
		} else if (type.equals("int64")) {
			return Long.valueOf(0);
		} else if (type.equals("float")) {
			return Float.valueOf(0);
		} else if (type.equals("double")) {
			return Double.valueOf(0);
		} else if (type.equals("string")) {
			return "";
		} else if (type.equals("list<char>")) {
			return new byte[0];
		} else if (type.startsWith("list<")) {
			ArrayList list = new ArrayList();
			Object element = template(type.substring(5, type.length() - 1));
			if (element != null) {
				list.add(element);
			}
			return list;
		} else if (type.startsWith("map<")) {
			String inner = type.substring(4, type.length() - 1);
			int comma = topLevelComma(inner);
			HashMap map = new HashMap();
			Object key = template(inner.substring(0, comma));
			if (key != null) {
				map.put(key, template(inner.substring(comma + 1)));
			}
			return map;
		}
		try {
			return Class.forName(type).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("unknown type " + type, e);
		}
	}

	private static int topLevelComma(String s) {
		int depth = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '<') {
				depth++;
			} else if (c == '>') {
				depth--;
			} else if (c == ',' && depth == 0) {
				return i;
			}
		}
		throw new IllegalArgumentException("bad map type " + s);
	}
}
