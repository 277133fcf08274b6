// Stand-in for AndEngine's BitmapTextureAtlas: no GL texture is made.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
