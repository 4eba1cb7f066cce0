/*
 * Selects and drags text stickers. Every event first goes to a gesture detector that watches for
 * double taps. Then the touched view becomes the current text, the sticker picker closes, the text
 * panel opens, the other stickers' controls are hidden and textMode is set. A down event records
 * the touch point, and each move shifts the margins by the offset from it.
 */
package com.valtefen.blendmephotos;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class TextStickerTouchListener implements android.view.View.OnTouchListener {
	private GestureDetector gestureDetector;
	final TextStickerCreator creator;
	
	TextStickerTouchListener(TextStickerCreator textStickerCreator) {
		creator = textStickerCreator;
		gestureDetector = new GestureDetector(creator.activity.getApplicationContext(),
				new TextStickerGestureListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX()
				+ ", " + event.getRawY() + ")");
		// The detector sees each event before the switch and its result is ignored, so a double
		// tap still runs the selection and drag code.
		gestureDetector.onTouchEvent(event);
		creator.activity.currentText = (TextSticker) v;
		creator.activity.stickerScroll.setVisibility(View.INVISIBLE);
		if (creator.activity.modifyTextLayout.getVisibility() == View.INVISIBLE)
			creator.activity.modifyTextLayout.setVisibility(View.VISIBLE);
		RelativeLayout rootRelLayout = (RelativeLayout) creator.activity.findViewById(R.id.rootRelative1);
		int childCount = rootRelLayout.getChildCount();
		View tempView;
		// Here the count and the children both come from rootRelative1; with 4 children, indices 1
		// and 2 are visited.
		for (int i = 1; i < childCount - 1; i++) {
			tempView = rootRelLayout.getChildAt(i);
			if (tempView instanceof TextSticker)
				((TextSticker) rootRelLayout.getChildAt(i)).setControlItemsHidden(true);
			else if (tempView instanceof ImageSticker)
				((ImageSticker) rootRelLayout.getChildAt(i)).setControlItemsHidden(true);
		}
		creator.activity.currentText.setControlItemsHidden(false);
		creator.activity.textMode = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			creator.activity.touchDownX = event.getX();
			creator.activity.touchDownY = event.getY();
			creator.activity.animateScale(creator.activity.currentText, 1.2f, 1.0f);
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();

			float y = event.getY();
			final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			layoutParams.topMargin += (y - creator.activity.touchDownY);
			layoutParams.leftMargin += (x - creator.activity.touchDownX);
			v.setLayoutParams(layoutParams);
			break;
		}
		return true;
	}
}
