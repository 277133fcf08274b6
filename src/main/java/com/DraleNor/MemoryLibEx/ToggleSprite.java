/*
 * Keeps its own reference to the shown region so that it can be swapped after construction.
 * setTextureRegion replaces the reference and getTextureRegion returns it. Callers compare it with
 * getIcon().iconTextureRegion to tell a face-up tile from a face-down one.
 */
package com.DraleNor.MemoryLibEx;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A tile: keeps its Icon and shows either the back or the icon's face, told apart by the region
 * shown now.
 */
public class ToggleSprite extends Sprite {

	private Icon icon;
	private TextureRegion textureRegion;

	public ToggleSprite(float x, float y, float width, float height, TextureRegion region) {
		super(x, y, width, height, region);
		textureRegion = region;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	/**
	 * Overridden so that callers read back the swapped region, not the one given to the
	 * constructor.
	 */
	@Override
	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	public void setTextureRegion(TextureRegion region) {
		textureRegion = region;
	}
}
