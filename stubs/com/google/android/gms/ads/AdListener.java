// Stand-in for the ad library's listener (no ad service here): every callback does nothing
// unless a subclass overrides it. onAdClosed() is the ad closing.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void a(int errorCode) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}
}
