/*
 * Double taps on a text sticker show the text-editing panel and open the activity's dialog, which
 * is reached through the touch listener's creator.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TextStickerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TextStickerTouchListener touchListener;
	
	TextStickerGestureListener(TextStickerTouchListener textStickerTouchListener) {
		touchListener = textStickerTouchListener;
	}
	
	// event when double tap occurs

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		System.out.println("onDoubleTap");
		touchListener.creator.activity.modifyTextLayout.setVisibility(View.VISIBLE);
		touchListener.creator.activity.showAlertDialog();
		// SimpleOnGestureListener returns false here, so the tap is reported as not handled.
		return super.onDoubleTap(e);
	}
}
