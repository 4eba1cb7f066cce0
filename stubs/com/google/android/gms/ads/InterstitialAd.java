// Stand-in for the ad library's interstitial ad. There is no ad service, so show() reports at
// once, through the wrapped listener, that the ad closed.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.c.a.f;

public final class InterstitialAd {
	private f listener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener adListener) {
		listener = new f(adListener);
	}

	public void show() {
		if (listener != null)
			listener.a();
	}
}
