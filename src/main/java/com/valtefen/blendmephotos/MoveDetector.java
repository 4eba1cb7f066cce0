package com.valtefen.blendmephotos;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * One-finger drag detector. Each move reports the focus delta since the start event.
 */
public class MoveDetector extends BaseGestureDetector {
	private final MoveListener listener;

	public MoveDetector(Context context, MoveListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onPointerMove(int action, MotionEvent event) {
		// A down starts the gesture.
		if (action == MotionEvent.ACTION_DOWN) {
			reset();
			startEvent = MotionEvent.obtain(event);
			timeDelta = 0;
			setPreviousEvent(event);
			inProgress = true;
		}
	}

	@Override
	protected void onPointerAction(int action, MotionEvent event) {
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			setPreviousEvent(event);
			// A consumed update replaces the start event, so deltas do not add up twice.
			if (listener.onMove(this)) {
				startEvent.recycle();
				startEvent = MotionEvent.obtain(event);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			reset();
			break;
		}
	}

	/**
	 * The move of the pointers' focus (their mean position) from the start event to the current one.
	 */
	public PointF getDelta() {
		PointF start = focus(startEvent);
		PointF current = focus(previousEvent);
		return new PointF(current.x - start.x, current.y - start.y);
	}

	private static PointF focus(MotionEvent event) {
		float x = 0, y = 0;
		int count = event.getPointerCount();
		for (int i = 0; i < count; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		return new PointF(x / count, y / count);
	}
}
