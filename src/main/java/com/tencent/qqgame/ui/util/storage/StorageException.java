package com.tencent.qqgame.ui.util.storage;

/**
 * Thrown by the storage classes when a value can't be read or written.
 */
public class StorageException extends Exception {
	public StorageException(String msg) {
		super(msg);
	}
}
