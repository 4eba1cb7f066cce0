package com.valtefen.blendmephotos;

import android.view.View;

class OpacityToggleListener implements View.OnClickListener {
	final Imageselection activity;

	OpacityToggleListener(Imageselection parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		// Invisible and visible swap. A bar that is GONE is left as it is.
		if (this.activity.opacitySeekBar.getVisibility() == View.INVISIBLE) {
			this.activity.opacitySeekBar.setVisibility(View.VISIBLE);
		} else if (this.activity.opacitySeekBar.getVisibility() == View.VISIBLE)
			this.activity.opacitySeekBar.setVisibility(View.INVISIBLE);
	}
}
