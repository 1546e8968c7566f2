package com.tencent.qqgame.ui.util.storage;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage.
 * 统一的存储接口
 */
public interface Storage
{
	/**
	 * IO mode.
	 */
	/**
	 * 仅写权限
	 */
    public static final int IOMODE_WRITE = (1 << 0);
    
    /**
     * 仅读权限
     */
    public static final int IOMODE_READ = (1 << 1);
    
    /**
     * 读写权限
     */
    public static final int IOMODE_READ_AND_WRITE = (1 << 2);
    
	/**
	 * Stream IO mode.
	 */
    public static final int IOMODE_STREAM = (1 << 3);
    
    /**
	 * open the storage
	 * 
	 * @param strCatalog
	 *            the catalog of storage unit
	 * @param context
	 *            Android Context
	 * @param nFlag
	 *            bit flag (Context.MODE_PRIVATE and others
	 * @param nPermissionFlag
	 *            bit flag (IOMODE_WRITE and IOMODE_READ)
	 * @return boolean
	 * @exception Exception
	 *                occurs
	 */
	boolean open(String strCatalog, Context context, int nFlag, int nPermissionFlag) throws Exception;

	/**
	 * open the storage
	 * 
	 * @param strCatalog
	 *            the catalog of storage unit
	 * @param context
	 *            Android Context
	 * @param nFlag
	 *            bit flag (Context.MODE_PRIVATE and others
	 * @param nPermissionFlag
	 *            bit flag (IOMODE_WRITE and IOMODE_READ)
	 * @param applicationContext
	 *            context for application
	 * @return boolean
	 * @exception Exception
	 *                occurs
	 */
	boolean open(String strCatalog, Context context, int nFlag, int nPermissionFlag, boolean applicationContext)
            throws Exception;

	/**
	 * close the storage
	 * 
	 * @return boolean
	 * @exception Exception
	 *                occurs
	 */
	boolean close() throws Exception;

	/**
	 * save a string value
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putString(String key, String value) throws Exception;

	/**
	 * 保存一个int值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putInt(String key, int value) throws Exception;

	/**
	 * 保存一个byte 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putByte(String key, byte value) throws Exception;

	/**
	 * 保存一个short 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putShort(String key, short value) throws Exception;

	/**
	 * 保存一个long 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putLong(String key, long value) throws Exception;

	/**
	 * 保存一个float 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putFloat(String key, float value) throws Exception;

	/**
	 * 保存一个double 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putDouble(String key, double value) throws Exception;

	/**
	 * 保存一个boolean 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putBoolean(String key, boolean value) throws Exception;

	/**
	 * 保存一个char 值
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putChar(String key, char value) throws Exception;

	/**
	 * save a int array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of int values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putIntArray(String key, int[] value) throws Exception;

	/**
	 * save a byte array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of byte values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putByteArray(String key, byte[] value) throws Exception;

	/**
	 * save a short array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of short values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putShortArray(String key, short[] value) throws Exception;

	/**
	 * save a long array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of long values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putLongArray(String key, long[] value) throws Exception;

	/**
	 * save a float array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of float values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putFloatArray(String key, float[] value) throws Exception;

	/**
	 * save a double array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of double values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putDoubleArray(String key, double[] value) throws Exception;

	/**
	 * save a boolean array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of boolean values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putBooleanArray(String key, boolean[] value) throws Exception;

	/**
	 * save a char array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of char values
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putCharArray(String key, char[] value) throws Exception;

	/**
	 * save a String array
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            array of strings
	 * 
	 * @exception Exception
	 *                occurs
	 */
	void putStringArray(String key, String[] value) throws Exception;

	/**
	 * get a string value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return string
	 * @exception Exception
	 *                occurs
	 */
	String getString(String key, String defaultValue) throws Exception;

	/**
	 * get a int value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return int
	 * @exception Exception
	 *                occurs
	 */
	int getInt(String key, int defaultValue) throws Exception;

	/**
	 * get a byte value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return byte
	 * @exception Exception
	 *                occurs
	 */
	byte getByte(String key, byte defaultValue) throws Exception;

	/**
	 * get a short value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return short
	 * @exception Exception
	 *                occurs
	 */
	short getShort(String key, short defaultValue) throws Exception;

	/**
	 * get a long value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return long
	 * @exception Exception
	 *                occurs
	 */
	long getLong(String key, long defaultValue) throws Exception;

	/**
	 * get float value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return float
	 * @exception Exception
	 *                occurs
	 */
	float getFloat(String key, float defaultValue) throws Exception;

	/**
	 * get double value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return double
	 * @exception Exception
	 *                occurs
	 */
	double getDouble(String key, double defaultValue) throws Exception;

	/**
	 * get boolean value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return boolean
	 * @exception Exception
	 *                occurs
	 */
	boolean getBoolean(String key, boolean defaultValue) throws Exception;

	/**
	 * get char value
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return char
	 * @exception Exception
	 *                occurs
	 */
	char getChar(String key, char defaultValue) throws Exception;

	/**
	 * get a int array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of int values
	 * @exception Exception
	 *                occurs
	 */
	int[] getIntArray(String key, int[] defaultValue) throws Exception;

	/**
	 * get a byte array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of byte values
	 * @exception Exception
	 *                occurs
	 */
	byte[] getByteArray(String key, byte[] defaultValue) throws Exception;

	/**
	 * get a short array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of short values
	 * @exception Exception
	 *                occurs
	 */
	short[] getShortArray(String key, short[] defaultValue) throws Exception;

	/**
	 * get a long array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of long values
	 * @exception Exception
	 *                occurs
	 */
	long[] getLongArray(String key, long[] defaultValue) throws Exception;

	/**
	 * get a float array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of float values
	 * @exception Exception
	 *                occurs
	 */
	float[] getFloatArray(String key, float[] defaultValue) throws Exception;

	/**
	 * get a double array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of double values
	 * @exception Exception
	 *                occurs
	 */
	double[] getDoubleArray(String key, double[] defaultValue) throws Exception;

	/**
	 * get a boolean array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of boolean values
	 * @exception Exception
	 *                occurs
	 */
	boolean[] getBooleanArray(String key, boolean[] defaultValue) throws Exception;

	/**
	 * get a char array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of char values
	 * @exception Exception
	 *                occurs
	 */
	char[] getCharArray(String key, char[] defaultValue) throws Exception;

	/**
	 * get a String array
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            value in case of not found
	 * @return array of strings
	 * @exception Exception
	 *                occurs
	 */
	String[] getStringArray(String key, String[] defaultValue) throws Exception;

	/**
	 * get an OutputStream
	 * 
	 * @return OutputStream
	 * @exception Exception
	 *                occurs
	 */
	OutputStream getOutputStream() throws Exception;

	/**
	 * get an InputStream
	 * 
	 * @return InputStream
	 * @exception Exception
	 *                occurs
	 */
	InputStream getInputStream() throws Exception;
}
