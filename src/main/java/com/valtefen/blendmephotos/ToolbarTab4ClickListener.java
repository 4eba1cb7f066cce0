package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

/**
 * The shadow color list and the shadow seek bar open and close together.
 */
class ToolbarTab4ClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	ToolbarTab4ClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.colorButton.setBackgroundColor(0);
		activity.alignButton.setBackgroundColor(0);
		activity.fontButton.setBackgroundColor(0);
		activity.shadowButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.textSizeButton.setBackgroundColor(0);
		activity.opacitySeek.setBackgroundColor(0);

		activity.opacitySeek.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		// Both open only when both are INVISIBLE; otherwise both are hidden, which keeps them in
		// step.
		if (activity.shadowColorScroll.getVisibility() == View.INVISIBLE
				&& activity.shadowColorSeek.getVisibility() == View.INVISIBLE) {
			activity.shadowColorScroll.setVisibility(View.VISIBLE);
			activity.shadowColorSeek.setVisibility(View.VISIBLE);
		} else {
			activity.shadowColorScroll.setVisibility(View.INVISIBLE);
			activity.shadowColorSeek.setVisibility(View.INVISIBLE);
		}
	}
}
