package com.talmevio.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen facts of the context that SdkHelper.init hands in. */
public class PhoneUtils {
	private static PhoneUtils info;
	private final Context context;

	private PhoneUtils(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		info = new PhoneUtils(context);
	}

	public static PhoneUtils getInfo() {
		return info;
	}

	/** Screen width in pixels, as a decimal string. */
	public String getScreenWidth() {
		return String.valueOf(getMetrics().widthPixels);
	}

	/** Screen height in pixels, as a decimal string. */
	public String getScreenHeight() {
		return String.valueOf(getMetrics().heightPixels);
	}

	private DisplayMetrics getMetrics() {
		return context.getResources().getDisplayMetrics();
	}
}
