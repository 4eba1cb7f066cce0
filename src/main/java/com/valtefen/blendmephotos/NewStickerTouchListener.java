/*
 * Handles touches on an image sticker created by AddStickerClickListener and reaches the activity
 * through that creator. On each event it reselects the sticker, hides the text panels and the
 * other stickers' controls, opens the picker and brings the sticker forward. It then drags the
 * sticker by changing its margin offsets.
 */
package com.valtefen.blendmephotos;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class NewStickerTouchListener implements android.view.View.OnTouchListener{
	final AddStickerClickListener creator;
	
	NewStickerTouchListener(AddStickerClickListener addStickerClickListener) {
		creator = addStickerClickListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		creator.activity.modifyTextLayout.setVisibility(View.INVISIBLE);
		creator.activity.colorScroll.setVisibility(View.INVISIBLE);
		creator.activity.fontScroll.setVisibility(View.INVISIBLE);
		creator.activity.shadowColorScroll.setVisibility(View.INVISIBLE);
		creator.activity.alignmentLayout.setVisibility(View.INVISIBLE);
		creator.activity.textSizeSeek.setVisibility(View.INVISIBLE);
		creator.activity.shadowRadiusSeek.setVisibility(View.INVISIBLE);
		creator.activity.modifyTextLayout.setVisibility(View.INVISIBLE);
		if(creator.activity.stickerScroll.getVisibility() == View.INVISIBLE)
			creator.activity.stickerScroll.setVisibility(View.VISIBLE);

		creator.activity.currentSticker = (ImageSticker)v;
		RelativeLayout rootRelLayout = (RelativeLayout) creator.activity.findViewById(R.id.rootRelative1);
		// The count comes from stickerCanvas while the children are read from rootRelative1, so
		// the range of visited indices follows the canvas size; a canvas of 3 children visits only
		// index 1.
		int childCount = creator.activity.stickerCanvas.getChildCount();
		View tempView;
		for(int i=1; i< childCount -1; i++){
			tempView = rootRelLayout.getChildAt(i);
			if(tempView instanceof ImageSticker){
				((ImageSticker)rootRelLayout.getChildAt(i)).setControlItemsHidden(true);
			}else if(tempView instanceof TextSticker)
				((TextSticker)rootRelLayout.getChildAt(i)).setControlItemsHidden(true);
		}
		creator.activity.currentSticker.setControlItemsHidden(false);
		creator.activity.stickerMode = true;
		creator.activity.currentSticker.bringToFront();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:            
			// The down point is stored on the activity, so each move below is measured against the
			// most recent down written by any listener that shares these fields.
			creator.activity.touchDownX = event.getX();
			creator.activity.touchDownY = event.getY();
			creator.activity.animateScale(creator.activity.currentSticker, 1.2f, 1.0f);
			break; 
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
			// With touchDownY 40 and a move at y 52, topMargin grows by 12.
			layoutParams.topMargin += (y - creator.activity.touchDownY);
			layoutParams.leftMargin += (x - creator.activity.touchDownX);
			v.setLayoutParams(layoutParams);
			break;
		}
		return true;
	}
}
