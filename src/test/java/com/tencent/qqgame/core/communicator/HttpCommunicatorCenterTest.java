package com.tencent.qqgame.core.communicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.core.jbrowser.net.IProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * HTTP requests through the hall's communicator to a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCommunicatorCenterTest {
	/**
	 * A fixed body that the tests compare byte for byte with what the processor receives.
	 */
	private static final byte[] REPLY = {0x10, 0x2c, 0, 1, (byte) 0xff};

	private HttpServer server;
	private HttpCommunicatorCenter center;
	private String url;
	/**
	 * Both fields are volatile because the server's handler thread reads them after a test thread
	 * has changed them.
	 */
	private volatile int status = 200;
	private volatile String contentType = "application/octet-stream";
	/** request bodies the server received, in order */
	private final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
	/**
	 * The handler stores String.valueOf of the header, so a missing header becomes "null";
	 * LinkedBlockingQueue.add would throw on a null.
	 */
	private final BlockingQueue<String> headers = new LinkedBlockingQueue<String>();
	/** responses handed to the processor or error processor */
	private final BlockingQueue<HttpMsg> decoded = new LinkedBlockingQueue<HttpMsg>();
	private final BlockingQueue<HttpMsg> errors = new LinkedBlockingQueue<HttpMsg>();

	@Before
	public void startServerAndCenter() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The body is queued before any response is sent, so by the time a reply reaches a
			// processor the request is already in received, and received.poll needs no timeout.
			received.add(exchange.getRequestBody().readAllBytes());
			headers.add(String.valueOf(exchange.getRequestHeaders().getFirst("Q-UA")));
			exchange.getResponseHeaders().add("Content-Type", contentType);
			exchange.sendResponseHeaders(status, REPLY.length);
			exchange.getResponseBody().write(REPLY);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";

		// as QQGameSystem.startHttpCommunicatorCenter sets it up
		center = new HttpCommunicatorCenter(0, 80);
		// The expected Q-UA header joins these three arguments with a KMTT part that none of them
		// supply, so the center adds that part itself.
		center.setUserAgent("MQH2009(Java)_beta1", "40.00.00", "robolectric");
		center.start(RuntimeEnvironment.getApplication());
	}

	@After
	public void stop() {
		center.close();
		server.stop(0);
	}

	private final IProcessor processor = new IProcessor() {
		public void decode(HttpMsg request, HttpMsg response) {
			decoded.add(response);
		}

		public void handleError(HttpMsg request, HttpMsg response) {
			errors.add(response);
		}

		public boolean statusChanged(HttpMsg request, HttpMsg response, int index) {
			return true;
		}
	};

	private final IErrorProcessor errorProcessor = new IErrorProcessor() {
		public void handleError(HttpMsg request, HttpMsg response) {
			errors.add(response);
		}
	};

	/** Posts as QQGameSystem.sendHttpMsg does: the center as processor unless one is set, priority 5. */
	private HttpMsg post(IProcessor p, byte[] data) {
		// With no processor given, the center itself processes the reply, so only errorProcessor's
		// queue shows the outcome.
		HttpMsg msg = new HttpMsg(6, url, data, p == null ? center : p);
		msg.setErrorProcessor(errorProcessor);
		msg.setProcessingError(true);
		msg.setRequestMethod("POST");
		msg.setPriority(5);
		center.sendMsg(msg);
		return msg;
	}

	@Test
	public void replyComesBackToTheProcessorWithItsBytes() throws Exception {
		post(processor, new byte[] {1, 2, 3});

		HttpMsg response = decoded.poll(10, TimeUnit.SECONDS);
		assertNotNull("no reply", response);
		assertArrayEquals(REPLY, response.getData());
		assertArrayEquals(new byte[] {1, 2, 3}, received.poll());
		assertEquals("MQH2009(Java)_beta1-robolectric/40.00.00 KMTT/01.02.00", headers.poll());
	}

	@Test
	public void textReplyIsAskedForOnceMoreThenRefusedUnlessTextWasRequested() throws Exception {
		contentType = "text/html; charset=utf-8";
		post(null, new byte[] {1});

		HttpMsg error = errors.poll(10, TimeUnit.SECONDS);
		assertNotNull("no error", error);
		assertEquals("您尚无权限使用当前网络连接, 请检查网络设置后重试.", error.getErrorString());
		// Two received bodies for one post means the center asked once more after the first text
		// reply before giving up with the error string.
		assertEquals(2, received.size());

		// a WUP request asks for text/html and takes the text reply
		received.clear();
		// Setting requestContentType to text/html is what makes the center accept the text/html
		// reply on the first try, so received holds one body.
		HttpMsg wup = new HttpMsg(6, url, new byte[] {2}, processor);
		wup.requestContentType = "text/html";
		wup.setRequestMethod("POST");
		wup.setPriority(5);
		center.sendMsg(wup);
		HttpMsg response = decoded.poll(10, TimeUnit.SECONDS);
		assertNotNull("no reply", response);
		assertArrayEquals(REPLY, response.getData());
		assertEquals(1, received.size());
	}

	@Test
	public void errorStatusReachesTheErrorProcessorWithItsCode() throws Exception {
		status = 404;
		post(null, new byte[] {1});

		HttpMsg error = errors.poll(10, TimeUnit.SECONDS);
		assertNotNull("no error", error);
		// responseCode carries the HTTP status unchanged, and the error string ends with it in
		// parentheses.
		assertEquals(404, error.responseCode);
		assertEquals("连接出错了，再试一次吧！(404)", error.getErrorString());
	}
}
