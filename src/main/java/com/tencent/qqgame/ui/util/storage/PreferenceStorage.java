/*
 * Adapts Android SharedPreferences to the Storage interface for boolean, float, int, long and
 * String values; every other typed get or put throws StorageException. open looks up the
 * preferences by name and, when ioMode has bit 1 or 4, creates an editor. Puts go into that editor
 * and close commits them in one batch. Gets read the preferences directly, so they see committed
 * values and not puts still waiting in the editor.
 */
package com.tencent.qqgame.ui.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.OutputStream;

public class PreferenceStorage implements Storage {
	/**
	 * Null until open and again after close; any supported get called outside that window throws
	 * NullPointerException.
	 */
	private SharedPreferences prefs;

	/**
	 * Created only for write modes, so a supported put on an instance opened without bit 1 or 4
	 * throws NullPointerException.
	 */
	private SharedPreferences.Editor editor;

	@Override
	public boolean close() throws StorageException {
		if (editor != null) {
			// commit writes the batched puts synchronously on the calling thread; its result is
			// not checked, and close returns true either way.
			editor.commit();
			editor = null;
		}

		if (prefs != null) {
			prefs = null;
		}
		return true;
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		// SharedPreferences returns defaultValue when the key is absent and throws
		// ClassCastException when the key holds another type.
		return prefs.getBoolean(key, defaultValue);
	}

	@Override
	public boolean[] getBooleanArray(String key, boolean[] defaultValue)
			throws StorageException {
		// Unsupported types throw at once instead of returning the default, so callers must use
		// only the five types this class backs.
		throw new StorageException("this method can't be invoked!");
	}

	@Override
	public byte getByte(String key, byte defaultValue) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public byte[] getByteArray(String key, byte[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public char getChar(String key, char defaultValue) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public char[] getCharArray(String key, char[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public double getDouble(String key, double defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public double[] getDoubleArray(String key, double[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public float getFloat(String key, float defaultValue) {
		return prefs.getFloat(key, defaultValue);
	}

	@Override
	public float[] getFloatArray(String key, float[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public InputStream getInputStream() throws StorageException {

		// Preferences have no raw stream behind them, so both stream getters return null.
		return null;
	}

	@Override
	public int getInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	@Override
	public int[] getIntArray(String key, int[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public long getLong(String key, long defaultValue) {
		return prefs.getLong(key, defaultValue);
	}

	@Override
	public long[] getLongArray(String key, long[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public OutputStream getOutputStream() throws StorageException {
		return null;
	}

	@Override
	public short getShort(String key, short defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public short[] getShortArray(String key, short[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	@Override
	public String[] getStringArray(String key, String[] defaultValue)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public boolean open(String fileName, Context context, int mode, int ioMode) {
		if ((fileName == null) || (context == null)) {
			// Unlike FileStorage, null parameters raise NullPointerException here rather than
			// StorageException.
			throw new NullPointerException("parameter can't be null");
		}

		// mode is passed straight through as the SharedPreferences mode, and fileName names the
		// preferences file.
		prefs = context.getSharedPreferences(fileName, mode);

		// an editor is only needed when writing
		if (((ioMode & 1) != 0) || ((ioMode & 4) != 0)) {
			editor = prefs.edit();
		}
		// Returns true whenever no exception is thrown; ioMode bits 2 and 8 have no effect here.
		return true;
	}


	@Override
	public void putBoolean(String key, boolean value) {
		// The value waits in the editor until close commits it.
		this.editor.putBoolean(key, value);
	}

	@Override
	public void putBooleanArray(String key, boolean[] value)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putByte(String key, byte value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putByteArray(String key, byte[] value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putChar(String key, char value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putCharArray(String key, char[] value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putDouble(String key, double value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putDoubleArray(String key, double[] value)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putFloat(String key, float value) {
		this.editor.putFloat(key, value);

	}

	@Override
	public void putFloatArray(String key, float[] value)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putInt(String key, int value) {
		this.editor.putInt(key, value);

	}

	@Override
	public void putIntArray(String key, int[] value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putLong(String key, long value) {
		this.editor.putLong(key, value);
	}

	@Override
	public void putLongArray(String key, long[] value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putShort(String key, short value) throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putShortArray(String key, short[] value)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public void putString(String key, String value) {
		this.editor.putString(key, value);

	}

	@Override
	public void putStringArray(String key, String[] value)
			throws StorageException {
		throw new StorageException("this method can't be invoked!");

	}

	@Override
	public boolean open(String fileName, Context context, int mode, int ioMode,
			boolean persist) throws Exception {
		// This overload opens nothing and returns false, leaving prefs null, so only the
		// four-argument open makes the instance usable.
		return false;
	}
}
