/*
 * Opens or closes the shadow panel. It highlights the shadow tab, clears the other tabs'
 * backgrounds, hides the other text panels and toggles the shadow colour strip and radius seek bar
 * together.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;

class ShadowPanelClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	ShadowPanelClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		// A colour of 0 is fully transparent, which removes the highlight.
		activity.colorButton.setBackgroundColor(0);
		activity.alignButton.setBackgroundColor(0);
		activity.fontButton.setBackgroundColor(0);
		activity.shadowButton.setBackgroundColor(Color.parseColor("#414a4c"));
		activity.textSizeButton.setBackgroundColor(0);
		activity.textSizeSeek.setBackgroundColor(0);

		activity.textSizeSeek.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		// Both are shown only when both were hidden; if just one was visible, a click hides the
		// pair.
		if (activity.shadowColorScroll.getVisibility() == View.INVISIBLE
				&& activity.shadowRadiusSeek.getVisibility() == View.INVISIBLE) {
			activity.shadowColorScroll.setVisibility(View.VISIBLE);
			activity.shadowRadiusSeek.setVisibility(View.VISIBLE);
		} else {
			activity.shadowColorScroll.setVisibility(View.INVISIBLE);
			activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		}
	}
}
