/*
 * Click handler for the bold button. The editor's apply_format gets the clicked view, and this
 * handler then moves the shared highlight of the five format buttons onto bold.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

class BoldClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	BoldClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// Applies the clicked format, then highlights only boldButton; the others become
		// transparent.
		activity.apply_format(v);
		// The other four format listeners reset these same five backgrounds, so exactly one button
		// carries the highlight colour.
		activity.rightAlignButton.setBackgroundColor(0);
		activity.leftAlignButton.setBackgroundColor(0);
		activity.centerAlignButton.setBackgroundColor(0);
		activity.boldButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.underlineButton.setBackgroundColor(0);
	}
}
