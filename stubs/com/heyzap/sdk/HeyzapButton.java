// Stand-in for the Heyzap SDK's check-in button.
package com.heyzap.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HeyzapButton extends Button {
	private String mCheckinMessage;

	public HeyzapButton(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
		setText("Check in");
	}

	public void setCheckinMessage(final String pMessage) {
		mCheckinMessage = pMessage;
	}

	public String getCheckinMessage() {
		return mCheckinMessage;
	}
}
