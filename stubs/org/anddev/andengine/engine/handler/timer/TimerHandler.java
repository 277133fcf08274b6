// Stand-in for AndEngine's TimerHandler: calls back each time its seconds have passed, once
// unless it resets itself.
package org.anddev.andengine.engine.handler.timer;

public class TimerHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mDone;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		while (!mDone && mSecondsElapsed >= mTimerSeconds) {
			mSecondsElapsed -= mTimerSeconds;
			mDone = !mAutoReset;
			mTimerCallback.onTimePassed(this);
		}
	}
}
