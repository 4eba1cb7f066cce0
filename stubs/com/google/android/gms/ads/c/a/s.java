// Stand-in for the ad library: the callbacks that the ad listener wrapper f implements.
package com.google.android.gms.ads.c.a;

public abstract class s {
	public abstract void a();

	public abstract void a(int errorCode);

	public abstract void b();

	public abstract void c();

	public abstract void d();
}
