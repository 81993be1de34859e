// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx;

/**
 * Unlike libGDX's Game, pause, resume, resize and dispose reach no screen here.
 */
public abstract class Game implements ApplicationListener {
	private Screen mScreen;

	/** Hides the old screen, then shows the new one at the graphics size. */
	public void setScreen(Screen screen) {
		if (mScreen != null)
			mScreen.hide();
		mScreen = screen;
		mScreen.show();
		mScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void render() {
		if (mScreen != null)
			mScreen.render(Gdx.graphics.getDeltaTime());
	}
}
