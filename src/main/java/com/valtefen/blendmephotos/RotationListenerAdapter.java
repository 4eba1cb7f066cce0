/*
 * Default listener: begin returns true, update returns false so the detector keeps its start
 * event, and end does nothing.
 */
package com.valtefen.blendmephotos;

public class RotationListenerAdapter implements RotationListener {

	@Override
	public boolean onRotationUpdate(RotationGestureDetector detector) {
		return false;
	}
	
	@Override
	public boolean onRotationBegin(RotationGestureDetector detector) {
		return true;
	}

	@Override
	public void onRotationEnd(RotationGestureDetector detector) {}

}
