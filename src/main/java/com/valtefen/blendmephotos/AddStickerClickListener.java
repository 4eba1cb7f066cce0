/*
 * Creates an image sticker on the sticker canvas, makes it the activity's current sticker and
 * attaches a NewStickerTouchListener so it can be dragged later. Each click hides the text-editing
 * panels and flips the sticker picker between shown and hidden, then adds another sticker, so two
 * clicks leave two stickers and the picker closed.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

// Adds a new image sticker and selects it
class AddStickerClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	AddStickerClickListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onClick(View v) {
		activity.modifyTextLayout.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		activity.textSizeSeek.setVisibility(View.INVISIBLE);
		activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		if (activity.stickerScroll.getVisibility() == View.INVISIBLE)
			activity.stickerScroll.setVisibility(View.VISIBLE);
		else
			activity.stickerScroll.setVisibility(View.INVISIBLE);

		// The sticker starts with placeholder text in red at size 24 and the hey drawable as its
		// image.
		ImageSticker istr = new ImageSticker(activity.getApplicationContext());
		istr.setText("PICK STICKER");
		istr.setTextSize(24);
		istr.setTextColor(Color.RED);
		activity.stickerCanvas.addView(istr);
		Drawable drawable = activity.getResources().getDrawable(R.drawable.hey);
		istr.setImageDrawable(drawable);

		activity.currentSticker = istr;
		RelativeLayout rootRelLayout = (RelativeLayout) activity.findViewById(R.id.rootRelative1);
		// childCount is taken from stickerCanvas, but the children are read from rootRelative1;
		// with a count of 4 the loop visits indices 1 and 2 of rootRelative1.
		int childCount = activity.stickerCanvas.getChildCount();
		View tempView;
		for (int i = 1; i < childCount - 1; i++) {
			tempView = rootRelLayout.getChildAt(i);
			if (tempView instanceof ImageSticker) {
				((ImageSticker) rootRelLayout.getChildAt(i))
						.setControlItemsHidden(true);

			} else if (tempView instanceof TextSticker)
				((TextSticker) rootRelLayout.getChildAt(i))
						.setControlItemsHidden(true);

			// These two lines are inside the loop, so the new sticker's controls are shown and
			// stickerMode is set only when the count is 3 or more.
			activity.currentSticker.setControlItemsHidden(false);
			activity.stickerMode = true;
		}

		// Passing this lets the touch listener reach the activity through its creator field.
		istr.setOnTouchListener(new NewStickerTouchListener(this));
	}
}
