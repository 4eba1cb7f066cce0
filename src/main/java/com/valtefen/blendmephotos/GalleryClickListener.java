/*
 * Forwards a click straight to the activity's openGallery, passing along the clicked view.
 */
package com.valtefen.blendmephotos;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
	final ChooseOption activity;

	GalleryClickListener(ChooseOption parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		this.activity.openGallery(v);
	}
}
