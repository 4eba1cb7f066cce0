/*
 * Selects and drags an existing image sticker. On any touch event it hides the text panels, opens
 * the sticker picker, hides the other stickers' controls, shows this one's and brings it to the
 * front. A down event records the touch point and plays a scale animation, and each move shifts
 * the view's margins by the distance from that point.
 */
package com.valtefen.blendmephotos;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ImageStickerTouchListener implements android.view.View.OnTouchListener {

	final StickerAndTextViewActivity activity;

	ImageStickerTouchListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.modifyTextLayout.setVisibility(View.INVISIBLE);
		activity.colorScroll.setVisibility(View.INVISIBLE);
		activity.fontScroll.setVisibility(View.INVISIBLE);
		activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		activity.alignmentLayout.setVisibility(View.INVISIBLE);
		activity.textSizeSeek.setVisibility(View.INVISIBLE);
		activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		activity.modifyTextLayout.setVisibility(View.INVISIBLE);
		// The picker is only ever opened here, never closed.
		if (activity.stickerScroll.getVisibility() == View.INVISIBLE)
			activity.stickerScroll.setVisibility(View.VISIBLE);

		// The cast requires this listener to be attached to ImageSticker views only.
		activity.currentSticker = (ImageSticker) v;
		RelativeLayout rootRelLayout = (RelativeLayout) activity.findViewById(R.id.rootRelative1);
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
		}
		activity.currentSticker.setControlItemsHidden(false);
		activity.stickerMode = true;
		activity.currentSticker.bringToFront();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Uses the same drag arithmetic as the text stickers. touchDownX/Y are shared with
			// them through the activity.
			activity.touchDownX = event.getX();
			activity.touchDownY = event.getY();
			activity.animateScale(activity.currentSticker, 1.2f, 1.0f);
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			// Compound assignment truncates the sum to int: a topMargin of 100 with a delta of
			// 15.7 becomes 115.
			layoutParams.topMargin += (y - activity.touchDownY);
			layoutParams.leftMargin += (x - activity.touchDownX);
			v.setLayoutParams(layoutParams);
			break;
		}
		// Returning true consumes every event, so the view keeps receiving the move events of the
		// drag.
		return true;
	}
}
