// Stand-in for AndEngine's RectangleBitmapTextureAtlasSourceDecoratorShape.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source.decorator.shape;

/**
 * Empty, unlike AndEngine's shape, which draws a rectangle.
 */
public class RectangleBitmapTextureAtlasSourceDecoratorShape {
}
