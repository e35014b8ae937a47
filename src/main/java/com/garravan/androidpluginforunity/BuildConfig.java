package com.garravan.androidpluginforunity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
