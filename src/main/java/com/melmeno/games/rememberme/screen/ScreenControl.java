/*
 * Switches screens by building a new instance of the requested type on every call and handing it
 * to the game. It also remembers the previous and current screen types.
 */
package com.melmeno.games.rememberme.screen;

import com.badlogic.gdx.Screen;
import com.melmeno.games.rememberme.RememberMe;

public class ScreenControl {

	private Screen mScreen;
	private RememberMe mGame;
	private ScreenType mLastScreenType;
	private ScreenType mActiveScreenType;

	public ScreenControl(final RememberMe game) {
		mGame = game;
		mLastScreenType = ScreenType.Menu;
		mActiveScreenType = ScreenType.Menu;
	}

	public static enum ScreenType {
		Menu, Play, HowTo
	}

	public Screen getActiveScreen() {
		return mScreen;
	}

	public ScreenType getLastScreenType() {
		return mLastScreenType;
	}

	public ScreenType getActiveScreenType() {
		return mActiveScreenType;
	}

	public void newScreen(final ScreenType screenType) {
		mLastScreenType = mActiveScreenType;
		mActiveScreenType = screenType;
		switch (screenType) {
		case Menu:
			mScreen = new MenuScreen(mGame);
			break;
		case Play:
			mScreen = new PlayScreen(mGame);
			break;
		case HowTo:
			mScreen = new HowToScreen(mGame);
			break;
		default:
			break;
		}
		// Game.setScreen hides the old screen, whose hide disposes it, and shows the new one.
		mGame.setScreen(getActiveScreen());
	}
}
