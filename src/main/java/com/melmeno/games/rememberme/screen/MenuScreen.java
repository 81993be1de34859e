/*
 * Main menu: show places four image buttons, cut from one texture sheet, into a table laid out
 * from a text file. Start opens the play screen at the saved level, reset puts the saved level
 * back to 1, how-to opens the help screen, and exit ends the app.
 */
package com.melmeno.games.rememberme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.TableLayout;
import com.melmeno.games.rememberme.RememberMe;
import com.melmeno.games.rememberme.screen.ScreenControl.ScreenType;

public class MenuScreen extends AbstractScreen {

	private Texture mMenuTextures;
	private Table mTable;
	private ImageButton mStartButton;
	private ImageButton mResetButton;
	private ImageButton mHowToButton;
	private ImageButton mExitButton;

	public MenuScreen(RememberMe game) {
		super(game, ScreenType.Menu);
	}

	@Override
	public void show() {
		super.show();
		mTable = new Table();
		mStage.addActor(mTable);

		final TableLayout tl = mTable.getTableLayout();

		final ImageButton start = getStartButton();
		tl.register("startButton", start);
		start.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				// newScreen must run first so that the active screen is the new PlayScreen the
				// cast expects. setLevel must come before start because start derives the number
				// of targets from the level.
				mGame.getScreenControl().newScreen(ScreenType.Play);
				int level = mGame.getProfiler().getLevel();
				PlayScreen screen = (PlayScreen) mGame.getScreenControl()
						.getActiveScreen();
				screen.setLevel(level);
				screen.start();
			}
		});

		final ImageButton reset = getResetButton();
		tl.register("resetButton", reset);
		reset.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				// Changes the level in memory only; it reaches the profile file when the game
				// pauses and storeProfile runs.
				mGame.getProfiler().setLevel(1);
			}
		});

		final ImageButton howTo = getHowToButton();
		tl.register("howToButton", howTo);
		howTo.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				mGame.getScreenControl().newScreen(ScreenType.HowTo);
			}
		});

		final ImageButton exit = getExitButton();
		tl.register("exitButton", exit);

		exit.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				Gdx.app.exit();
			}
		});

		// Parsing comes after all four buttons are registered, because the layout text refers to
		// them by these names.
		final String layout = Gdx.files.internal("data/screen/menu-screen.txt")
				.readString();
		tl.parse(layout);

		enableDebugTable(true);
	}

	@Override
	public void resize(final int width, final int height) {
		super.resize(width, height);
		// Sizing the table to the viewport and invalidating it makes the layout fit the new size.
		mTable.width = width;
		mTable.height = height;
		mTable.invalidateHierarchy();
	}

	@Override
	public void dispose() {
		super.dispose();
		// The texture sheet is created in show through the button getters, so dispose expects show
		// to have run.
		mMenuTextures.dispose();
	}

	private Texture getMenuTextures() {
		if (mMenuTextures == null)
			mMenuTextures = new Texture(
					Gdx.files.internal("data/MenuTextures.png"));
		return mMenuTextures;
	}

	/**
	 * Each button takes a 256 by 128 region of the sheet: start at 0,0, reset at 256,0, exit at
	 * 0,128 and how-to at 0,256.
	 */
	private ImageButton getStartButton() {
		if (mStartButton == null) {
			mStartButton = new ImageButton(new TextureRegion(
					getMenuTextures(), 0, 0, 256, 128));
		}
		return mStartButton;
	}

	private ImageButton getResetButton() {
		if (mResetButton == null) {
			mResetButton = new ImageButton(new TextureRegion(
					getMenuTextures(), 256, 0, 256, 128));
		}
		return mResetButton;
	}

	private ImageButton getHowToButton() {
		if (mHowToButton == null) {
			mHowToButton = new ImageButton(new TextureRegion(
					getMenuTextures(), 0, 256, 256, 128));
		}
		return mHowToButton;
	}

	private ImageButton getExitButton() {
		if (mExitButton == null) {
			mExitButton = new ImageButton(new TextureRegion(
					getMenuTextures(), 0, 128, 256, 128));
		}
		return mExitButton;
	}


}
