/*
 * Help screen: show builds a table from a layout file that places a menu button, then prepares a
 * full-screen help image that is drawn over the stage every frame. Both the back key and the menu
 * button return to the menu.
 */
package com.melmeno.games.rememberme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.TableLayout;
import com.melmeno.games.rememberme.RememberMe;
import com.melmeno.games.rememberme.screen.ScreenControl.ScreenType;

public class HowToScreen extends AbstractScreen {

	private Table mTable;
	private Texture mTopTextures;
	private ImageButton mMenuButton;

	private Texture mHowToTexture;
	Sprite mHowToSprite;

	public HowToScreen(final RememberMe game) {
		super(game, ScreenType.HowTo);
	}

	@Override
	public void show() {
		super.show();
		mTable = new Table();
		mStage.addActor(mTable);

		final TableLayout tl = mTable.getTableLayout();

		final ImageButton menu = getMenuButton();
		// The layout text refers to the button by this name, so it must be registered before parse
		// runs.
		tl.register("menuButton", menu);
		menu.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				mGame.getScreenControl().newScreen(ScreenType.Menu);
			}
		});

		final String layout = Gdx.files.internal(
				"data/screen/howto-screen.txt").readString();
		tl.parse(layout);

		enableDebugTable(true);

		// Takes a 512 by 850 pixel region of the help texture and stretches it to the screen size
		// read at show time; resize does not rescale it.
		TextureRegion textureRegion = new TextureRegion(getHowToTexture(), 0,
				0, 512, 850);
		mHowToSprite = new Sprite(textureRegion);
		mHowToSprite
				.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

	}

	@Override
	public void render(float delta) {
		super.render(delta);

		mSpriteBatch.begin();
		mHowToSprite.draw(mSpriteBatch);
		mSpriteBatch.end();
	}

	@Override
	public void resize(final int width, final int height) {
		super.resize(width, height);
		// Sizing the table to the whole viewport and invalidating it makes the layout recompute
		// for the new size.
		mTable.width = width;
		mTable.height = height;
		mTable.invalidateHierarchy();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Both textures are created only during show, so dispose expects show to have run.
		mHowToTexture.dispose();
		mTopTextures.dispose();
	}

	private Texture getHowToTexture() {
		if (mHowToTexture == null)
			mHowToTexture = new Texture(
					Gdx.files.internal("data/HowToTexture.png"));
		return mHowToTexture;
	}

	private Texture getTopTextures() {
		if (mTopTextures == null)
			mTopTextures = new Texture(
					Gdx.files.internal("data/MenuTextures.png"));
		return mTopTextures;
	}

	private ImageButton getMenuButton() {
		if (mMenuButton == null) {
			// Region at x 256, y 128, 256 by 128 pixels, of the shared menu texture sheet.
			mMenuButton = new ImageButton(new TextureRegion(getTopTextures(),
					256, 128, 256, 128));
		}
		return mMenuButton;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			mGame.getScreenControl().newScreen(ScreenType.Menu);
		}
		return super.keyDown(keycode);
	}

}
