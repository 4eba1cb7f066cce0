/*
 * Click handler for the left-align button. The clicked view is first handed to the editor's
 * apply_format, then the highlight shared by the five format buttons moves onto left.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

class LeftAlignClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	LeftAlignClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// Applies the clicked format, then highlights only leftAlignButton; the others become
		// transparent.
		activity.apply_format(v);
		activity.rightAlignButton.setBackgroundColor(0);
		activity.leftAlignButton
				.setBackgroundColor(Color.parseColor("#414a4c"));
		// Every format listener writes all five backgrounds, so no earlier highlight survives a
		// click.
		activity.centerAlignButton.setBackgroundColor(0);
		activity.boldButton.setBackgroundColor(0);
		activity.underlineButton.setBackgroundColor(0);
	}
}
