package com.valtefen.blendmephotos;

import com.google.android.gms.ads.AdListener;

class AdCloseListener2 extends AdListener {
	final ChooseOption activity;

	AdCloseListener2(ChooseOption parent) {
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
