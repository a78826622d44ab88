package org.cocos2dx.jgame;

import android.app.Activity;
import android.os.Bundle;

import com.talmevio.charge.ChargeAndtvPay;

/** The game screen; the engine's view is not part of this project. */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChargeAndtvPay.init(this, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChargeAndtvPay.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ChargeAndtvPay.onPause(this);
	}

	@Override
	public void onBackPressed() {
		ChargeAndtvPay.exitGame(this);
	}
}
