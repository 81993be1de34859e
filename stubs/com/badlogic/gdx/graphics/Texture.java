// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads the size from a PNG file's header; nothing is uploaded or drawn. */
public class Texture {
	private static int sNextHandle = 1;

	/**
	 * Counted here, not made by OpenGL; nonzero until dispose.
	 */
	private int mHandle = sNextHandle++;
	private final int mWidth;
	private final int mHeight;

	public Texture(FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			// The signature (8 bytes) and the IHDR chunk's length and type (8 bytes) come first.
			in.skipBytes(16);
			mWidth = in.readInt();
			mHeight = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Cannot load the texture", e);
		}
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	/** 0 once disposed. */
	public int getTextureObjectHandle() {
		return mHandle;
	}

	public void dispose() {
		mHandle = 0;
	}
}
