package com.valtefen.blendmephotos;

import android.view.ScaleGestureDetector;

public class ImageZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{

	final Imageselection activity;
	// the zoom that the pinches so far have reached
	private float zoom = 1.0F;
    public ImageZoomListener(Imageselection parent)
    	{
    	  this.activity = parent;
        }
    
	public boolean onScale(ScaleGestureDetector detector)
	  {
		 float scaleFactor = zoom * detector.getScaleFactor();
	      // Each event's factor compounds on the zoom so far, clamped to 0.1–0.5, so the scale
	      // never exceeds half size. For example, 0.5 × 0.8 gives 0.4.
	      scaleFactor = zoom = Math.max(0.1F, Math.min(scaleFactor, 0.5F));
	      // setScale replaces the whole matrix, so any earlier translation or rotation in it is
	      // discarded.
	      this.activity.matrix.setScale(scaleFactor, scaleFactor);
	      this.activity.bottomImage.setImageMatrix(this.activity.matrix);
	      return true;
	  }
}
