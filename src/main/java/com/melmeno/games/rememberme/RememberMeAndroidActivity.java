/*
 * Android activity that keeps the display on while it runs and starts the RememberMe game on the
 * libGDX Android backend.
 */
package com.melmeno.games.rememberme;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class RememberMeAndroidActivity extends AndroidApplication {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initialize(new RememberMe(), false);
	}
}
