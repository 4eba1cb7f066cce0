/*
 * Copies the bottom banner's height into the activity's bottomBannerHeight; getHeight reads 0
 * until the banner has been laid out, so this must run after layout.
 */
package com.valtefen.blendmephotos;

import android.widget.LinearLayout;

class HeightUpdater implements Runnable {
	final ChooseOption activity;
	private final LinearLayout bottomBanner;

	HeightUpdater(ChooseOption parent, LinearLayout bottomBanner) {
		this.activity = parent;
		this.bottomBanner = bottomBanner;
	}

	public void run() {
		this.activity.bottomBannerHeight = this.bottomBanner.getHeight();
	}
}
