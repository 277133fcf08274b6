// Stand-in for AndEngine's FontManager: it keeps the fonts that are loaded; no glyphs go to a GPU.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFontsManaged = new ArrayList<Font>();

	public void clear() {
		mFontsManaged.clear();
	}

	public void loadFont(final Font pFont) {
		mFontsManaged.add(pFont);
	}
}
