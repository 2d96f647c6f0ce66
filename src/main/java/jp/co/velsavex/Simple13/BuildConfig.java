package jp.co.velsavex.Simple13;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
