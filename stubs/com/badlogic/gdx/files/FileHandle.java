// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A file among the assets when it has an AssetManager, else a file on disk. */
public class FileHandle {
	private final File mFile;
	private final AssetManager mAssets;

	public FileHandle(File file, AssetManager assets) {
		mFile = file;
		mAssets = assets;
	}

	public InputStream read() {
		try {
			return mAssets != null ? mAssets.open(mFile.getPath()) : new FileInputStream(mFile);
		} catch (IOException e) {
			// Failures come as a plain RuntimeException; libGDX throws GdxRuntimeException.
			throw new RuntimeException("Cannot read " + mFile, e);
		}
	}

	public boolean exists() {
		if (mAssets == null)
			return mFile.exists();
		try {
			read().close();
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}

	public String readString() {
		try (InputStream in = read()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + mFile, e);
		}
	}

	public void writeString(String text, boolean append) {
		mFile.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(mFile, append)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + mFile, e);
		}
	}
}
