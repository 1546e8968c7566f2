/*
 * Keeps typed key-value pairs in an in-memory map and saves them to a private app file, or to an
 * absolute path, in a tagged binary format. open reads the whole file into the map when ioMode has
 * bit 2 or 4, and then opens the output stream when it has bit 1 or 4. The get and put methods
 * only touch the map, and close writes every entry back before closing the streams. Bit 8 skips
 * both the parsing in open and the writing in close, which leaves the raw streams from
 * getInputStream and getOutputStream to the caller. The file holds an int entry count, followed by
 * entries that readEntry and writeEntry encode as key, tag byte and value.
 */
package com.tencent.qqgame.ui.util.storage;

import android.content.Context;

import com.tencent.qqgame.ui.util.Logger;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 在Context对象中，保存了一些常用API，使用这些API可以很方便的进行该应用程序的数据存储。<br>
 * <br>
 * 
 * 1>openFileInput():此方法是打开应用程序的data目录下的文件以供读取，这样的文件都是私有性的，别的Context是无法访问的。其实<br>
 * 如果想自己实现此方法也很简单，只需用如下语句就可以了<br>
 * FileInputStream is = new FileInputStream(context.getFilesDir() + "/" +
 * filename);<br>
 * 2>openFileOutput():此方法是打开应用程序的data目录下的文件以供写入（区别于Input亦即读取），这样的文件都是私有性的<br>
 * ，别的Context无法访问的。同样的，我们可以自己实现此方法，语句如下：<br>
 * FileOutput os = new FileOutput(context.getFilesDir() + "/" +
 * filename);<br><br>
 * 
 * 使用上述方法虽然可以进行文件读取或写入操作，但是在应用程序开发过程中，我们还是迫切的需要一种文件IO接口能够实现原子级别的IO功能，比如能够针对java中各种基础数据<br>
 * 类型执行读取和写入操作。为此，该类通过封装JAVA标准IO API实现了其功能。 <br><br>
 * 
 *         该类实例有如下特点：<br>
 *         1>实例内部需要维护ioMode(IO模式)，这个状态依赖于调用open()方法时设定的IO模式参数<br>
 *         && 针对出现打开输入流&&输出流的情况（也即是 读写操作）下进行如下操作：<br>
 *         1.1>通过open()方法将文件内容载入到内存结构map中<br>
 *         1.2>提供针对map对应的put&get方法进行存取操作 <br>
 *         1.3>在关闭该实例时，将map中的数据写入到文件中方便下次使用 <br>
 *         2>如果absolute 参数为true的话，那么fileName按绝对路径处理 <br><br>
 */
public class FileStorage implements Storage {

	/**
	 * The tag byte is written after each key and selects how the value is encoded. The values 0 to
	 * 17 must stay the same in readEntry and writeEntry, and changing one makes files already
	 * written read back wrongly.
	 */
	private static final byte TYPE_BOOLEAN = 0;

	private static final byte TYPE_BOOLEAN_ARRAY = 1;

	private static final byte TYPE_BYTE = 2;

	private static final byte TYPE_BYTE_ARRAY = 3;

	private static final byte TYPE_CHAR = 4;

	private static final byte TYPE_CHAR_ARRAY = 5;

	private static final byte TYPE_DOUBLE = 6;

	private static final byte TYPE_DOUBLE_ARRAY = 7;

	private static final byte TYPE_FLOAT = 8;

	private static final byte TYPE_FLOAT_ARRAY = 9;

	private static final byte TYPE_INT = 10;

	private static final byte TYPE_INT_ARRAY = 11;

	private static final byte TYPE_LONG = 12;

	private static final byte TYPE_LONG_ARRAY = 13;

	private static final byte TYPE_SHORT = 14;

	private static final byte TYPE_SHORT_ARRAY = 15;

	private static final byte TYPE_STRING = 16;

	private static final byte TYPE_STRING_ARRAY = 17;

	/**
	 * Holds every value between open and close, boxed for scalars and as the array itself for
	 * arrays; close writes the file from this map.
	 */
	private Map<String, Object> map = new HashMap<String, Object>(5);

	/**
	 * Set only when open parses the file; it wraps the same stream as in.
	 */
	private DataInputStream din;

	private DataOutputStream dout;

	private InputStream in;

	private OutputStream out;

	private String fileName;

	private Context context;

	/**
	 * Bit flags saved by open: bit 1 or 4 opens output and writes the map on close, bit 2 or 4
	 * opens input and loads the map, and bit 8 turns off both the loading and the writing.
	 */
	private int ioMode;

	/**
	 * 从文件中读取一个键值对,并将它放到参数map中。 <br>
	 * 该方法主要向open方法提供服务
	 * 
	 * @param map
	 * @param in
	 * @throws Exception
	 */
	private void readEntry(Map<String, Object> map, DataInputStream in)
			throws Exception {
		Logger.debug("", "readEntry...");

		// Fields are read in the order writeEntry wrote them: the UTF key, the tag byte, then the
		// value.
		String key = in.readUTF();
		byte type = in.readByte();
		// Each branch reads exactly the bytes its writeEntry branch wrote; a tag matching no
		// branch stores nothing under the key.
		if (type == TYPE_BOOLEAN) {
			map.put(key, in.readBoolean());
		} else if (type == TYPE_BOOLEAN_ARRAY) {
			// Array lengths are read as unsigned 16-bit values. A length of 0xFFFF (written as -1)
			// stores null under the key, so a later get returns null rather than the caller's
			// default.
			int size = in.readUnsignedShort();
			boolean[] booleans = null;
			// Example: the length bytes FF FF give size 65535 and leave booleans null, while 00 03
			// allocates three elements and reads three booleans.
			if (size == 0xFFFF) {

			} else {
				booleans = new boolean[size];
				for (int i = 0; i < size; ++i) {
					booleans[i] = in.readBoolean();
				}
			}
			map.put(key, booleans);
		} else if (type == TYPE_BYTE) {
			map.put(key, in.readByte());
		} else if (type == TYPE_BYTE_ARRAY) {
			int size = in.readUnsignedShort();
			byte[] bytes = null;
			if (size == 0xFFFF) {

			} else {
				bytes = new byte[size];
				for (int i = 0; i < size; ++i) {
					bytes[i] = in.readByte();
				}
			}
			map.put(key, bytes);
		} else if (type == TYPE_CHAR) {
			map.put(key, in.readChar());
		} else if (type == TYPE_CHAR_ARRAY) {
			int size = in.readUnsignedShort();
			char[] chars = null;
			if (size == 0xFFFF) {

			} else {
				chars = new char[size];
				for (int i = 0; i < size; ++i) {
					chars[i] = in.readChar();
				}
			}
			map.put(key, chars);
		} else if (type == TYPE_DOUBLE) {
			map.put(key, in.readDouble());
		} else if (type == TYPE_DOUBLE_ARRAY) {
			int size = in.readUnsignedShort();
			double[] doubles = null;
			if (size == 0xFFFF) {

			} else {
				doubles = new double[size];
				for (int i = 0; i < size; ++i) {
					doubles[i] = in.readDouble();
				}
			}
			map.put(key, doubles);
		} else if (type == TYPE_FLOAT) {
			map.put(key, in.readFloat());
		} else if (type == TYPE_FLOAT_ARRAY) {
			int size = in.readUnsignedShort();
			float[] floats = null;
			if (size == 0xFFFF) {

			} else {
				floats = new float[size];
				for (int i = 0; i < size; ++i) {
					floats[i] = in.readFloat();
				}
			}
			map.put(key, floats);
		} else if (type == TYPE_INT) {
			map.put(key, in.readInt());
		} else if (type == TYPE_INT_ARRAY) {
			int size = in.readUnsignedShort();
			int[] ints = null;
			if (size == 0xFFFF) {

			} else {
				ints = new int[size];
				for (int i = 0; i < size; ++i) {
					ints[i] = in.readInt();
				}
			}
			map.put(key, ints);
		} else if (type == TYPE_LONG) {
			map.put(key, in.readLong());
		} else if (type == TYPE_LONG_ARRAY) {
			int size = in.readUnsignedShort();
			long[] longs = null;
			if (size == 0xFFFF) {

			} else {
				longs = new long[size];
				for (int i = 0; i < size; ++i) {
					longs[i] = in.readLong();
				}
			}
			map.put(key, longs);
		} else if (type == TYPE_SHORT) {
			map.put(key, in.readShort());
		} else if (type == TYPE_SHORT_ARRAY) {
			int size = in.readUnsignedShort();
			short[] shorts = null;
			if (size == 0xFFFF) {

			} else {
				shorts = new short[size];
				for (int i = 0; i < size; ++i) {
					shorts[i] = in.readShort();
				}
			}
			map.put(key, shorts);
		} else if (type == TYPE_STRING) {
			// readUTF consumes the two-byte length prefix that writeUTF put before the modified
			// UTF-8 bytes.
			map.put(key, in.readUTF());
		} else if (type == TYPE_STRING_ARRAY) {
			int size = in.readUnsignedShort();
			String[] strings = null;
			if (size == 0xFFFF) {

			} else {
				strings = new String[size];
				for (int i = 0; i < size; ++i) {
					strings[i] = in.readUTF();
				}
			}
			map.put(key, strings);
		} 
	}

	/**
	 * 将一个键值对key-object写入到out中 <br>
	 * 该方法主要向close方法提供服务
	 * 
	 * @param key
	 * @param object
	 * @param out
	 * @throws Exception
	 */
	private void writeEntry(String key, Object object, DataOutputStream out)
			throws Exception {
		// Writes the key, one tag byte and the value, mirroring readEntry branch for branch. Array
		// lengths go out through writeShort as two bytes, which readEntry reads unsigned, 0xFFFF
		// (-1) standing for null.
		Logger.debug("", "writeEntry...");
		// writeUTF throws UTFDataFormatException for a key whose modified UTF-8 form exceeds 65535
		// bytes, and close turns that into a false return.
		out.writeUTF(key);
		if (object instanceof Boolean) {
			out.writeByte(TYPE_BOOLEAN);
			out.writeBoolean((Boolean) object);
		} else if (object instanceof boolean[]) {
			boolean[] booleans = (boolean[]) object;
			out.writeByte(TYPE_BOOLEAN_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				// writeShort keeps only the low 16 bits of the length, so a round trip needs fewer
				// than 65535 elements: 65535 would read back as null and 65536 as an empty array.
				out.writeShort(booleans.length);
				for (int i = 0; i < booleans.length; ++i) {
					out.writeBoolean(booleans[i]);
				}
			}
		} else if (object instanceof Byte) {
			out.writeByte(TYPE_BYTE);
			out.writeByte((Byte) object);
		} else if (object instanceof byte[]) {
			byte[] bytes = (byte[]) object;
			out.writeByte(TYPE_BYTE_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(bytes.length);
				for (int i = 0; i < bytes.length; ++i) {
					out.writeByte(bytes[i]);
				}
			}
		} else if (object instanceof Character) {
			out.writeByte(TYPE_CHAR);
			out.writeChar((Character) object);
		} else if (object instanceof char[]) {
			char[] chars = (char[]) object;
			out.writeByte(TYPE_CHAR_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(chars.length);
				for (int i = 0; i < chars.length; ++i) {
					out.writeChar(chars[i]);
				}
			}
		} else if (object instanceof Double) {
			out.writeByte(TYPE_DOUBLE);
			out.writeDouble((Double) object);
		} else if (object instanceof double[]) {
			double[] doubles = (double[]) object;
			out.writeByte(TYPE_DOUBLE_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(doubles.length);
				for (int i = 0; i < doubles.length; ++i) {
					out.writeDouble(doubles[i]);
				}
			}
		} else if (object instanceof Float) {
			out.writeByte(TYPE_FLOAT);
			out.writeFloat((Float) object);
		} else if (object instanceof float[]) {
			float[] floats = (float[]) object;
			out.writeByte(TYPE_FLOAT_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(floats.length);
				for (int i = 0; i < floats.length; ++i) {
					out.writeFloat(floats[i]);
				}
			}
		} else if (object instanceof Integer) {
			out.writeByte(TYPE_INT);
			out.writeInt((Integer) object);
		} else if (object instanceof int[]) {
			int[] ints = (int[]) object;
			out.writeByte(TYPE_INT_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(ints.length);
				for (int i = 0; i < ints.length; ++i) {
					out.writeInt(ints[i]);
				}
			}
		} else if (object instanceof Long) {
			out.writeByte(TYPE_LONG);
			out.writeLong((Long) object);
		} else if (object instanceof long[]) {
			long[] longs = (long[]) object;
			out.writeByte(TYPE_LONG_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(longs.length);
				for (int i = 0; i < longs.length; ++i) {
					out.writeLong(longs[i]);
				}
			}
		} else if (object instanceof Short) {
			out.writeByte(TYPE_SHORT);
			out.writeShort((Short) object);
		} else if (object instanceof short[]) {
			short[] shorts = (short[]) object;
			out.writeByte(TYPE_SHORT_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(shorts.length);
				for (int i = 0; i < shorts.length; ++i) {
					out.writeShort(shorts[i]);
				}
			}
		} else if (object instanceof String) {
			out.writeByte(TYPE_STRING);
			out.writeUTF((String) object);
		} else if (object instanceof String[]) {
			String[] strings = (String[]) object;
			out.writeByte(TYPE_STRING_ARRAY);
			if (object == null) {
				out.writeShort(-1);
			} else {
				out.writeShort(strings.length);
				for (int i = 0; i < strings.length; ++i) {
					// A null element makes writeUTF throw NullPointerException, which close
					// catches and reports as false.
					out.writeUTF(strings[i]);
				}
			}
		} else if (object == null) {
			// A null value is written with the -1 length, so readEntry stores null under the key.
			out.writeByte(TYPE_STRING_ARRAY);
			out.writeShort(-1);
		}
	}

	@Override
	public boolean close() throws Exception {
		try {
			// write the map back to the file when output is open and writing is not disabled
			if ((((ioMode & 1) != 0) || ((ioMode & 4) != 0))
					&& (ioMode & 8) == 0) {
				// dout wraps the stream that open assigned to out. If open returned false before
				// assigning it, the first write throws and close returns false.
				dout = new DataOutputStream(out);
				// open reads this count back with readInt to know how many entries follow; an
				// empty map writes just four zero bytes.
				dout.writeInt(map.size());
				for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext();) {
					String key = iter.next();
					Object object = map.get(key);
					writeEntry(key, object, dout);
				}
			}
			// Each stream field is cleared after closing, so a repeated close does not close the
			// same stream again.
			if (din != null) {
				din.close();
				din = null;
			}
			if (in != null) {
				in.close();
				in = null;
			}

			// Closing dout also closes the wrapped out stream, so the next step closes that file
			// stream a second time; with bit 8 set, dout is null and out is closed only there.
			if (dout != null) {
				dout.close();
				dout = null;
			}

			if (out != null) {
				out.close();
				out = null;
			}
		} catch (Exception e) {
			// On any failure in writing or closing, the error is logged and the remaining streams
			// are still closed before false is returned.
			Logger.error("", "", e);
			closeAllQuietly();
			return false;
		}

		return true;
	}

	/**
	 * Copies the four streams and clears the fields before closing, so the instance holds no
	 * stream even if a close throws. Each exception is swallowed, so every remaining stream still
	 * gets its close call.
	 */
	private void closeAllQuietly() {
		Closeable[] streams = { din, in, dout, out };
		din = null;
		in = null;
		dout = null;
		out = null;
		for (Closeable c : streams) {
			if (c != null) {
				try {
					c.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				// The default is replaced only when the key is present. A key holding another type
				// throws ClassCastException, and a key loaded as null throws NullPointerException
				// on unboxing.
				defaultValue = ((Boolean) map.get(key)).booleanValue();
			}
		}
		return defaultValue;
	}

	@Override
	public boolean[] getBooleanArray(String key, boolean[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				// A present key whose value is null returns null instead of defaultValue, and the
				// array returned is the map's own reference.
				defaultValue = ((boolean[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public byte getByte(String key, byte defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Byte) map.get(key)).byteValue();
			}
		}
		return defaultValue;
	}

	@Override
	public byte[] getByteArray(String key, byte[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((byte[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public char getChar(String key, char defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Character) map.get(key)).charValue();
			}
		}
		return defaultValue;
	}

	@Override
	public char[] getCharArray(String key, char[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((char[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public double getDouble(String key, double defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Double) map.get(key)).doubleValue();
			}
		}
		return defaultValue;
	}

	@Override
	public double[] getDoubleArray(String key, double[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((double[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public float getFloat(String key, float defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Float) map.get(key)).floatValue();
			}
		}
		return defaultValue;
	}

	@Override
	public float[] getFloatArray(String key, float[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((float[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public InputStream getInputStream() throws Exception {
		// Returns the raw stream from open, or null when no input was requested. Unless ioMode had
		// bit 8, the entries have already been read from it, so reading continues after the last
		// entry.
		return in;
	}

	@Override
	public int getInt(String key, int defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Integer) map.get(key)).intValue();
			}
		}
		return defaultValue;
	}

	@Override
	public int[] getIntArray(String key, int[] defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((int[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public long getLong(String key, long defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Long) map.get(key)).longValue();
			}
		}
		return defaultValue;
	}

	@Override
	public long[] getLongArray(String key, long[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((long[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public OutputStream getOutputStream() throws Exception {
		// Unless ioMode has bit 8, whatever the caller writes here comes before the count and
		// entries that close appends to the same stream.
		return out;
	}

	@Override
	public short getShort(String key, short defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((Short) map.get(key)).shortValue();
			}
		}
		return defaultValue;
	}

	@Override
	public short[] getShortArray(String key, short[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((short[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public String getString(String key, String defaultValue) throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((String) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public String[] getStringArray(String key, String[] defaultValue)
			throws Exception {
		if (map != null) {
			if (map.containsKey(key)) {
				defaultValue = ((String[]) map.get(key));
			}
		}
		return defaultValue;
	}

	@Override
	public boolean open(String fileName, Context context, int mode, int ioMode)
			throws Exception {

		boolean ret = false;
		try {
			// Delegates with absolute false, so fileName is resolved in the app's private files
			// directory. Any exception, including the StorageException for null parameters, is
			// printed and becomes a false return.
			ret = open(fileName, context, mode, ioMode, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	@Override
	public boolean open(String fileName, Context context, int mode,
			int ioMode, boolean absolute) throws Exception {
		// This check is outside the try, so the StorageException reaches the caller instead of
		// becoming a false return.
		if ((fileName == null) || (context == null)) {
			throw new StorageException("parameter can't be null");
		}

		this.fileName = fileName;
		this.context = context;
		// close reads these same bits to decide whether to write the map.
		this.ioMode = ioMode;

		boolean ret = false;
		int flag = ioMode & 2;

		try {
			// if we are going to use input stream or modify the file
			if ((flag != 0) || ((ioMode & 4) != 0)) {
				// The map is cleared only when input is opened, so in write-only mode any entries
				// left from an earlier open of this instance are still written by close.
				map.clear();
				if (absolute) {
					// Use absolute path
					in = new FileInputStream(fileName);
				} else {
					in = context.openFileInput(fileName);
				}

				// With bit 8 the file is opened but not parsed, which leaves its whole content to
				// getInputStream.
				if ((ioMode & 8) == 0) {
					din = new DataInputStream(in);
					// An empty file makes readInt throw EOFException, which the general catch
					// logs, so open returns false. A count of zero or less reads no entries.
					int entryCount = din.readInt();
					for (int i = 0; i < entryCount; i++) {
						this.readEntry(map, din);
					}
				}
			}

			// Output is opened only after the read, because both FileOutputStream and
			// openFileOutput with MODE_PRIVATE truncate the file. With bit 4 the file then stays
			// empty until close writes the map back.
			if (((ioMode & 1) != 0) || ((ioMode & 4) != 0)) {
				if (absolute) {
					// Use absolute path
					out = new FileOutputStream(fileName);
				} else {
					out = context.openFileOutput(fileName,
							Context.MODE_PRIVATE);
				}
			}

			// Reached only when every requested stream opened and the file parsed without an
			// exception.
			ret = true;
		} catch (FileNotFoundException e) {
			// A missing file is logged only at debug level and open returns false. When input was
			// requested, the output stream is then never opened.
			Logger.debug("", fileName + " can't be found!!!");
		} catch (Exception e) {
			Logger.error("", "", e);
		}

		return ret;
	}

	@Override
	public void putBoolean(String key, boolean value) throws Exception {
		// Put methods only change the map, and nothing reaches the file until close. A second put
		// under the same key replaces the earlier value and its type.
		map.put(key, Boolean.valueOf(value));
	}

	@Override
	public void putBooleanArray(String key, boolean[] value) throws Exception {
		// The array reference is stored without a copy, so changes the caller makes to it before
		// close are what gets written; a null array is stored as null.
		map.put(key, value);
	}

	@Override
	public void putByte(String key, byte value) throws Exception {
		map.put(key, Byte.valueOf(value));
	}

	@Override
	public void putByteArray(String key, byte[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putChar(String key, char value) throws Exception {
		map.put(key, Character.valueOf(value));

	}

	@Override
	public void putCharArray(String key, char[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putDouble(String key, double value) throws Exception {
		map.put(key, Double.valueOf(value));

	}

	@Override
	public void putDoubleArray(String key, double[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putFloat(String key, float value) throws Exception {
		map.put(key, Float.valueOf(value));

	}

	@Override
	public void putFloatArray(String key, float[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putInt(String key, int value) throws Exception {
		map.put(key, Integer.valueOf(value));

	}

	@Override
	public void putIntArray(String key, int[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putLong(String key, long value) throws Exception {
		map.put(key, Long.valueOf(value));

	}

	@Override
	public void putLongArray(String key, long[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putShort(String key, short value) throws Exception {
		map.put(key, Short.valueOf(value));

	}

	@Override
	public void putShortArray(String key, short[] value) throws Exception {
		map.put(key, value);

	}

	@Override
	public void putString(String key, String value) throws Exception {
		// A null string is written with the null encoding under the string-array tag, and after
		// reloading getString still returns null for it.
		map.put(key, value);
	}

	@Override
	public void putStringArray(String key, String[] value) throws Exception {
		map.put(key, value);
	}
}
