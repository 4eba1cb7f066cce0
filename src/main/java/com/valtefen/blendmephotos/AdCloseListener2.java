package com.valtefen.blendmephotos;

import com.google.android.gms.ads.a_2;

class AdCloseListener2 extends a_2 {
	final ChooseOption activity;

	AdCloseListener2(ChooseOption parent) {
		this.activity = parent;
	}

	/**
	 * When a() is called, the owning activity is finished.
	 */
	@Override
	public void a() {
		this.activity.finish();
	}
}
