/*
 * Click handler for the align tab of the text editor. It writes straight into fields of the shared
 * StickerAndTextViewActivity, so every button and panel there must exist before the first click.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

/**
 * Highlights the align button, hides the other panels and toggles alignmentLayout.
 */
class AlignPanelClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	AlignPanelClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// A background colour of 0 is fully transparent, which clears any highlight left by
		// another tab.
		activity.colorButton.setBackgroundColor(0);
		activity.alignButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.fontButton.setBackgroundColor(0);
		activity.shadowButton.setBackgroundColor(0);
		activity.textSizeButton.setBackgroundColor(0);
		activity.textSizeSeek.setBackgroundColor(0);

		// Hiding the other five panels first leaves alignmentLayout as the only one of the six
		// that can be open after this click.
		activity.textSizeSeek.setVisibility(View.INVISIBLE);
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		// INVISIBLE opens the panel; any other state hides it.
		if (activity.alignmentLayout.getVisibility() == View.INVISIBLE)
			activity.alignmentLayout.setVisibility(View.VISIBLE);
		else
			activity.alignmentLayout.setVisibility(View.INVISIBLE);
	}
}
