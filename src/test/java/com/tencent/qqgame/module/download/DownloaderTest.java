package com.tencent.qqgame.module.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.scene.GameUser;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads in pieces that go on where they stopped (J43): TaskManager, Downloader and
 * PieceLoader fetch a file by HTTP ranges from a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	/** The Range headers the server was sent, in order. */
	private final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());

	@After
	public void stop() {
		server.stop(0);
		GameUser.newProcess();
	}

	/** A file server on 127.0.0.1 that answers a Range header with that part (206). */
	private String serve(final byte[] file) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			ranges.add(range);
			int first = 0;
			int last = file.length - 1;
			Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(range));
			if (m.matches()) {
				first = Integer.parseInt(m.group(1));
				last = m.group(2).length() == 0 ? last : Math.min(last, Integer.parseInt(m.group(2)));
			}
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(m.matches() ? 206 : 200, last + 1 - first);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(file, first, last + 1 - first);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/big.apk";
	}

	private static class Listener implements DownloadListener {
		volatile boolean stopped;
		volatile boolean ended;
		TaskModel task;

		public void onDownloadUpdate(String id) {
			// the app goes away with the second piece part loaded
			if (!stopped && (Long) task.getColumnValue(TaskModel.COLUMN_LOADED) > 300000) {
				stopped = true;
				task.toStop();
			}
		}

		public void onDownloadEnd(String id) {
			ended = true;
		}

		public void onDownloadError(String id, String msg) {
		}

		public void onDownloadMaxTaskWait(String id) {
		}

		public void onDownloadStart(String id) {
		}

		public void onDownloadPause(String id) {
		}

		public void onDownloadContinue(String id) {
		}

		public void onDownloadMaxTaskPause(String id) {
		}
	}

	@Test
	public void aFileInPiecesGoesOnAfterARestartWhereItStopped() throws Exception {
		// a mobile network through a WAP gateway: pieces of 300 KB
		NetworkInfo cmwap = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cmwap).setExtraInfo("cmwap");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(cmwap);
		GameUser.newProcess();
		SystemManager.setInstance(new QQGameSystem(Robolectric.buildActivity(Activity.class).setup().get()));
		byte[] file = new byte[700000];
		new Random(43).nextBytes(file);
		String url = serve(file);
		String save = folder.newFolder("games").getPath() + File.separator;

		Listener listener = new Listener();
		listener.task = TaskManager.getInstance().addTask("9001", "big.apk", url, save, file.length, true);
		listener.task.setListener(listener);
		listener.task.toStart();
		GameUser.waitFor("the stop", 10000, () -> listener.stopped);
		HallStart.pass(500);
		// the size first (the whole file asked), then three pieces of 233,334 bytes; the first
		// done, the second begun
		assertEquals(Arrays.asList(null, "bytes=0-233334", "bytes=233335-466669"), ranges);
		ranges.clear();

		// at the next start of the app the task waits where it stopped
		GameUser.newProcess();
		TaskModel task = TaskManager.getInstance().getTask("9001");
		assertEquals(Downloader.STATE_READY, task.getDownloadState());
		int done = (Integer) task.getColumnValue(TaskModel.COLUMN_PROCESS);
		assertTrue(done > 33 && done < 66);
		listener.task = task;
		task.setListener(listener);
		task.toRestart();
		GameUser.waitFor("the end", 10000, () -> listener.ended);

		assertArrayEquals(file, Files.readAllBytes(new File(save, "big.apk").toPath()));
		// the second piece went on from inside it, and nothing was fetched from the start again
		boolean resumed = false;
		for (String range : ranges) {
			int first = Integer.parseInt(range.substring(6, range.indexOf('-')));
			assertTrue(range, first >= 233334);
			resumed |= first > 233335 && range.endsWith("-466669");
		}
		assertTrue(ranges.toString(), resumed);
		assertEquals(null, TaskManager.getInstance().getTask("9001"));
	}
}
