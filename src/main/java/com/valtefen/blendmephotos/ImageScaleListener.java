/*
 * Multiplies the activity's scaleFactor by each pinch event's factor and keeps the result between
 * 0.1 and 10.
 */
package com.valtefen.blendmephotos;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final Imageselection activity;

    ImageScaleListener(Imageselection parent)
	{
      this.activity = parent;
    }

    public boolean onScale(ScaleGestureDetector detector) {
      this.activity.scaleFactor *= detector.getScaleFactor();
      // The clamp stops runaway pinches; for example, 8 × 1.5 = 12 becomes 10, and 0.2 × 0.4 =
      // 0.08 becomes 0.1.
      this.activity.scaleFactor = Math.max(0.1F, Math.min(this.activity.scaleFactor, 10.0F));
      return true;
    }
  }
