// Stand-in for AndEngine's SpriteBackground: a sprite over a black background.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground extends ColorBackground {
	/**
	 * The sprite is neither kept nor drawn in this stub, unlike AndEngine, which draws it over the
	 * colour.
	 */
	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
	}
}
