/*
 * Click handler for the text-size tab of the text editor. It sets fields of the shared
 * StickerAndTextViewActivity directly, so those buttons and panels must exist before a click.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

/**
 * Highlights the text size button, and its panel is textSizeSeek.
 */
class TextSizePanelClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	TextSizePanelClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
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
		// textSizeSeek's background is cleared as the other tab listeners clear it, while its
		// visibility is handled by the toggle below.
		activity.textSizeSeek.setBackgroundColor(0);

		// The five other panels are hidden first, so the seek bar is the only one of the six that
		// can remain open.
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		// INVISIBLE opens the seek bar; any other state hides it.
		if (activity.textSizeSeek.getVisibility() == View.INVISIBLE)
			activity.textSizeSeek.setVisibility(View.VISIBLE);
		else
			activity.textSizeSeek.setVisibility(View.INVISIBLE);
	}
}
