/*
 * Shows one background image, swaps to a second image after two seconds, then after two more
 * seconds calls SdkHelper.showAdvSplash with GameActivity as the target.
 */
package org.cocos2dx.jgame;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talmevio.library.sdk.SdkHelper;
import com.talmevio.llk.andtv.R;

public class Splash extends Activity {
    private Handler mMainHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 0 swaps the image and queues message 1, so the two steps always run in this
            // order.
            switch (msg.what) {
                case 0: {
                    getWindow().setBackgroundDrawableResource(R.drawable.notice);
                    mMainHandler.sendEmptyMessageDelayed(1, 2000);
                    break;
                }
                case 1: {
                    SdkHelper.showAdvSplash(Splash.this, null, GameActivity.class);
                    break;
                }
            }
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.splash);
        mMainHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        // Clearing every queued message stops a pending step from touching the window after the
        // activity is destroyed.
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back is ignored while the splash is showing
    }
}
