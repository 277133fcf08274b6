// Stand-in for AndEngine's LinearGradientFillBitmapTextureAtlasSourceDecorator: a gradient over
// the decorated source, of the same size.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source.decorator;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.RectangleBitmapTextureAtlasSourceDecoratorShape;

public class LinearGradientFillBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	public enum LinearGradientDirection { TOP_TO_BOTTOM }

	private final IBitmapTextureAtlasSource mSource;

	/**
	 * Shape, colors and direction are ignored; only the size of pSource is kept, while AndEngine
	 * paints the gradient.
	 */
	public LinearGradientFillBitmapTextureAtlasSourceDecorator(final IBitmapTextureAtlasSource pSource,
			final RectangleBitmapTextureAtlasSourceDecoratorShape pShape, final int pFromColor, final int pToColor,
			final LinearGradientDirection pDirection) {
		mSource = pSource;
	}

	public int getWidth() {
		return mSource.getWidth();
	}

	public int getHeight() {
		return mSource.getHeight();
	}
}
