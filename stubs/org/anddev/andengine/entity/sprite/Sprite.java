// Stand-in for AndEngine's Sprite: a rectangle that shows a texture region and can be touched.
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;
	private final float mWidth;
	private final float mHeight;
	private float mScale = 1;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	/**
	 * Ignores mScale, unlike AndEngine, whose touch test follows the sprite's scale.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= getX() && pX < getX() + mWidth && pY >= getY() && pY < getY() + mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	protected void onInitDraw(final GL10 pGL) {
	}
}
