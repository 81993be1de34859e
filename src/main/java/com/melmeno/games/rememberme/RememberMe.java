/*
 * Game entry point: create builds the screen switcher and loads the saved level before opening the
 * menu, pause saves the level, and resize is passed on to whichever screen ScreenControl last
 * installed.
 */
package com.melmeno.games.rememberme;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.melmeno.games.rememberme.screen.ScreenControl;

public class RememberMe extends Game {

	ScreenControl mScreenControl;
	Profiler mProfiler;

	public ScreenControl getScreenControl() {
		return mScreenControl;
	}

	public Profiler getProfiler() {
		return mProfiler;
	}

	@Override
	public void create() {
		mScreenControl = new ScreenControl(this);
		mProfiler = new Profiler();
		mProfiler.readProfile();

		mScreenControl.newScreen(ScreenControl.ScreenType.Menu);

		// Sends the back key to the screens' keyDown handlers, which return to the menu, instead
		// of leaving the app.
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void dispose() {

	}

	@Override
	public void pause() {
		mProfiler.storeProfile();

	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resize(int width, int height) {
		Screen activeScreen = mScreenControl.getActiveScreen();
		if (activeScreen != null)
			activeScreen.resize(width, height);
	}

	@Override
	public void resume() {

	}
}
