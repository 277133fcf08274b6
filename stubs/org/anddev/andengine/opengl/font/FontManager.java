// Stand-in for AndEngine's FontManager: no glyphs go to a GPU.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
