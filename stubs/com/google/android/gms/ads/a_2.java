// Stand-in for the ad library's listener base (no ad service here): every callback does nothing
// unless a subclass overrides it. a() is the ad closing.
package com.google.android.gms.ads;

public abstract class a_2 {
	public void a() {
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
