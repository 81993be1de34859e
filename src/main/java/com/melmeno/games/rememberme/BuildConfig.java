package com.melmeno.games.rememberme;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
