// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx;

public interface Application {
	void exit();
}
