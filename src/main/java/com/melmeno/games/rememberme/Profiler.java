/*
 * Keeps the player's level as one integer and saves it as text through the inner ProfileConfig.
 * readProfile parses whatever read returns, storeProfile writes mLevel back, and between those
 * calls the level lives only in mLevel.
 */
package com.melmeno.games.rememberme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Profiler {
	ProfileConfig mProfileConfig = new ProfileConfig();

	int mLevel;

	public int getLevel() {
		return mLevel;
	}

	public void setLevel(int level) {
		this.mLevel = level;
	}

	public void readProfile() {
		String profil = mProfileConfig.read();
		mLevel = Integer.parseInt(profil);
	}

	public void storeProfile() {
		String profil = String.valueOf(mLevel);
		mProfileConfig.write(profil);
	}

	public class ProfileConfig {
		private final String mInternalProfileFilePath = "data/profile/profile.txt";
		private final String mLocalProfileFilePath = "profile/profile.txt";

		public String read() {
			FileHandle fh;
			// The local copy that write creates takes priority; until it exists, the bundled
			// internal file supplies the starting level.
			if (Gdx.files.local(mLocalProfileFilePath).exists())
				fh = Gdx.files.local(mLocalProfileFilePath);
			else
				fh = Gdx.files.internal(mInternalProfileFilePath);

			return fh.readString();
		}

		public void write(final String output) {
			Gdx.files.local(mLocalProfileFilePath).writeString(output, false);

		}
	}

}
