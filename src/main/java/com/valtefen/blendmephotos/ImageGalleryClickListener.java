/*
 * Forwards a click on the image screen directly to the activity's openGallery with the clicked
 * view.
 */
package com.valtefen.blendmephotos;

import android.view.View;

class ImageGalleryClickListener implements View.OnClickListener {
	final Imageselection activity;

	ImageGalleryClickListener(Imageselection parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		this.activity.openGallery(v);
	}
}
