package com.valtefen.blendmephotos;

import com.google.android.gms.ads.AdListener;

class LauncherAdCloseListener extends AdListener {
	final ChooseOption activity;

	LauncherAdCloseListener(ChooseOption parent) {
		this.activity = parent;
	}

	/**
	 * When the ad closes, the owning activity is finished.
	 */
	@Override
	public void onAdClosed() {
		this.activity.finish();
	}
}
