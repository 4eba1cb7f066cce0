/*
 * Adapts an AdListener to the s callback type by forwarding each of its five callbacks to a
 * listener method, passing the int argument through unchanged.
 */
package com.google.android.gms.ads.c.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.d.ic;

@ic
public final class f extends s {
    private final AdListener adListener;

    /**
     * The listener must be non-null, since every callback dereferences it without a check.
     */
    public f(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void a() {
        this.adListener.onAdClosed();
    }

    @Override
    public void a(int i) {
        this.adListener.a(i);
    }

    @Override
    public void b() {
        this.adListener.d();
    }

    @Override
    public void c() {
        this.adListener.b();
    }

    @Override
    public void d() {
        this.adListener.c();
    }
}
