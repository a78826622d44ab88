/*
 * Opens a URL through WebViewPopup.show and checks the dialog it makes. The window is sized as
 * fractions of the screen, the spinner hides when the page finishes, and cancelling detaches and
 * destroys the WebView.
 */
package com.talmevio.sogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.talmevio.llk.andtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewPopupTest {

	@Test
	public void showsTheUrlInASizedDialogAndCancelReleasesTheWebView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WebViewPopup.show(activity, "http://localhost/notice.html", 0.75f, 0.33f);

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
		// The size is the screen size times the fraction, cut down to an int, so a 320-pixel width
		// gives 240.
		assertEquals((int) (screen.widthPixels * 0.75f), size.width);
		assertEquals((int) (screen.heightPixels * 0.33f), size.height);

		WebView webview = dialog.findViewById(R.id.webview);
		View progressBar = dialog.findViewById(R.id.progressBar);
		assertEquals("http://localhost/notice.html", shadowOf(webview).getLastLoadedUrl());
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		// Robolectric's WebView loads nothing, so the test calls the client's page-finished hook
		// itself.
		shadowOf(webview).getWebViewClient().onPageFinished(webview, "http://localhost/notice.html");
		assertEquals(View.GONE, progressBar.getVisibility());

		assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
		dialog.cancel();
		// Idling runs any cancel work that was posted, before the WebView is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(webview.getParent());
		assertTrue(shadowOf(webview).wasDestroyCalled());
	}
}
