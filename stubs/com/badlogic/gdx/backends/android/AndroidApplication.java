// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

import java.io.File;

/**
 * Hosts the listener in a plain view: it is created once the view has its size, and from then on renders a
 * frame every 16 ms on the main looper. Nothing is drawn.
 */
public class AndroidApplication extends Activity implements Application, Graphics, Input, Files {
	private static final long FRAME_MILLIS = 16;

	private ApplicationListener mListener;
	private View mView;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mCreated;
	private long mLastFrameTime;
	private float mDeltaTime;
	private InputProcessor mInputProcessor;
	private boolean mCatchBackKey;

	/**
	 * Frames run on the main looper, each posting the next; libGDX renders on its own GL thread
	 * instead.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			mDeltaTime = (now - mLastFrameTime) / 1000f;
			mLastFrameTime = now;
			mListener.render();
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * useGL20 is ignored here; libGDX uses it to choose the OpenGL ES version.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		mListener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.gl = new GL10();
		mView = new View(this) {
			@Override
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				if (!mCreated) {
					mCreated = true;
					mListener.create();
					startFrames();
				}
				mListener.resize(width, height);
			}

			// Touches reach the processor at once, always as pointer 0 and button 0; libGDX queues
			// them for the next frame and keeps each pointer.
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				if (mInputProcessor == null)
					return true;
				final int x = (int) event.getX();
				final int y = (int) event.getY();
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					mInputProcessor.touchDown(x, y, 0, 0);
					break;
				case MotionEvent.ACTION_MOVE:
					mInputProcessor.touchDragged(x, y, 0);
					break;
				case MotionEvent.ACTION_UP:
					mInputProcessor.touchUp(x, y, 0, 0);
					break;
				}
				return true;
			}
		};
		setContentView(mView);
	}

	public ApplicationListener getApplicationListener() {
		return mListener;
	}

	private void startFrames() {
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mFrame);
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mCatchBackKey && mInputProcessor != null) {
			mInputProcessor.keyDown(Keys.BACK);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mCreated) {
			mHandler.removeCallbacks(mFrame);
			mListener.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mCreated) {
			mListener.resume();
			startFrames();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCreated) {
			mHandler.removeCallbacks(mFrame);
			mListener.dispose();
		}
	}

	@Override
	public void exit() {
		finish();
	}

	@Override
	public int getWidth() {
		return mView.getWidth();
	}

	@Override
	public int getHeight() {
		return mView.getHeight();
	}

	@Override
	public float getDeltaTime() {
		return mDeltaTime;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		mInputProcessor = processor;
	}

	@Override
	public void setCatchBackKey(boolean catchBack) {
		mCatchBackKey = catchBack;
	}

	@Override
	public FileHandle internal(String path) {
		return new FileHandle(new File(path), getAssets());
	}

	@Override
	public FileHandle local(String path) {
		return new FileHandle(new File(getFilesDir(), path), null);
	}
}
