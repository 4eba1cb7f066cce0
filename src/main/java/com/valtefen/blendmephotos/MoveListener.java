package com.valtefen.blendmephotos;

/**
 * Callback from MoveDetector. A true result consumes the update, so the next delta is measured
 * from this event.
 */
public abstract class MoveListener {
	public abstract boolean onMove(MoveDetector detector);
}
