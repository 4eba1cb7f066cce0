package com.valtefen.blendmephotos;

import android.view.View;

/**
 * Forwards the clicked view unchanged to ShareImage.Instagram.
 */
class InstagramClickListener implements android.view.View.OnClickListener {
	final ShareImage shareImage;

	InstagramClickListener(ShareImage activity) {
		shareImage = activity;
	}

	@Override
	public void onClick(View v) {
		shareImage.Instagram(v);
	}
}
