/*
 * Memory round: start scatters mLevel + 2 targets at random, and the Present state shows them one
 * per second. In Play, each touch is checked against the next target in order and marked as a hit
 * or a miss. After the last touch, End waits three seconds, raises the level if at most one target
 * was missed, and calls start again. A row of markers at the top counts the targets not yet shown
 * or answered.
 */
package com.melmeno.games.rememberme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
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
import com.melmeno.games.rememberme.screen.model.PlayScreenModel;

public class PlayScreen extends AbstractScreen implements InputProcessor {

	public static enum State {
		Present, Play, End
	};

	public State mState = State.Present;
	private PlayScreenModel mModel = new PlayScreenModel();

	int mLevel = 1;

	public PlayScreen(RememberMe game) {
		super(game, ScreenType.Play);
	}

	public void setLevel(int level) {
		mLevel = level;
	}

	public int getLevel() {
		return mLevel;
	}

	public void resetLevels() {
		mLevel = 1;
	}

	public void start() {
		// Resets all per-round model state so start can run again after a round ends, and moves
		// the markers off screen.
		mModel.mSprites.clear();
		mModel.mVisibleSprites.clear();
		mModel.mSpriteIndex = 0;
		mModel.mOkCount = 0;

		mModel.mXSprite.setPosition(-100, -100);
		mModel.mTopSprite.setPosition(-100, -100);
		mState = State.Present;

		// Level 1 gives 3 targets; level 4 gives 6.
		final int numberOfSprites = mLevel + 2;
		addSprites(numberOfSprites);
	}

	private Table mTable;

	private Texture mTopTextures;

	private ImageButton mMenuButton;

	@Override
	public void show() {
		super.show();
		Gdx.input.setInputProcessor(this);

		mTable = new Table();
		mStage.addActor(mTable);

		final TableLayout tl = mTable.getTableLayout();

		final ImageButton menu = getMenuButton();
		tl.register("menuButton", menu);
		menu.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				mGame.getScreenControl().newScreen(ScreenType.Menu);
			}
		});

		final String layout = Gdx.files.internal(
				"data/screen/play-screen.txt").readString();
		tl.parse(layout);

		enableDebugTable(true);

	}

	private Texture getTopTextures() {
		if (mTopTextures == null)
			mTopTextures = new Texture(
					Gdx.files.internal("data/MenuTextures.png"));
		return mTopTextures;
	}

	private ImageButton getMenuButton() {
		if (mMenuButton == null) {
			mMenuButton = new ImageButton(new TextureRegion(getTopTextures(),
					256, 128, 256, 128));
		}
		return mMenuButton;
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		if (mState == State.Present) {
			update(Gdx.graphics.getDeltaTime());
		} else if (mState == State.End) {
			mModel.mDeltaSum += Gdx.graphics.getDeltaTime();
			// okCount >= size - 1 allows one miss, so with 3 targets 2 hits raise the level, which
			// is passed to the profiler for the next save.
			if (mModel.mDeltaSum > 3.0f) {
				mModel.mDeltaSum = 0.0f;

				if (mModel.mOkCount >= mModel.mSprites.size() - 1) {
					mLevel++;
					mGame.getProfiler().setLevel(mLevel);
				}
				start();
			}
		}

		mSpriteBatch.begin();

		for (final Sprite s : mModel.mVisibleSprites) {
			s.rotate(2.0f);
			s.draw(mSpriteBatch);
		}

		mModel.mXSprite.draw(mSpriteBatch);
		final float size = mModel.mTopSprite.getWidth();
		// Markers wrap into rows that fill 80% of the width, with at most four rows. On a 480
		// pixel screen with 64 pixel markers, 6 fit in a row, so marker i = 7 lands at x = 448 %
		// 384 = 64 in the second row from the top.
		final int numberInARow = (int) ((Gdx.graphics.getWidth() * 0.8f) / size);
		final int n = Math.min(numberInARow * 4, mModel.mSprites.size()
				- mModel.mSpriteIndex);

		for (int i = 0; i < n; ++i) {
			final float x = (i * size) % (numberInARow * size);
			final float y = Gdx.graphics.getHeight() - (i / numberInARow + 1)
					* size;
			mModel.mTopSprite.setPosition(x, y);
			mModel.mTopSprite.draw(mSpriteBatch);
		}
		mSpriteBatch.end();
	}

	public void update(float deltaTime) {
		mModel.mDeltaSum += deltaTime;

		// Advances only after a full second has built up; any time past one second is dropped when
		// the sum is reset.
		if (mModel.mDeltaSum < 1.0f)
			return;

		mModel.mDeltaSum = 0.0f;

		// Clearing first leaves at most one target visible. After the last target, the next tick
		// blanks the screen, switches to Play and rewinds the index so touches are matched from
		// the first target.
		mModel.mVisibleSprites.clear();
		if (mModel.mSpriteIndex < mModel.mSprites.size()) {
			mModel.mVisibleSprites.add(mModel.mSprites.get(mModel.mSpriteIndex));
			++mModel.mSpriteIndex;
		} else {
			mState = State.Play;
			mModel.mSpriteIndex = 0;
		}
	}

	private void addSprites(int n) {
		final float width = Gdx.graphics.getWidth();
		final float height = Gdx.graphics.getHeight();

		for (int i = 0; i < n; ++i) {
			final float x = width * (float) Math.random();
			final float y = 0.9f * height * (float) Math.random();
			Sprite s = new Sprite(mModel.mOkTexture);
			s.setBounds(x - mModel.mSpriteWidth / 2, y - mModel.mSpriteWidth
					/ 2, mModel.mSpriteWidth, mModel.mSpriteWidth);

			// Putting the origin at the centre makes the rotate call in render spin each target in
			// place.
			s.setOrigin(mModel.mSpriteWidth / 2, mModel.mSpriteWidth / 2);
			mModel.mSprites.add(s);
		}
	}

	@Override
	public void resize(final int width, final int height) {
		super.resize(width, height);
		mTable.width = width;
		mTable.height = height;
		mTable.invalidateHierarchy();
	}

	@Override
	public void dispose() {
		super.dispose();
		mTopTextures.dispose();
		mModel.mOkTexture.dispose();
		mModel.mFailTexture.dispose();
		mModel.mXTexture.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			mGame.getScreenControl().newScreen(ScreenType.Menu);
		}
		return super.keyDown(keycode);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (mState == State.Play) {
			float spriteX = mModel.mSprites.get(mModel.mSpriteIndex).getX();
			float spriteY = mModel.mSprites.get(mModel.mSpriteIndex).getY();

			// Touch y counts down from the top while sprite positions count up from the bottom, so
			// y is flipped before comparing.
			final int flippedY = Gdx.graphics.getHeight() - y;

			final float spriteOrigoX = spriteX + mModel.mSpriteWidth / 2;
			final float spriteOrigoY = spriteY + mModel.mSpriteWidth / 2;

			final float maxRadius = mModel.mSpriteWidth / 2;

			Sprite spr = mModel.mSprites.get(mModel.mSpriteIndex);
			// The index advances on every touch, hit or miss, so each target gets exactly one try.
			++mModel.mSpriteIndex;

			// A hit needs the touch within half a target width of the centre on each axis, which
			// forms a square box. With width 64 and centre x 132, a touch at x 150 is 18 away and
			// passes.
			if (Math.abs(spriteOrigoX - x) < maxRadius
					&& Math.abs(spriteOrigoY - flippedY) < maxRadius) {
				spr.setTexture(mModel.mOkTexture);
				mModel.mOkCount++;
			} else {
				spr.setTexture(mModel.mFailTexture);
			}

			mModel.mVisibleSprites.add(spr);

			if (mModel.mSpriteIndex >= mModel.mSprites.size()) {
				mState = State.End;
			}

			final float xSize = mModel.mXSprite.getWidth();
			mModel.mXSprite.setPosition(x - xSize / 2, flippedY - xSize / 2);
		}
		return super.touchUp(x, y, pointer, button);
	}
}
