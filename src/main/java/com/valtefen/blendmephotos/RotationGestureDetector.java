/*
 * Turns two-pointer events from its base detector into rotation callbacks. When the second pointer
 * goes down and isNearEdge reports true, the begin callback is held back until a later move where
 * it reports false; isRotating records that held-back state. Once begun, moves feed
 * onRotationUpdate, and cancel or pointer-up send onRotationEnd and reset.
 */
package com.valtefen.blendmephotos;

import android.content.Context;
import android.view.MotionEvent;

public class RotationGestureDetector extends TwoPointerGestureDetector {
    private final RotationListener listener;
    private boolean isRotating;

    public RotationGestureDetector(Context context, RotationListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void reset() {
        super.reset();
        isRotating = false;
    }

    @Override
    protected void onPointerMove(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                reset();
                // obtain makes a copy, which is kept as the reference event until an accepted
                // update replaces it.
                startEvent = MotionEvent.obtain(event);
                timeDelta = 0;
                setPreviousEvent(event);
                isRotating = isNearEdge(event);
                if (!isRotating) {
                    inProgress = listener.onRotationBegin(this);
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (isRotating) {
                    isRotating = isNearEdge(event);

					/* Only notify the listener once this is a valid rotation */
                    if (!isRotating) {
                        inProgress = listener.onRotationBegin(this);
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
    }

    @Override
    protected void onPointerAction(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                setPreviousEvent(event);

                // Updates are skipped while pressure has dropped to 67% or less of its start
                // value; a pressure of 0.6 against 1.0 gives 0.6, so no update is sent.
                if ((pressure / startPressure) > 0.67F) {
                    if (listener.onRotationUpdate(this)) {
                        startEvent.recycle();
                        startEvent = MotionEvent.obtain(event);
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // End is reported only when the begin callback was reached, whatever it returned.
                if (!isRotating) {
                    listener.onRotationEnd(this);
                }
                reset();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                setPreviousEvent(event);

                if (!isRotating) {
                    listener.onRotationEnd(this);
                }
                reset();
                break;
        }

    }

    public float getRotationAngle() {
        // Gives the angle in degrees from the current vector to the previous one: a previous
        // vector of (1,0) and a current vector of (0,1) give 180*(0 - π/2)/π = -90.
        return (float) (180 * (Math.atan2(previousVectorY, previousVectorX) - Math.atan2(
                currentVectorY, currentVectorX)) / Math.PI);
    }

}
