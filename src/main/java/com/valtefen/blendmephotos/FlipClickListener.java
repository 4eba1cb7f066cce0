/*
 * Toggles the top image between the bitmap given at construction and a flipped copy of it,
 * swapping the button icon so it matches isFlipped.
 */
package com.valtefen.blendmephotos;

import android.graphics.Bitmap;
import android.view.View;

class FlipClickListener implements View.OnClickListener {
	final Imageselection activity;
	private final Bitmap originalBitmap;

	FlipClickListener(Imageselection parent, Bitmap originalBitmap) {
		this.activity = parent;
		this.originalBitmap = originalBitmap;
	}

	public void onClick(View v) {
		// Nothing happens until the top image has a drawable. Each flip starts from
		// originalBitmap, so repeated taps alternate between two images rather than compounding.
		if (this.activity.topImage.getDrawable() != null)
			if (this.activity.isFlipped) {
				this.activity.isFlipped = false;
				this.activity.topImage.setImageBitmap(this.originalBitmap);
				this.activity.flipButton.setImageResource(R.drawable.flip_1);
			} else {
				this.activity.isFlipped = true;
				this.activity.topImage.setImageBitmap(Imageselection.flipBitmap(
						this.originalBitmap, 2));
				this.activity.flipButton.setImageResource(R.drawable.flip_2);
			}
	}
}
