/*
 * Hands the click to the activity's saveImage overload that takes the clicked view.
 */
package com.valtefen.blendmephotos;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final Imageselection activity;

	SaveClickListener(Imageselection parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		this.activity.saveImage(v);
	}
}
