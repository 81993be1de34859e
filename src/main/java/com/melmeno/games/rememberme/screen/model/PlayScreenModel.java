/*
 * Holds the play screen's shared state: textures loaded from internal data files, the X and top
 * sprites sized from the screen, and counters for the shown choice, elapsed time and OK
 * selections. The constructor does all loading and sizing, so Gdx files and graphics must be ready
 * when it runs.
 */
package com.melmeno.games.rememberme.screen.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * プレイ画面のモデルです。
 */
public class PlayScreenModel {
    // 選択肢のスプライトリストを保持します。
    public List<Sprite> mSprites = new ArrayList<>();
    // 表示されている選択肢のスプライトリストを保持します。
    public List<Sprite> mVisibleSprites = new ArrayList<>();
    public Texture mOkTexture;
    public Texture mFailTexture;
    public Texture mXTexture;
    public Sprite mXSprite;
    public Sprite mTopSprite;
    // スプライトの横幅
    public float mSpriteWidth;
    // 現在表示中のインデックス
    public int mSpriteIndex;
    // スプライトが表示されてからの経過時間
    public float mDeltaSum;
    // 選択されたOKの数
    public int mOkCount;

    public PlayScreenModel() {
        // ゲーム中で使う3枚の画像を準備。
        FileHandle handle = Gdx.files.internal("data/ok.png");
        mOkTexture = new Texture(handle);

        handle = Gdx.files.internal("data/fail.png");
        mFailTexture = new Texture(handle);

        handle = Gdx.files.internal("data/x.png");
        mXTexture = new Texture(handle);

        // The X sprite is later sized to a quarter of mSpriteWidth; a 900px-wide screen gives 300,
        // then 75.
        mXSprite = new Sprite(mXTexture);

        // The top sprite starts with the OK image.
        mTopSprite = new Sprite(mOkTexture);

        // スプライトの横幅が画面の幅/3とする。
        mSpriteWidth = Gdx.graphics.getWidth() / 3f;
        // xボタンのサイズはスプライトの横幅の1/4にする
        mXSprite.setSize(mSpriteWidth / 4, mSpriteWidth / 4);

        // 画面の高さの1/20
        float size = Gdx.graphics.getHeight() / 20f;
        // Stays square; an 800px-high screen gives 40 by 40.
        mTopSprite.setSize(size, size);

        // A new model starts at the first choice with no elapsed time and no OKs.
        mSpriteIndex = 0;
        mOkCount = 0;
        mDeltaSum = 0f;
    }
}
