/*
 * Each test builds the activity with Robolectric, plays through Android touch and key events, and
 * checks the game's active screen, its profiler's level and the saved profile file. Time moves
 * only when the test idles the main looper, which runs the frames that carry a round through its
 * phases. Private screen state is read by reflection. start must come first, and the play-screen
 * helpers work only while that screen is active.
 */
package com.melmeno.games.rememberme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.melmeno.games.rememberme.screen.PlayScreen;
import com.melmeno.games.rememberme.screen.ScreenControl.ScreenType;
import com.melmeno.games.rememberme.screen.model.PlayScreenModel;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game through its activity on a 480 by 800 screen, as a user would. The places come from the
 * layout files: the menu's column of 256 by 128 buttons in the middle, the menu button at the bottom edge.
 */
@RunWith(RobolectricTestRunner.class)
public class RememberMeAndroidActivityTest {
	/**
	 * Screen pixels, y down, with CENTRE_X half of 480. Four 128-high buttons make a 512-high
	 * column; centred in 800 it starts at 144, so Start's centre is 144 + 64 = 208 and each next
	 * one is 128 lower.
	 */
	private static final int CENTRE_X = 240;
	private static final int START_Y = 208;
	private static final int RESET_Y = 336;
	private static final int HOW_TO_Y = 464;
	private static final int EXIT_Y = 592;
	/**
	 * In y-up terms 800 - 736 = 64, below the 130 that hit keeps its taps at or above.
	 */
	private static final int MENU_BUTTON_Y = 736;
	/** Half a target's width: a third of the screen's width, halved. */
	private static final float HALF = 80;

	private ActivityController<RememberMeAndroidActivity> mController;
	private RememberMe mGame;

	/**
	 * The stub creates the game once its view has a size; idling 100 ms then runs about six frames
	 * before any tap.
	 */
	private void start() {
		mController = Robolectric.buildActivity(RememberMeAndroidActivity.class).setup();
		mGame = (RememberMe) mController.get().getApplicationListener();
		idle(100);
	}

	/**
	 * Runs what falls due on the main looper, including the stub's 16 ms frames: 1100 ms is about
	 * 68 of them.
	 */
	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The stub view turns these into a touchDown and a touchUp on the game at this pixel.
	 */
	private void tap(float x, float y) {
		final long now = SystemClock.uptimeMillis();
		mController.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		mController.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps a place given as sprites are placed, y up from the bottom. */
	private void tapUp(float x, float y) {
		// A sprite point at height 130 becomes screen y 670.
		tap(x, 800 - y);
	}

	private void back() {
		// Only the down reaches the game, through the stub activity's onKeyDown, and only while
		// the game catches Back.
		mController.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mController.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private ScreenType activeScreen() {
		return mGame.getScreenControl().getActiveScreenType();
	}

	private PlayScreen playScreen() {
		return (PlayScreen) mGame.getScreenControl().getActiveScreen();
	}

	private PlayScreenModel model() throws ReflectiveOperationException {
		// Read on each call from whichever play screen is active at that moment.
		final Field field = PlayScreen.class.getDeclaredField("mModel");
		field.setAccessible(true);
		return (PlayScreenModel) field.get(playScreen());
	}

	private Texture texture(String name) throws ReflectiveOperationException {
		final Object screen = mGame.getScreenControl().getActiveScreen();
		// getDeclaredField looks only at the runtime class, so the field must be declared by that
		// screen class itself, not a superclass.
		final Field field = screen.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (Texture) field.get(screen);
	}

	private File profile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile/profile.txt");
	}

	/**
	 * Starts a round from the menu. A target low enough to lie wholly under the menu button can't be tapped
	 * alone, so such a round is left with Back and started again.
	 */
	private PlayScreenModel startRound() throws ReflectiveOperationException {
		tap(CENTRE_X, START_Y);
		for (Sprite target : model().mSprites) {
			// With y at -40 the centre is at 40, and hit's tap at 130 lies 90 above it, past the
			// square's top at 120.
			if (target.getY() + HALF <= 52) {
				back();
				// Each retry leaves with Back and taps Start again, until no target sits that low.
				return startRound();
			}
		}
		return model();
	}

	/** Starts a round and waits for its tapping phase. */
	private PlayScreenModel playRound() throws ReflectiveOperationException {
		final PlayScreenModel model = startRound();
		// With three targets this waits 4400 ms: 1100 ms per target shown, then one more step into
		// the tapping phase.
		idle(1100 * (model.mSprites.size() + 1));
		assertEquals(PlayScreen.State.Play, playScreen().mState);
		return model;
	}

	/** Taps inside the target's square, above the menu button's top edge. */
	private void hit(Sprite target) {
		// The centre, but no lower than 130: a target centred at 60 is tapped at 130, 70 above,
		// still inside its 80 half-width.
		tapUp(target.getX() + HALF, Math.max(target.getY() + HALF, 130));
	}

	private void miss(Sprite target) {
		final float x = target.getX() + HALF;
		// 100 is past the half-width of 80, so this target is missed; going towards the middle
		// keeps the tap on screen, as 400 becomes 300.
		tapUp(x < CENTRE_X ? x + 100 : x - 100, 400);
	}

	@Test
	public void startShowsMenuAtLevelOne() {
		start();
		final int flags = mController.get().getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(ScreenType.Menu, activeScreen());
		assertEquals(1, mGame.getProfiler().getLevel());
	}

	@Test
	public void menuStartBeginsRoundAtSavedLevel() throws Exception {
		start();
		tap(CENTRE_X, START_Y);
		assertEquals(ScreenType.Play, activeScreen());
		assertEquals(1, playScreen().getLevel());
		assertEquals(PlayScreen.State.Present, playScreen().mState);
		assertEquals(3, model().mSprites.size());
	}

	@Test
	public void menuResetGoesBackToLevelOneAndPauseWritesIt() throws Exception {
		profile().getParentFile().mkdirs();
		Files.writeString(profile().toPath(), "3");
		start();
		assertEquals(3, mGame.getProfiler().getLevel());
		tap(CENTRE_X, RESET_Y);
		// Reset changes the level in memory only; the file keeps 3 until the pause below writes 1.
		assertEquals("3", Files.readString(profile().toPath()));
		tap(CENTRE_X, START_Y);
		assertEquals(1, playScreen().getLevel());
		assertEquals(3, model().mSprites.size());
		mController.pause();
		assertEquals("1", Files.readString(profile().toPath()));
	}

	@Test
	public void menuHowToOpensHowToScreen() {
		start();
		tap(CENTRE_X, HOW_TO_Y);
		assertEquals(ScreenType.HowTo, activeScreen());
	}

	@Test
	public void menuExitFinishesAndThePauseSavesTheLevel() throws Exception {
		start();
		tap(CENTRE_X, EXIT_Y);
		assertTrue(mController.get().isFinishing());
		mController.pause();
		assertEquals("1", Files.readString(profile().toPath()));
	}

	@Test
	public void roundShowsTargetsOneAtATimeAndScoresNoTapMeanwhile() throws Exception {
		start();
		final PlayScreenModel model = startRound();
		// After 1100 ms the first target shows alone; a tap on it now scores nothing, and 1000 ms
		// later the second takes its place.
		idle(1100);
		assertEquals(1, model.mVisibleSprites.size());
		assertSame(model.mSprites.get(0), model.mVisibleSprites.get(0));
		hit(model.mSprites.get(0));
		assertEquals(0, model.mOkCount);
		idle(1000);
		assertSame(model.mSprites.get(1), model.mVisibleSprites.get(0));
		assertEquals(PlayScreen.State.Present, playScreen().mState);
	}

	@Test
	public void roundWonWithEveryTapOnTargetRaisesLevel() throws Exception {
		start();
		final PlayScreenModel model = playRound();
		for (Sprite target : model.mSprites)
			hit(target);
		assertEquals(3, model.mOkCount);
		assertEquals(3, model.mVisibleSprites.size());
		final Sprite last = model.mSprites.get(2);
		final float xHalf = model.mXSprite.getWidth() / 2;
		// The X sprite is centred, within a pixel, on the last tap, placed as in hit.
		assertEquals(last.getX() + HALF, model.mXSprite.getX() + xHalf, 1);
		assertEquals(Math.max(last.getY() + HALF, 130), model.mXSprite.getY() + xHalf, 1);
		assertEquals(PlayScreen.State.End, playScreen().mState);
		// The level rises between 2900 and 3100 ms after the last tap, so the next round brings
		// four targets.
		idle(2900);
		assertEquals(1, playScreen().getLevel());
		idle(200);
		assertEquals(2, playScreen().getLevel());
		assertEquals(2, mGame.getProfiler().getLevel());
		assertEquals(4, model.mSprites.size());
		assertEquals(PlayScreen.State.Present, playScreen().mState);
	}

	@Test
	public void roundLostWithTwoMissesKeepsLevel() throws Exception {
		start();
		final PlayScreenModel model = playRound();
		miss(model.mSprites.get(0));
		miss(model.mSprites.get(1));
		hit(model.mSprites.get(2));
		assertEquals(1, model.mOkCount);
		assertSame(model.mFailTexture, model.mSprites.get(0).getTexture());
		assertSame(model.mFailTexture, model.mSprites.get(1).getTexture());
		idle(3100);
		assertEquals(1, playScreen().getLevel());
		assertEquals(1, mGame.getProfiler().getLevel());
		assertEquals(3, model.mSprites.size());
		assertEquals(PlayScreen.State.Present, playScreen().mState);
	}

	@Test
	public void backLeavesHowToScreenForMenu() {
		start();
		tap(CENTRE_X, HOW_TO_Y);
		back();
		assertEquals(ScreenType.Menu, activeScreen());
	}

	@Test
	public void leavingEachScreenReleasesItsTextures() throws Exception {
		start();
		final Texture menu = texture("mMenuTextures");
		tap(CENTRE_X, HOW_TO_Y);
		final Texture howTo = texture("mHowToTexture");
		final Texture howToTop = texture("mTopTextures");
		back();
		tap(CENTRE_X, START_Y);
		final Texture playTop = texture("mTopTextures");
		final PlayScreenModel model = model();
		back();
		// The stub's dispose sets the handle to 0.
		for (Texture texture : new Texture[] { menu, howTo, howToTop, playTop, model.mOkTexture,
				model.mFailTexture, model.mXTexture })
			assertEquals(0, texture.getTextureObjectHandle());
	}

	@Test
	public void menuButtonLeavesPlayScreenWhileTapping() throws Exception {
		start();
		playRound();
		tap(CENTRE_X, MENU_BUTTON_Y);
		assertEquals(ScreenType.Menu, activeScreen());
	}

	@Test
	public void levelWonInPlaySurvivesRestart() throws Exception {
		start();
		for (Sprite target : playRound().mSprites)
			hit(target);
		// Waiting 3100 ms lets the level rise to 2 before the lifecycle's pause writes it.
		idle(3100);
		mController.pause().stop().destroy();
		assertEquals("2", Files.readString(profile().toPath()));
		start();
		assertEquals(2, mGame.getProfiler().getLevel());
		tap(CENTRE_X, START_Y);
		assertEquals(2, playScreen().getLevel());
		assertEquals(4, model().mSprites.size());
	}
}
