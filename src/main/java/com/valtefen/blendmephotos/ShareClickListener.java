/*
 * Forwards a click to the share screen's ShareImage method, passing the clicked view along.
 */
package com.valtefen.blendmephotos;

import android.view.View;

class ShareClickListener implements android.view.View.OnClickListener {
	final ShareImage shareImage;

	ShareClickListener(ShareImage activity) {
		shareImage = activity;
	}

	@Override
	public void onClick(View v) {
		shareImage.ShareImage(v);
	}
}
