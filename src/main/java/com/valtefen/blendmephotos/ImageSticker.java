/*
 * Sticker view that stacks a caption above a picture; each setter passes its value straight to one
 * of those two child views.
 */
package com.valtefen.blendmephotos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * An image sticker on the stage: a label over its image, and a frame that marks it as selected.
 */
public class ImageSticker extends LinearLayout {
	private final TextView label;
	private final ImageView image;
	/**
	 * One stroke-only drawable is built once and reused as the background each time the sticker is
	 * shown as selected.
	 */
	private final GradientDrawable frame = new GradientDrawable();

	public ImageSticker(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// RelativeLayout params, so the sticker's parent is expected to be a RelativeLayout; both
		// sides wrap the caption and the image.
		setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The 2-unit stroke is scaled by screen density, e.g. 2 x 1.5 = 3 pixels at density 1.5;
		// the int cast drops any fraction.
		frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.parseColor("#414a4c"));
		label = new TextView(context);
		image = new ImageView(context);
		addView(label);
		addView(image);
		// A new sticker starts with its frame showing.
		setControlItemsHidden(false);
	}

	public void setControlItemsHidden(boolean hidden) {
		// A null background removes the frame entirely rather than hiding its stroke.
		setBackground(hidden ? null : frame);
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setTextSize(float size) {
		// TextView.setTextSize(float) takes the size in scaled pixels (sp).
		label.setTextSize(size);
	}

	public void setTextColor(int color) {
		label.setTextColor(color);
	}

	public void setImageDrawable(Drawable drawable) {
		image.setImageDrawable(drawable);
	}
}
