/*
 * Subtracts each reported rotation angle from the activity's rotation, so the sign is reversed: a
 * rotation of 30 with an angle of 10 becomes 20.
 */
package com.valtefen.blendmephotos;

class ImageRotateListener extends RotationListenerAdapter {
	final Imageselection activity;

	ImageRotateListener(Imageselection parent) {
		this.activity = parent;
	}

	@Override
	public boolean onRotationUpdate(RotationGestureDetector detector) {
		this.activity.rotation -= detector.getRotationAngle();
		return true;
	}
}
