package com.google.android.gms.ads.c.a;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.d.ic;

@ic
public final class f extends s {
    private final a_2 a;

    public f(a_2 listener) {
        this.a = listener;
    }

    @Override
    public void a() {
        this.a.a();
    }

    @Override
    public void a(int i) {
        this.a.a(i);
    }

    /**
     * Callback names don't match one-to-one: b forwards to d, c to b, d to c.
     */
    @Override
    public void b() {
        this.a.d();
    }

    @Override
    public void c() {
        this.a.b();
    }

    @Override
    public void d() {
        this.a.c();
    }
}
