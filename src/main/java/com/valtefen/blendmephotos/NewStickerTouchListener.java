package com.valtefen.blendmephotos;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drags a sticker made by AddStickerClickListener; the behaviour is the same as
 * ImageStickerTouchListener.
 */
class NewStickerTouchListener implements android.view.View.OnTouchListener{
	final AddStickerClickListener creator;
	
	NewStickerTouchListener(AddStickerClickListener addStickerClickListener) {
		creator = addStickerClickListener;
	}

	@Override
	public boolean onTouch(View v1, MotionEvent event2) {
		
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

		creator.activity.currentSticker = (ImageSticker)v1;
		RelativeLayout rootRelLayout = (RelativeLayout) creator.activity.findViewById(R.id.rootRelative1);
		// The bound comes from stickerCanvas while children come from rootRelative1. Indices past
		// the end return null and are skipped by both type tests.
		int childCount = creator.activity.stickerCanvas.getChildCount();
		View tempView;
		for(int i=1; i< childCount -1; i++){
			tempView = rootRelLayout.getChildAt(i);
			if(tempView instanceof ImageSticker){
				((ImageSticker)rootRelLayout.getChildAt(i)).setControlItemsHidden1(true);
			}else if(tempView instanceof TextSticker)
				((TextSticker)rootRelLayout.getChildAt(i)).setControlItemsHidden(true);
		}
		creator.activity.currentSticker.setControlItemsHidden1(false);
		creator.activity.stickerMode = true;
		// Moves the sticker to the end of its parent's children, which shifts the indices walked
		// above on the next touch.
		creator.activity.currentSticker.bringToFront();
		switch (event2.getAction()) {
		case MotionEvent.ACTION_DOWN:            
			creator.activity.touchDownX = event2.getX();
			creator.activity.touchDownY = event2.getY();
			creator.activity.animateScale(creator.activity.currentSticker, 1.2f, 1.0f);
			break; 
		case MotionEvent.ACTION_MOVE:
			float x2 = event2.getX();
			float y2 = event2.getY();
			final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) v1.getLayoutParams();
			// The int margins drop the fractional part of each offset.
			layoutParams2.topMargin += (y2 - creator.activity.touchDownY);
			layoutParams2.leftMargin += (x2 - creator.activity.touchDownX);
			v1.setLayoutParams(layoutParams2);
			break;
		}
		return true;
	}
}
