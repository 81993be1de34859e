// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int BACK = 4;
	}

	void setInputProcessor(InputProcessor processor);

	void setCatchBackKey(boolean catchBack);
}
