// Stands in for libGDX: only what RememberMe calls.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a layout text of registered actors: "[name]" puts an actor into the current row, "---" starts a new
 * row, and "* bottom" puts the rows at the table's bottom edge instead of its middle. Each row is centred
 * across the table's width.
 */
public class TableLayout {
	private final Map<String, Actor> mRegistered = new HashMap<>();
	private final List<List<Actor>> mRows = new ArrayList<>();
	final List<Actor> mCells = new ArrayList<>();
	private boolean mBottom;

	public void register(String name, Actor actor) {
		mRegistered.put(name, actor);
	}

	public void parse(String text) {
		List<Actor> row = new ArrayList<>();
		mRows.add(row);
		for (String line : text.split("\n")) {
			line = line.trim();
			if (line.equals("---")) {
				row = new ArrayList<>();
				mRows.add(row);
			} else if (line.equals("* bottom")) {
				mBottom = true;
			} else if (line.startsWith("[")) {
				// Text after ']', such as cell settings, is dropped here; the real layout language
				// applies it.
				final String name = line.substring(1, line.indexOf(']'));
				final Actor actor = mRegistered.get(name);
				if (actor == null)
					throw new IllegalArgumentException("No actor is registered as " + name);
				row.add(actor);
				mCells.add(actor);
			}
		}
	}

	void layout(Table table) {
		float rowsHeight = 0;
		for (List<Actor> row : mRows)
			rowsHeight += rowHeight(row);
		float top = table.y + (mBottom ? rowsHeight : (table.height + rowsHeight) / 2);
		for (List<Actor> row : mRows) {
			float rowWidth = 0;
			for (Actor actor : row)
				rowWidth += actor.width;
			top -= rowHeight(row);
			float left = table.x + (table.width - rowWidth) / 2;
			for (Actor actor : row) {
				actor.x = left;
				actor.y = top;
				left += actor.width;
			}
		}
	}

	private static float rowHeight(List<Actor> row) {
		float height = 0;
		for (Actor actor : row)
			height = Math.max(height, actor.height);
		return height;
	}
}
