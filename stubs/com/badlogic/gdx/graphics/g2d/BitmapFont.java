// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
	public void dispose() {
	}
}
