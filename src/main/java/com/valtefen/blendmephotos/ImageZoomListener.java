package com.valtefen.blendmephotos;

import android.view.ScaleGestureDetector;

public class ImageZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{

	final Imageselection activity;
    public ImageZoomListener(Imageselection parent)
    	{
    	  this.activity = parent;
        }
    
	public boolean onScale(ScaleGestureDetector detector)
	  {
		 float scaleFactor = detector.getScaleFactor();
	      // Only this event's factor is used, clamped to 0.1–0.5, so the scale never exceeds half
	      // size. For example, 1.2 becomes 0.5.
	      scaleFactor = Math.max(0.1F, Math.min(scaleFactor, 0.5F));
	      // setScale replaces the whole matrix, so any earlier translation or rotation in it is
	      // discarded.
	      this.activity.matrix.setScale(scaleFactor, scaleFactor);
	      this.activity.bottomImage.setImageMatrix(this.activity.matrix);
	      return true;
	  }
}
