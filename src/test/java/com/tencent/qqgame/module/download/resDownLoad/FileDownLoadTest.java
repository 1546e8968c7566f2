/*
 * Runs a local HTTP server that serves two small files from a map and answers 404 for any other
 * path. It then queues downloads on FileDownLoad and waits for listener reports. Listener keeps
 * only items whose listener field is itself, so it ignores reports meant for other registered
 * listeners, and it records the thread each callback ran on. The tests check the saved bytes, the
 * report order and tags, that callbacks arrive off the test thread, and that a failed download
 * leaves neither the file nor its .tmp.
 */
package com.tencent.qqgame.module.download.resDownLoad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileDownLoadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	private String base;
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	@Before
	public void startServer() throws Exception {
		files.put("/face/a.png", new byte[] { 1, 2, 3 });
		files.put("/icon/b.png", new byte[] { 4, 5, 6, 7 });
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// A length of -1 tells HttpServer there is no body, so a 404 goes out empty; a 200
			// carries the exact byte count.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
			// Closing the exchange ends it even when no body stream was opened, as in the 404
			// case.
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Keeps the items it queued itself, as the callers' fileDown does, and the thread it ran on. */
	private static class Listener implements FileDownLoad.DownLoadListener {
		/**
		 * A blocking queue, so the test thread can wait for reports made on the loader's thread.
		 */
		final BlockingQueue<FileDownLoad.DownLoadItem> done = new LinkedBlockingQueue<FileDownLoad.DownLoadItem>();
		volatile Thread thread;

		public void fileDown(FileDownLoad.DownLoadItem item) {
			// Null items and items queued for another listener are dropped, since every registered
			// listener may be called for each item.
			if (item != null && item.listener == this) {
				thread = Thread.currentThread();
				done.add(item);
			}
		}
	}

	private static FileDownLoad.DownLoadItem next(Listener l) throws InterruptedException {
		// Each wait is bounded at ten seconds; a null from poll means no report came, and the test
		// fails with a message.
		FileDownLoad.DownLoadItem item = l.done.poll(10, TimeUnit.SECONDS);
		assertNotNull("no report", item);
		return item;
	}

	@Test
	public void fetchesEachQueuedFileAndReportsItOffTheCallersThread() throws Exception {
		FileDownLoad loader = new FileDownLoad();
		Listener l = new Listener();
		loader.addListener(l);
		// These subfolders do not exist yet, so reading the file back proves the loader created
		// them.
		String a = folder.getRoot() + "/userFace/10001/a.png";
		String b = folder.getRoot() + "/b.png";
		loader.addFile(base + "/face/a.png", a, "userA", l);
		loader.addFile(base + "/icon/b.png", b, "gameB", l);

		// Reports arrive in queue order, a before b.
		FileDownLoad.DownLoadItem first = next(l);
		assertEquals("userA", first.listenerObject);
		assertEquals(a, first.filesSavePath);
		assertArrayEquals(files.get("/face/a.png"), Files.readAllBytes(new File(a).toPath()));
		FileDownLoad.DownLoadItem second = next(l);
		assertEquals("gameB", second.listenerObject);
		assertArrayEquals(files.get("/icon/b.png"), Files.readAllBytes(new File(b).toPath()));
		// The callback ran on a thread other than the test's.
		assertNotSame(Thread.currentThread(), l.thread);
	}

	@Test
	public void aMissingFileIsReportedWithNoFileAtItsPath() throws Exception {
		FileDownLoad loader = new FileDownLoad();
		Listener other = new Listener();
		loader.addListener(other);
		Listener l = new Listener();
		String gone = folder.getRoot() + "/open/gone.png";
		// GameQuickStartScene and QQGameOpenMessageManager register only after queueing.
		loader.addFile(base + "/open/gone.png", gone, new String[] { "1", "gone" }, l);
		loader.addListener(l);

		FileDownLoad.DownLoadItem item = next(l);
		// The String[] tag passed to addFile comes back in the report.
		assertEquals("gone", ((String[]) item.listenerObject)[1]);
		// A 404 must leave no file at the path and no .tmp partial.
		assertFalse(new File(gone).exists());
		assertFalse(new File(gone + ".tmp").exists());
		// other received nothing, because the item named l as its listener.
		assertTrue(other.done.isEmpty());
	}
}
