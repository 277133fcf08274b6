// Stand-in for AndEngine's TextureRegion: a rectangle of an atlas.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	/**
	 * Ignores the atlas and position, which AndEngine keeps for texture coordinates.
	 */
	public TextureRegion(final BitmapTextureAtlas pAtlas, final int pX, final int pY, final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
