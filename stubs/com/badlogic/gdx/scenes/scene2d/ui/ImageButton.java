// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ImageButton extends Actor {
	private ClickListener mClickListener;

	public ImageButton(TextureRegion region) {
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setClickListener(ClickListener listener) {
		mClickListener = listener;
	}

	/**
	 * A lift alone clicks here; libGDX also needs the press.
	 */
	@Override
	public boolean touchUp(float x, float y) {
		if (mClickListener == null || !hit(x, y))
			return false;
		mClickListener.click(this, x - this.x, y - this.y);
		return true;
	}
}
