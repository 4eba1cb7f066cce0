/*
 * Click handler for the right-align button. apply_format in the editor receives the clicked view,
 * and then right becomes the one highlighted button of the five format buttons.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

class RightAlignClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	RightAlignClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// Applies the clicked format, then highlights only rightAlignButton; a background of 0 is
		// transparent.
		activity.apply_format(v);
		activity.rightAlignButton
				.setBackgroundColor(Color.parseColor("#414a4c"));
		// All five format listeners reset the same five backgrounds, keeping a single highlighted
		// button.
		activity.leftAlignButton.setBackgroundColor(0);
		activity.centerAlignButton.setBackgroundColor(0);
		activity.boldButton.setBackgroundColor(0);
		activity.underlineButton.setBackgroundColor(0);
	}
}
