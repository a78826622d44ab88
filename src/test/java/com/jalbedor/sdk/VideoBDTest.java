/*
 * Drives VideoBD under Robolectric and checks two things: the order of its listener callbacks,
 * through Recorder, and the reports it sends. The reports go to a local HTTP server bound to the
 * host, port and path of the app's report_url. Each test first idles the main looper so the posted
 * load has run, then clicks the video dialog's buttons.
 */
package com.jalbedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoBDTest {
	/**
	 * Filled on the server's handler thread and read with timed polls, so it needs a thread-safe
	 * blocking queue.
	 */
	private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
	private final List<String> events = new ArrayList<>();
	private final Recorder recorder = new Recorder();
	private HttpServer receiver;
	private Activity activity;

	/** Receives the reports at the address the app is set to. */
	@Before
	public void startReceiver() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		URI address = URI.create(app.getPackageManager().getApplicationInfo(app.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("report_url"));
		// Backlog 0 lets the system pick the default.
		receiver = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		receiver.createContext(address.getPath(), new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The raw query keeps its percent-encoding, so the tests can compare encoded text
				// exactly.
				reports.add(exchange.getRequestURI().getRawQuery());
				// Status 204 with length -1 sends no body, so the sender's getResponseCode returns
				// without waiting for one.
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			}
		});
		receiver.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopReceiver() {
		// Stopping with no delay frees the port for the next test's receiver.
		receiver.stop(0);
	}

	@Test
	public void adPlaysWhenReadyAndSendsEachReportOnceUnderOnePvid() throws Exception {
		// The space and & in lid check encoding: they must arrive as + and %26.
		new VideoBD(activity, "placement", "lid 1&x", "app1", recorder, recorder);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog video = (AlertDialog) ShadowDialog.getLatestDialog();
		// Two clicks on Open give two click events, yet the expected set below has a single
		// videoclick report.
		video.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		video.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		video.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("success", "ready", "start", "impression", "click", "click", "end",
				"closed"), events);

		Set<String> received = new HashSet<>();
		// Waits up to 10 s for each of four reports. A report that never comes adds null, and the
		// set compare fails.
		for (int i = 0; i < 4; i++) {
			received.add(reports.poll(10, TimeUnit.SECONDS));
		}
		String any = received.iterator().next();
		// pvid is the last parameter, so its value is all that follows "&pvid=". Building every
		// expected query with this one value means all four reports must share it.
		String pvid = any.substring(any.indexOf("&pvid=") + 6);
		Set<String> expected = new HashSet<>();
		for (String action : new String[] {"videorequest", "videoshow", "videoclick", "videofinished"}) {
			expected.add("action=" + action + "&adtype=ad046&lid=lid+1%26x&appid=app1&pvid=" + pvid);
		}
		assertEquals(expected, received);
		// Half a second with nothing more shows there is no fifth or repeated report.
		assertNull(reports.poll(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void failedLoadCallsOnFailAndEmptyLidSendsNoReport() throws Exception {
		// An empty placement id makes the load fail, so only "fail" is recorded and no dialog is
		// shown.
		new VideoBD(activity, "", "", "app1", recorder, recorder);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("fail"), events);
		assertNull(ShadowDialog.getLatestDialog());

		// A valid placement with an empty lid still plays and closes, but no report may reach the
		// server.
		new VideoBD(activity, "placement", "", "app1", recorder, recorder);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("closed", events.get(events.size() - 1));
		assertNull(reports.poll(500, TimeUnit.MILLISECONDS));
	}

	/**
	 * One object serves as both listeners and appends a short word per callback, so a single list
	 * shows their order across both.
	 */
	private class Recorder implements Videolistener, VideoEventListener {
		public void onSuccess() { events.add("success"); }
		public void onFail() { events.add("fail"); }
		public void onReady() { events.add("ready"); }
		public void onPlayStop() { events.add("stop"); }
		public void onPlayStart() { events.add("start"); }
		public void onPlayEnd() { events.add("end"); }
		public void onImpression() { events.add("impression"); }
		public void onError() { events.add("error"); }
		public void onClosed() { events.add("closed"); }
		public void onClick() { events.add("click"); }
	}
}
