/*
 * Click handler on the Imageselection screen that shows or hides its imagesScroll strip each time
 * it is clicked.
 */
package com.valtefen.blendmephotos;

import android.view.View;

class BackgroundsToggleListener implements View.OnClickListener {
	final Imageselection activity;

	BackgroundsToggleListener(Imageselection parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		// Visible becomes invisible. Any other state, including GONE, becomes visible.
		if (this.activity.imagesScroll.getVisibility() == View.VISIBLE)
			this.activity.imagesScroll.setVisibility(View.INVISIBLE);
		else
			this.activity.imagesScroll.setVisibility(View.VISIBLE);
	}
}
