// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Table extends Actor {
	private final TableLayout mTableLayout = new TableLayout();

	public TableLayout getTableLayout() {
		return mTableLayout;
	}

	/** Places the cells again within the table's current width and height. */
	public void invalidateHierarchy() {
		// Lays out at once; libGDX waits for the next layout pass.
		mTableLayout.layout(this);
	}

	@Override
	public boolean touchUp(float x, float y) {
		for (Actor actor : mTableLayout.mCells)
			if (actor.touchUp(x, y))
				return true;
		return false;
	}

	/** Stands in for the renderer: it draws nothing. */
	public static void drawDebug(Stage stage) {
	}
}
