// Stand-in for the AdMob SDK's AdView: an empty layout of the banner's height; no ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		setMinimumHeight(pAdSize.mHeight);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
