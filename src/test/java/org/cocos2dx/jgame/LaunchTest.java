/*
 * Starts the package's launcher activity as a real launch would and steps the main looper's clock.
 * It checks the screen sequence: splash image, then the notice after 2 s, then the game after 2 s
 * more.
 */
package org.cocos2dx.jgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talmevio.llk.andtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launchGoesFromSplashThroughNoticeAndAdSplashToTheGame() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		// The launcher class is looked up from the manifest rather than named, so the test follows
		// whatever activity launches the package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talmevio.llk.andtv");
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class
				.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(R.drawable.splash, background(splash));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(R.drawable.notice, background(splash));
		// Back pressed during the notice neither finishes the activity nor starts another.
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		// The ad splash used here ends at once, so two more seconds are enough to reach the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	private static int background(Activity activity) {
		// Compares the window background by the drawable resource it was loaded from.
		return shadowOf(activity.getWindow().getDecorView().getBackground()).getCreatedFromResId();
	}
}
