/*
 * Base for touch detectors: onTouchEvent masks each event down to its action code and sends it to
 * onPointerAction while inProgress is set, or to onPointerMove otherwise. startEvent is never
 * assigned here, so subclasses must store it before calling setPreviousEvent, which dereferences
 * it. reset recycles both held copies and clears inProgress.
 */
package com.valtefen.blendmephotos;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
	protected final Context context;
	protected MotionEvent startEvent;
	protected MotionEvent previousEvent;
	protected float startPressure;
	protected float pressure;
	protected long timeDelta;
	protected boolean inProgress;

	public BaseGestureDetector(Context context) {
		this.context = context;
	}

	protected void reset() {
		if (this.startEvent != null) {
			this.startEvent.recycle();
			this.startEvent = null;
		}

		if (this.previousEvent != null) {
			this.previousEvent.recycle();
			this.previousEvent = null;
		}

		this.inProgress = false;
	}

	protected abstract void onPointerAction(int action,
			MotionEvent event);

	public boolean onTouchEvent(MotionEvent event) {
		// Masking with ACTION_MASK drops the pointer-index bits and leaves only the action code.
		int action = event.getAction() & MotionEvent.ACTION_MASK;

		if (this.inProgress)
			onPointerAction(action, event);
		else {
			this.onPointerMove(action, event);
		}
		return true;
	}

	
	//abstract methods
	protected abstract void onPointerMove(int action,
			MotionEvent event);

	protected void setPreviousEvent(MotionEvent event) {
		MotionEvent firstEvent = this.startEvent;
		// The old copy is recycled before obtain takes a new one, so only one copy is held and the
		// caller's event can be reused by the platform after dispatch.
		if (this.previousEvent != null)
		{
			this.previousEvent.recycle();
			this.previousEvent = null;
		}

		this.previousEvent = MotionEvent.obtain(event);
		// timeDelta is milliseconds since the start event; for example, a start at 1000 and an
		// event at 1016 give 16.
		this.timeDelta = (event.getEventTime() - firstEvent.getEventTime());
		this.pressure = event.getPressure(event.getActionIndex());
		this.startPressure = firstEvent.getPressure(firstEvent.getActionIndex());
	}
}
