/*
 * Keeps the activity's alphaValue in step with the opacity seek bar and, on API 16 or newer,
 * applies that value to the top image straight away.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.SeekBar;

class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Imageselection activity;

	AlphaSeekListener(Imageselection parent) {
		this.activity = parent;
	}

	@SuppressLint({ "NewApi" })
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Reads the bar's own progress rather than the progress argument; on releases older than
		// Jelly Bean only this stored value changes.
		this.activity.alphaValue = this.activity.opacitySeekBar.getProgress();
		// setImageAlpha exists from API 16 and takes 0 for fully transparent up to 255 for opaque.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			this.activity.topImage.setImageAlpha(this.activity.alphaValue);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
