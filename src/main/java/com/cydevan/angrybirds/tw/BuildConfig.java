package com.cydevan.angrybirds.tw;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.cydevan.angrybirds.tw";
    public static final String BUILD_TYPE = "distribution";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 22200600;
    public static final String VERSION_NAME = "6.0.0";
}
