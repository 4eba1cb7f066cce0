/*
 * Creates a text sticker with default text, black colour, a white shadow of radius 0 and size 24,
 * and adds it to the sticker canvas as the current text. It hides the other stickers' controls,
 * shows its own and gives it a TextStickerTouchListener.
 */
package com.valtefen.blendmephotos;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

// Adds a new text sticker and selects it
class TextStickerCreator implements View.OnClickListener {

	final StickerAndTextViewActivity activity;

	TextStickerCreator(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.modifyTextLayout.setVisibility(View.VISIBLE);
		activity.stickerScroll.setVisibility(View.INVISIBLE);

		activity.spareText = new TextSticker(activity.getApplicationContext());
		activity.spareText.setText("click Edit symbol to edit");
		activity.spareText.setTextColor(Color.BLACK);
		activity.spareText.setShadow(Color.WHITE, 0);
		activity.spareText.setTextSize(24);

		// Copying the new sticker's shadow values to the activity keeps the radius seek bar in
		// step; here the radius is 0, so the bar moves to 0.
		activity.shadowColor = activity.spareText.getShadowColor();
		activity.shadowRadiusValue = activity.spareText.getShadowWidth();
		activity.shadowRadiusSeek.setProgress(activity.shadowRadiusValue);
		activity.stickerCanvas.addView(activity.spareText);

		activity.currentText = activity.spareText;

		RelativeLayout rootRelLayout = (RelativeLayout) activity
				.findViewById(R.id.rootRelative1);
		int childCount = rootRelLayout.getChildCount();
		View tempView;

		// The loop visits children 1 through childCount-2 of rootRelative1; with 5 children that is
		// 1, 2 and 3, so the first and last child are left alone.
		for (int i = 1; i < childCount - 1; i++) {
			tempView = rootRelLayout.getChildAt(i);
			if (tempView instanceof TextSticker)
				((TextSticker) rootRelLayout.getChildAt(i))
						.setControlItemsHidden(true);
			else if (tempView instanceof ImageSticker)
				((ImageSticker) rootRelLayout.getChildAt(i))
						.setControlItemsHidden(true);
		}

		// This runs after the loop, so the new sticker's controls end up visible even if the loop
		// hid them.
		activity.currentText.setControlItemsHidden(false);
		activity.textMode = true;

		activity.spareText.setOnTouchListener(new TextStickerTouchListener(this));
	}
}
