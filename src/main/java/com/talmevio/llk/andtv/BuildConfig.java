package com.talmevio.llk.andtv;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
