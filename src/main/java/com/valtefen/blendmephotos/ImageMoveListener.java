/*
 * Adds each move event's delta to the activity's offsetX and offsetY, so the offset builds up over
 * a drag; offsets (10, 10) with a delta of (5, -3) become (15, 7).
 */
package com.valtefen.blendmephotos;

import android.graphics.PointF;

class ImageMoveListener extends MoveListener {
	final Imageselection activity;

	ImageMoveListener(Imageselection parent) {
		this.activity = parent;
	}

	@Override
	public boolean onMove(MoveDetector detector) {
		PointF point = detector.getDelta();
		this.activity.offsetX += point.x;
		this.activity.offsetY += point.y;
		return true;
	}
}
