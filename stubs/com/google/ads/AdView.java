// Stand-in for the AdMob SDK's AdView: a layout of the banner's height that shows a plain grey
// placeholder once an ad is requested, until it is destroyed; no ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		setMinimumHeight(pAdSize.mHeight);
	}

	public void loadAd(final AdRequest pAdRequest) {
		setBackgroundColor(Color.LTGRAY);
	}

	public void destroy() {
		setBackground(null);
	}
}
