// Stand-in for AndEngine's IBitmapTextureAtlasSource: a picture of a known size.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
