// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Keeps its place, size, origin and rotation; draw stands in for the renderer and draws nothing. */
public class Sprite extends TextureRegion {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mOriginX;
	private float mOriginY;
	private float mRotation;

	public Sprite(Texture texture) {
		this(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
	}

	/**
	 * Origin stays 0, 0; libGDX's Sprite starts it at the centre.
	 */
	public Sprite(TextureRegion region) {
		super(region.getTexture(), 0, 0, region.getRegionWidth(), region.getRegionHeight());
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setSize(float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	public void setBounds(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	public void setOrigin(float originX, float originY) {
		mOriginX = originX;
		mOriginY = originY;
	}

	public void rotate(float degrees) {
		// Wraps at 360 here; libGDX just adds.
		mRotation = (mRotation + degrees) % 360;
	}

	public void draw(SpriteBatch batch) {
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}
}
