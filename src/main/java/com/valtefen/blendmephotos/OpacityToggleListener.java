package com.valtefen.blendmephotos;

import android.view.View;

class OpacityToggleListener implements View.OnClickListener {
	final Imageselection activity;

	OpacityToggleListener(Imageselection parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		// 4 is View.INVISIBLE and 0 is View.VISIBLE. A bar that is GONE (8) is left as it is.
		if (this.activity.opacitySeekBar.getVisibility() == 4) {
			this.activity.opacitySeekBar.setVisibility(0);
		} else if (this.activity.opacitySeekBar.getVisibility() == 0)
			this.activity.opacitySeekBar.setVisibility(4);
	}
}
