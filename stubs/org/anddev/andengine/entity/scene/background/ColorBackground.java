// Stand-in for AndEngine's ColorBackground.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	/**
	 * The colour is ignored in this stub; AndEngine's ColorBackground keeps it and clears the
	 * screen with it.
	 */
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
