package com.tencent.qqgame.ui.util.storage;

/**
 * StorageFactory.
 * 存储类代理工厂
 */
public class StorageFactory
{
	/**
	 * new an instance of FileStorage
	 * @return Storage
	 */
	public static Storage newFileStorage()
	{
		// Each call returns a new, separate instance; nothing is cached.
		return new FileStorage();
	}
	
	/**
	 * new an instance of PreferenceStorage
	 * @return Storage
	 */
	public static Storage newPreferenceStorage()
	{
		return new PreferenceStorage();
	}
}
