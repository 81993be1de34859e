// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
	/** x and y are the click's place within the actor. */
	void click(Actor actor, float x, float y);
}
