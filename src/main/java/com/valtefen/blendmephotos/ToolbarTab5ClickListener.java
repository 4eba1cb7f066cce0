package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

/**
 * Highlights the text size button, and its panel is opacitySeek.
 */
class ToolbarTab5ClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	ToolbarTab5ClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.colorButton.setBackgroundColor(0);
		activity.alignButton.setBackgroundColor(0);
		activity.fontButton.setBackgroundColor(0);
		activity.shadowButton.setBackgroundColor(0);
		activity.textSizeButton
				.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.opacitySeek.setBackgroundColor(0);

		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		activity.shadowColorSeek.setVisibility(View.INVISIBLE);
		// INVISIBLE opens the seek bar; any other state hides it.
		if (activity.opacitySeek.getVisibility() == View.INVISIBLE)
			activity.opacitySeek.setVisibility(View.VISIBLE);
		else
			activity.opacitySeek.setVisibility(View.INVISIBLE);
	}
}
