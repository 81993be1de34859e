package com.melmeno.games.rememberme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import com.melmeno.games.rememberme.screen.ScreenControl.ScreenType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Drives the game through its activity on a 480 by 800 screen, as a user would. */
@RunWith(RobolectricTestRunner.class)
public class RememberMeAndroidActivityTest {
	private ActivityController<RememberMeAndroidActivity> mController;
	private RememberMe mGame;

	private void start() {
		mController = Robolectric.buildActivity(RememberMeAndroidActivity.class).setup();
		mGame = (RememberMe) mController.get().getApplicationListener();
		idle(100);
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startShowsMenuAtLevelOne() {
		start();
		final int flags = mController.get().getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(ScreenType.Menu, mGame.getScreenControl().getActiveScreenType());
		assertEquals(1, mGame.getProfiler().getLevel());
	}
}
