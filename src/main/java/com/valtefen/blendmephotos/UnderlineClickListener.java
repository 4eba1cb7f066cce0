/*
 * Click handler for the underline button. The clicked view goes to the editor's apply_format
 * first, then underline takes the highlight shared by the five format buttons.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

class UnderlineClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	UnderlineClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// Applies the clicked format, then highlights only underlineButton; the others become
		// transparent.
		activity.apply_format(v);
		// Each of the five format listeners resets all five backgrounds, so one button ends
		// highlighted.
		activity.rightAlignButton.setBackgroundColor(0);
		activity.leftAlignButton.setBackgroundColor(0);
		activity.centerAlignButton.setBackgroundColor(0);
		activity.boldButton.setBackgroundColor(0);
		activity.underlineButton
				.setBackgroundColor(Color.parseColor("#414a4c"));
	}
}
