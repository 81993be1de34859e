// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

/** Delivers a lifted touch to its actors as a click; it draws nothing and takes no other input. */
public class Stage {
	private final List<Actor> mActors = new ArrayList<>();
	private float mHeight;

	public Stage(float width, float height, boolean stretch) {
		setViewport(width, height, stretch);
	}

	public void setViewport(float width, float height, boolean stretch) {
		// Width and stretch are ignored: touches are flipped, never scaled, unlike libGDX's Stage.
		mHeight = height;
	}

	public void addActor(Actor actor) {
		mActors.add(actor);
	}

	public void act(float delta) {
	}

	public void draw() {
	}

	public void dispose() {
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		// A click may change the screen and dispose this stage, so the loop ends at the first taker.
		for (Actor actor : mActors)
			if (actor.touchUp(x, mHeight - y))
				return true;
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
