package com.valtefen.blendmephotos;

import com.google.android.gms.ads.AdListener;

// Finishes the share screen when the ad callback fires
class AdCloseListener extends AdListener {
	final ShareImage shareImage;

	AdCloseListener(ShareImage activity) {
		shareImage = activity;
	}

	@Override
	public void onAdClosed() {
		shareImage.finish();
	}
}
