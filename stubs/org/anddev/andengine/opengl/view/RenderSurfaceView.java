// Stand-in for AndEngine's RenderSurfaceView: a plain View, no GL; each touch on it is handed to
// the engine's scene in camera coordinates.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (mEngine == null || mEngine.getScene() == null) {
			return false;
		}
		final Camera camera = mEngine.getCamera();
		// Touches are only scaled by camera size over view size; AndEngine's camera also adds its
		// offset.
		return mEngine.getScene().onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
				pEvent.getX() * camera.getWidth() / getWidth(), pEvent.getY() * camera.getHeight() / getHeight()));
	}
}
