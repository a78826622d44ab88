/*
 * Initialises BirdSDK with the base context in attachBaseContext, which runs before onCreate, then
 * initialises SdkHelper and loads the native library megjb.
 */
package org.cocos2dx.jgame;

import android.app.Application;
import android.content.Context;

import com.sdks.adv.BirdSDK;
import com.talmevio.library.sdk.SdkHelper;

public class App extends Application {

	public App() {
		super();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		SdkHelper.init(this);

		try {
			System.loadLibrary("megjb");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		BirdSDK.init(base);
	}
}
