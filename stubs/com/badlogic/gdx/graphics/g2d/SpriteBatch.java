// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.graphics.g2d;

/** Stands in for the renderer: it draws nothing. */
public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void dispose() {
	}
}
