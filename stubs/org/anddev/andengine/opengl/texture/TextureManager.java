// Stand-in for AndEngine's TextureManager: it keeps the textures that are loaded; none goes to a
// GPU.
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final Set<BitmapTextureAtlas> mTexturesManaged = new HashSet<BitmapTextureAtlas>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		mTexturesManaged.add(pTexture);
	}

	public void unloadTextures(final BitmapTextureAtlas... pTextures) {
		mTexturesManaged.removeAll(Arrays.asList(pTextures));
	}
}
