// Stand-in for AndEngine's GLHelper.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
		// Calls glEnable every time, unlike AndEngine, which skips it when dither is already on.
		pGL.glEnable(GL10.GL_DITHER);
	}
}
