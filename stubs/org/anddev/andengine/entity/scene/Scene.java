// Stand-in for AndEngine's Scene: children, touch areas and update handlers.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private final List<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();

	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(final ColorBackground pBackground) {
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/** Areas are not bound: a move or lift goes to the area it falls on. */
	public void setTouchAreaBindingEnabled(final boolean pEnabled) {
	}

	public void registerUpdateHandler(final TimerHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pHandler) {
		mUpdateHandlers.remove(pHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		// A copy, so that a handler may unregister itself during the update.
		for (final TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
	}

	/** Offers the touch to the areas that contain it, last registered first, until one takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		final float x = pTouchEvent.getX();
		final float y = pTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
