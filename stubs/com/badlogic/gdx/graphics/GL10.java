// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.graphics;

/** Stands in for the renderer: it draws nothing. */
public class GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
