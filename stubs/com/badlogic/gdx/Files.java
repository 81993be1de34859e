// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	/** A file among the app's assets. */
	FileHandle internal(String path);

	/** A file under the app's files directory. */
	FileHandle local(String path);
}
