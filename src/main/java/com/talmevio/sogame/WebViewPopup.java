/*
 * Shows a web page in a dialog sized as a fraction of the screen, with a progress view that
 * disappears once a page finishes loading. The static show builds a fresh instance and calls
 * create, which shows the dialog first and only then sizes its window, sets the inflated layout as
 * its content, and configures and loads the web view. The dialog and web view are kept in fields
 * so that either the cancel listener or hide can detach and destroy the web view and null the
 * field, which stops a second teardown from running.
 */
package com.talmevio.sogame;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talmevio.library.utils.PhoneUtils;
import com.talmevio.llk.andtv.R;

public class WebViewPopup {

    private Context mContext;
    private AlertDialog noticeDialog;
    private WebView webview;
    private View progressBar;

    @SuppressLint("NewApi")
    private AlertDialog create(Context context, String url, float wpoint, float hpoint){
        mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View popupView = inflater.inflate(R.layout.webview_popup, null);
		noticeDialog = new AlertDialog.Builder(context).create();
		try {
			// The dialog is shown before its window is adjusted, and any exception from showing is
			// ignored so setup still continues.
			noticeDialog.show();
		} catch (Exception e) {
		}		
        WindowManager.LayoutParams attributes = noticeDialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        
        // size the dialog as a fraction of the screen
        PhoneUtils phone_info = PhoneUtils.getInfo();
        // For example, a screen width of 1080 with wpoint 0.5 gives 540, with the cast truncating
        // toward zero; a screen size string that is not numeric throws NumberFormatException here.
        int content_cx = (int) (Integer.parseInt(phone_info.getScreenWidth()) * wpoint);
        int content_cy = (int) (Integer.parseInt(phone_info.getScreenHeight()) * hpoint);        
        attributes.width = content_cx;
        attributes.height = content_cy;        
        noticeDialog.getWindow().setAttributes(attributes);
        noticeDialog.getWindow().setContentView(popupView);
        // FLAG_FULLSCREEN hides the status bar while this dialog window has focus.
        noticeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressBar = popupView.findViewById(R.id.progressBar);
        // The progress view stays visible until onPageFinished hides it, and nothing shows it
        // again for later pages.
        progressBar.setVisibility(View.VISIBLE);
		webview = popupView.findViewById(R.id.webview);
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setBuiltInZoomControls(true);
        setting.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only when there is none.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);
		setting.setSupportZoom(true);
		// keep navigation inside the popup and hide the progress bar once loaded
        webview.setWebViewClient(new WebViewClient() {
            // Returning true after loading the URL here keeps every link inside this web view
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
			@Override
			public void onScaleChanged(WebView view, float oldscale, float newscale) {
				super.onScaleChanged(view, oldscale, newscale);
				 Log.e("TAG", "onScaleChanged old="+oldscale+" new="+newscale);
			}
        });
        // The page starts at 50 percent scale, and the wide viewport and overview mode set above
        // apply on top of that.
        webview.setInitialScale(50);
		webview.loadUrl(url);
		// release the web view when the dialog is cancelled
        noticeDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
        	public void onCancel(DialogInterface dialog) {
        		// The null check lets this run harmlessly after hide has already destroyed the web
        		// view; it is detached from its parent before being destroyed.
        		if( webview != null ){
                	((ViewGroup) webview.getParent()).removeView(webview);
                	webview.destroy();
                	webview = null;        	        	
                }
        	}
        });
        // A touch outside the dialog cancels it, which fires the cancel listener above.
        noticeDialog.setCanceledOnTouchOutside(true);
        return noticeDialog;
    }

	public static void show(Context context, String url, float wpoint, float hpoint) {
		// Each call builds and shows its own popup, and no instance is kept between calls.
		new WebViewPopup().create(context, url, wpoint, hpoint);
	}

    /**
     * Dismissing does not fire the cancel listener, so the web view is torn down here directly;
     * nulling both fields makes repeated calls do nothing.
     */
    public void hide() {
		if (webview != null) {
			((ViewGroup) webview.getParent()).removeView(webview);
			webview.destroy();
			webview = null;
		}
		if (noticeDialog != null) {
			noticeDialog.dismiss();
			noticeDialog = null;
		}
    }

}
