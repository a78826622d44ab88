package com.talmevio.library.charge;

import org.json.JSONObject;

/** Tells the game how a charge ended. */
public interface ChargePayCallback {
	void result(boolean success, JSONObject data);
}
