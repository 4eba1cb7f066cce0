/*
 * Adds two-finger geometry to BaseGestureDetector. It converts a pointer's view position into
 * screen coordinates and records the vector from the first pointer to the second, both at the
 * start event and at the latest event. It also tests whether either finger lies within the system
 * edge slop of a screen edge. Subclasses still decide how events are dispatched.
 */
package com.valtefen.blendmephotos;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoPointerGestureDetector
  extends BaseGestureDetector
{
  private final float edgeSlop;
  private float previousX;
  private float previousY;
  private float rightBound;
  private float bottomBound;
  protected float previousVectorX;
  protected float previousVectorY;
  protected float currentVectorX;
  protected float currentVectorY;
  
  public TwoPointerGestureDetector(Context context)
  {
    super(context);
    ViewConfiguration cs = ViewConfiguration.get(context);
    // The edge slop is in pixels scaled for the device's density, so it compares directly with raw
    // screen coordinates.
    this.edgeSlop = cs.getScaledEdgeSlop();
  }
  
  /**
   * The pointer's screen position: the view's offset on the screen is added to its position in the
   * view. Returns 0 when pointerIndex is not below the event's pointer count.
   */
  protected static float getPointerX(MotionEvent event, int pointerIndex)
  {
    // Example: a rawX of 300 with a getX of 100 gives an offset of 200, so a second pointer at
    // view x 150 maps to 350 on screen.
    float offset = event.getRawX() - event.getX();
    if (pointerIndex < event.getPointerCount()) {
      return offset + event.getX(pointerIndex);
    }
    return 0.0F;
  }
  
  protected static float getPointerY(MotionEvent event, int pointerIndex)
  {
    float offset = event.getRawY() - event.getY();
    if (pointerIndex < event.getPointerCount()) {
      return offset + event.getY(pointerIndex);
    }
    return 0.0F;
  }
  
  @Override
  protected abstract void onPointerAction(int action, MotionEvent event);
  
  @Override
  protected abstract void onPointerMove(int action, MotionEvent event);
  
  @Override
  protected void setPreviousEvent(MotionEvent event)
  {
    // The base call must come first, since it copies the event and needs startEvent set. Both
    // startEvent and event must hold at least two pointers for the index 1 reads below.
    super.setPreviousEvent(event);
    MotionEvent startEvent = this.startEvent;
    this.previousX = -1.0F;
    this.previousY = -1.0F;
    
    float firstStartX = startEvent.getX(0);
    float firstStartY = startEvent.getY(0);
    float secondStartX = startEvent.getX(1);
    float secondStartY = startEvent.getY(1);
    // A first pointer at (100, 200) and a second at (300, 250) give the vector (200, 50).
    this.previousVectorX = (secondStartX - firstStartX);
    this.previousVectorY = (secondStartY - firstStartY);
    
    float firstCurrentX = event.getX(0);
    float firstCurrentY = event.getY(0);
    float secondCurrentX = event.getX(1);
    float secondCurrentY = event.getY(1);
    this.currentVectorX = (secondCurrentX - firstCurrentX);
    this.currentVectorY = (secondCurrentY - firstCurrentY);
  }
  
  protected boolean isNearEdge(MotionEvent ev)
  {
    DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
    // The bounds are recomputed on every call from the current display size; a 1080-pixel width
    // with a slop of 24 gives a rightBound of 1056.
    this.rightBound = (metrics.widthPixels - this.edgeSlop);
    this.bottomBound = (metrics.heightPixels - this.edgeSlop);
    
    float x0 = ev.getRawX();
    float y0 = ev.getRawY();
    // With only one pointer these return 0, which counts as near the left and top edges whenever
    // edgeSlop is above 0.
    float x1 = getPointerX(ev, 1);
    float y1 = getPointerY(ev, 1);
    boolean p0sloppy = (x0 < edgeSlop) || (y0 < edgeSlop) || (x0 > rightBound) || (y0 > bottomBound);
    
    boolean p1sloppy = (x1 < edgeSlop) || (y1 < edgeSlop) || (x1 > rightBound) || (y1 > bottomBound);
    if ((p0sloppy) || (p1sloppy)) {
      return true;
    }
    return false;
  }
}
