/*
 * One storage object writes and closes the store, then a second object opens the same name and
 * reads every key back.
 */
package com.tencent.qqgame.ui.util.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hall's key-value file store, written and read back as the hall's stores do. */
@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {

	@Test
	public void arraysLongerThanAShortHoldReadBackWhole() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// 40000 is above 32767, so a length kept in a short would wrap; the last byte is set so a
		// cut-short array fails.
		byte[] bytes = new byte[40000];
		bytes[39999] = 7;
		Storage out = StorageFactory.newFileStorage();
		out.open("store", context, 0, 1);
		out.putByteArray("bytes", bytes);
		out.putShortArray("none", null);
		out.putInt("after", 5);
		out.close();

		Storage in = StorageFactory.newFileStorage();
		in.open("store", context, 0, 2);
		assertEquals(40000, in.getByteArray("bytes", null).length);
		assertEquals(7, in.getByteArray("bytes", null)[39999]);
		// A null array reads back as null, not as the default passed in.
		assertNull(in.getShortArray("none", new short[1]));
		// An int written after both arrays checks that reading stays in step past them.
		assertEquals(5, in.getInt("after", 0));
		in.close();
	}
}
