/*
 * Click handler for the font tab of the text editor. Like the other tab listeners, it works only
 * through fields of the shared StickerAndTextViewActivity, which must already hold every button
 * and panel named here.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

/**
 * The font button ends highlighted, the other panels are hidden and fontScroll is toggled.
 */
class FontPanelClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	FontPanelClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.colorButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.alignButton.setBackgroundColor(0);
		activity.colorButton.setBackgroundColor(0);
		activity.shadowButton.setBackgroundColor(0);
		activity.textSizeButton.setBackgroundColor(0);

		// fontButton takes the same hex highlight colour the other tab listeners use for their own
		// button.
		activity.fontButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.alignButton.setBackgroundColor(View.INVISIBLE);
		activity.shadowButton.setBackgroundColor(View.INVISIBLE);
		activity.textSizeButton.setBackgroundColor(View.INVISIBLE);
		activity.textSizeSeek.setBackgroundColor(View.INVISIBLE);

		// The other five panels are set INVISIBLE before the toggle, so fontScroll is the only one
		// of the six left open, if any.
		activity.textSizeSeek.setVisibility(View.INVISIBLE);
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		// INVISIBLE opens the panel; any other state hides it.
		if (activity.fontScroll.getVisibility() == View.INVISIBLE)
			activity.fontScroll.setVisibility(View.VISIBLE);
		else
			activity.fontScroll.setVisibility(View.INVISIBLE);
	}
}
