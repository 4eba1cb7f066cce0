/*
 * Callbacks a RotationGestureDetector makes as a rotation begins, updates and ends.
 */
package com.valtefen.blendmephotos;

public interface RotationListener {

	boolean onRotationUpdate(RotationGestureDetector detector);
	
	boolean onRotationBegin(RotationGestureDetector detector);

	void onRotationEnd(RotationGestureDetector detector);

}
