/*
 * Click handler for the color tab of the text editor. It sets fields of the shared
 * StickerAndTextViewActivity directly, so the activity must have built all its buttons and panels
 * before a click arrives.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

/**
 * Highlights the color button, hides the other panels and toggles colorScroll.
 */
class ColorPanelClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	ColorPanelClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// The hex colour is the same highlight value the other tab listeners give their own
		// button; 0 is transparent.
		activity.colorButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.alignButton.setBackgroundColor(0);
		activity.fontButton.setBackgroundColor(0);
		activity.shadowButton.setBackgroundColor(0);
		activity.textSizeButton.setBackgroundColor(0);
		activity.textSizeSeek.setBackgroundColor(0);

		// The five sibling panels are hidden before the toggle, so after this click colorScroll is
		// the only one of the six that may be showing.
		activity.textSizeSeek.setVisibility(View.INVISIBLE);
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		// INVISIBLE opens the panel; VISIBLE or GONE sets it to INVISIBLE.
		if (activity.colorScroll.getVisibility() == View.INVISIBLE)
			activity.colorScroll.setVisibility(View.VISIBLE);
		else
			activity.colorScroll.setVisibility(View.INVISIBLE);
	}
}
