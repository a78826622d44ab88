/*
 * Tests ChargeAndtvPay and GameActivity against the MiGuTvInterface class on the test classpath.
 * That class logs each call under its tag and answers billing with the code set by
 * setPayResultForTest. The tests read those logs to see which arguments were passed, and they
 * collect every ChargePayCallback result in two parallel lists.
 */
package com.talmevio.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.migu.tv.box.api.MiGuTvInterface;
import com.talmevio.library.charge.ChargePayCallback;
import com.talmevio.llk.andtv.R;

import org.cocos2dx.jgame.GameActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeAndtvPayTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Boolean> successes = new ArrayList<>();
	private final List<JSONObject> results = new ArrayList<>();
	private final ChargePayCallback callback = new ChargePayCallback() {
		@Override
		public void result(boolean success, JSONObject data) {
			successes.add(success);
			results.add(data);
		}
	};

	@After
	public void unpaid() {
		// The pay result is a static field, so a paid answer set in one test would otherwise carry
		// into the next.
		MiGuTvInterface.setPayResultForTest(0);
	}

	@Test
	public void gameScreenInitsBillingOnUiThreadAndBackAsksBeforeExit() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The logged thread name must equal the test thread's name, which is the main thread under
		// Robolectric. So initializeApp ran on the thread that called onCreate.
		assertEquals("initializeApp on " + Thread.currentThread().getName(),
				ShadowLog.getLogsForTag("MiGuTvInterface").get(0).msg);

		game.onBackPressed();
		// Cancel in the exit dialog leaves the game running.
		clickExitDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());

		game.onBackPressed();
		// This manager allows everything but exit. System.exit then throws instead of ending the
		// JVM, so the test can check the status passed to it.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			clickExitDialog(AlertDialog.BUTTON_POSITIVE);
			fail("confirm did not end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removes the manager so that later code can exit normally.
			System.setSecurityManager(null);
		}
		// The exit threw out of the click handler, so nothing after it ran. Finishing being set
		// means finish came before System.exit.
		assertTrue(game.isFinishing());
	}

	@Test
	public void paidChargeCallsBackSuccessAndBillsTheIdsLastThreeCharacters() throws Exception {
		// With code 2, the test expects the callback to report success.
		MiGuTvInterface.setPayResultForTest(2);
		ChargeAndtvPay.pay(context, "gold", chargeData("item001"), callback);
		// The billing answer is posted to the main looper, so the callback only arrives after
		// idling it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(true), successes);
		JSONObject paid = results.get(0);
		assertEquals("1.00", paid.getString("price"));
		assertEquals("Gold", paid.getString("goodName"));
		assertTrue(paid.has("msg"));
		// The billing index is the last three characters of chargeID, so "item001" bills as "001".
		// The order id logged is the one handed back to the game.
		assertEquals("doBilling 001 order " + paid.getString("order"),
				ShadowLog.getLogsForTag("MiGuTvInterface").get(0).msg);
	}

	@Test
	public void unpaidGivesNoCallbackAndBrokenChargeDataFails() throws Exception {
		// Code 0 posts an answer, but the game gets no callback at all.
		ChargeAndtvPay.pay(context, "gold", chargeData("item001"), callback);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(successes.isEmpty());

		// "silver" is not in chargeInfo, and "01" has fewer than three characters. Both fail
		// synchronously, with no idle needed. The first failure hands back an empty JSON object.
		ChargeAndtvPay.pay(context, "silver", chargeData("item001"), callback);
		ChargeAndtvPay.pay(context, "gold", chargeData("01"), callback);
		assertEquals(List.of(false, false), successes);
		assertEquals(0, results.get(0).length());
	}

	@Test
	public void applicationNameIsTheManifestLabel() {
		assertEquals(context.getString(R.string.app_name),
				ChargeAndtvPay.getApplicationName(context));
	}

	private static void clickExitDialog(int button) {
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the andtvpay.chargeInfo.<name> nesting that pay reads its item from.
	 */
	private static JSONObject chargeData(String chargeID) throws JSONException {
		JSONObject gold = new JSONObject().put("goodName", "Gold").put("price", "1.00")
				.put("chargeID", chargeID);
		return new JSONObject().put("andtvpay",
				new JSONObject().put("chargeInfo", new JSONObject().put("gold", gold)));
	}
}
