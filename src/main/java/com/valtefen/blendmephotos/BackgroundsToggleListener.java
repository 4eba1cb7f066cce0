package com.valtefen.blendmephotos;

import android.view.View;

class BackgroundsToggleListener implements View.OnClickListener {
	final Imageselection activity;

	BackgroundsToggleListener(Imageselection parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		// Visible (0) becomes invisible (4). Any other state, including GONE, becomes visible.
		if (this.activity.imagesScroll.getVisibility() == 0)
			this.activity.imagesScroll.setVisibility(4);
		else
			this.activity.imagesScroll.setVisibility(0);
	}
}
