// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.scenes.scene2d;

/** A box in stage coordinates, y up from the bottom. */
public class Actor {
	public float x;
	public float y;
	public float width;
	public float height;

	/** Takes a touch lifted at a stage point; true when the actor used it. */
	public boolean touchUp(float x, float y) {
		return false;
	}

	protected boolean hit(float x, float y) {
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}
}
