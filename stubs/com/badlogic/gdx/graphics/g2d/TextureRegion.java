// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	private Texture mTexture;
	private final int mRegionWidth;
	private final int mRegionHeight;

	/**
	 * The x and y arguments are ignored, unlike in libGDX.
	 */
	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		mTexture = texture;
		mRegionWidth = width;
		mRegionHeight = height;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public void setTexture(Texture texture) {
		mTexture = texture;
	}

	public int getRegionWidth() {
		return mRegionWidth;
	}

	public int getRegionHeight() {
		return mRegionHeight;
	}
}
