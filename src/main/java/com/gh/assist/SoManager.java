package com.gh.assist;

/**
 * The assistant's settings, read from its native library. When the library can't be loaded the
 * calls throw, and FloatWindow's handler takes its defaults instead.
 */
public final class SoManager {
    static {
        // Runs once, on first use of the class. If loading fails, that first call throws
        // UnsatisfiedLinkError and later uses throw NoClassDefFoundError.
        System.loadLibrary("ghassist");
    }

    public static native boolean isShowSubPanel();

    public static native String msg();

    public static native int maxSpeed();

    public static native boolean isNormalVersion();
}
