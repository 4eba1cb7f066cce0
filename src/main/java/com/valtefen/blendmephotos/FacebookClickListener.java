/*
 * Forwards a click to the share screen's Facebook method, passing the clicked view along.
 */
package com.valtefen.blendmephotos;

import android.view.View;

class FacebookClickListener implements android.view.View.OnClickListener {
	final ShareImage shareImage;

	FacebookClickListener(ShareImage activity) {
		shareImage = activity;
	}

	@Override
	public void onClick(View v) {
		shareImage.Facebook(v);
	}
}
