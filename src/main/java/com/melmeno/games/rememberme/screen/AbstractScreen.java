/*
 * Base for every screen: it owns a Stage and a SpriteBatch, draws the stage each frame with
 * optional clearing and table debug lines, and forwards all input to the stage so its widgets get
 * events. Subclasses build their widgets in show, override input methods to catch keys before
 * calling super, and draw extra sprites after super.render. Because hide calls dispose, a screen
 * cannot be shown again once hidden, so each switch needs a fresh instance.
 */
package com.melmeno.games.rememberme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.melmeno.games.rememberme.RememberMe;
import com.melmeno.games.rememberme.screen.ScreenControl.ScreenType;

public abstract class AbstractScreen implements Screen, InputProcessor {

	protected final RememberMe mGame;
	protected final Stage mStage;
	protected SpriteBatch mSpriteBatch;

	private BitmapFont mFont;
	private boolean mEnableDebugTable;
	private boolean mClearColorBuffer;
	private ScreenType mScreenType;

	public AbstractScreen(RememberMe game, ScreenType screenType) {
		mGame = game;
		// Starts at 0 by 0; resize later gives the stage its real viewport size.
		mStage = new Stage(0, 0, true);
		mSpriteBatch = new SpriteBatch();
		mEnableDebugTable = false;
		mClearColorBuffer = true;
		mScreenType = screenType;

	}

	protected String getName() {
		return getClass().getSimpleName();
	}

	public BitmapFont getFont() {
		if (mFont == null)
			mFont = new BitmapFont();
		return mFont;
	}

	public ScreenType getScreenType() {
		return mScreenType;
	}

	public void enableDebugTable(boolean enableDebugLayout) {
		mEnableDebugTable = enableDebugLayout;
	}

	public boolean isEnableDebugTable() {
		return mEnableDebugTable;
	}

	public void clearBufferColor(boolean clearBufferColor) {
		mClearColorBuffer = clearBufferColor;
	}

	public boolean isClearBufferColor() {
		return mClearColorBuffer;
	}

	@Override
	public void show() {
		// Any subclass that calls super.show becomes the input processor, so input reaches the
		// stage through the forwarding methods below.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void resize(int width, int height) {
		mStage.setViewport(width, height, true);
	}

	@Override
	public void render(float delta) {
		// draw a black background
		mStage.act(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// When clearing is off, the stage draws over the previous frame's pixels.
		if (mClearColorBuffer)
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		mStage.draw();
		if (mEnableDebugTable)
			Table.drawDebug(mStage);
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Nulling the font lets getFont build a new one, and a second dispose skips it.
		mStage.dispose();
		mSpriteBatch.dispose();
		if (mFont != null) {
			mFont.dispose();
			mFont = null;
		}
	}

	/**
	 * Each input method returns the stage's answer, so true means a stage actor handled the event.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return mStage.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		return mStage.keyUp(keycode);
	}

	@Override
	public boolean keyTyped(char character) {
		return mStage.keyTyped(character);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return mStage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return mStage.touchUp(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return mStage.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return mStage.touchMoved(x, y);
	}

	@Override
	public boolean scrolled(int amount) {
		return mStage.scrolled(amount);
	}

}
