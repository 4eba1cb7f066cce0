package com.valtefen.blendmephotos.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

// Shows the image with a crop frame that a drag inside moves and a corner drag resizes.
class CropView extends ImageView {
	final RectF frame = new RectF(); // view coordinates, always inside the shown image
	private final boolean guidelines;
	private final float ratio; // width / height kept while resizing; 0 for free
	private final float minSize, touchRadius;
	private final Paint dimPaint = new Paint(), framePaint = new Paint(), linePaint = new Paint();
	private int corner = -1; // grabbed corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right
	private boolean moving;
	private float lastX, lastY;

	CropView(Context context, boolean guidelines, float ratio) {
		super(context);
		this.guidelines = guidelines;
		this.ratio = ratio;
		float density = getResources().getDisplayMetrics().density;
		minSize = 40 * density;
		touchRadius = 24 * density;
		dimPaint.setColor(0x88000000);
		framePaint.setColor(0xffffffff);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2 * density);
		linePaint.setColor(0x99ffffff);
		linePaint.setStrokeWidth(density);
	}

	// Where the image is shown, in view coordinates (the scale type's matrix applied).
	RectF imageBounds() {
		Drawable d = getDrawable();
		RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getImageMatrix().mapRect(bounds);
		bounds.offset(getPaddingLeft(), getPaddingTop());
		return bounds;
	}

	// The frame mapped back to the pixels of a bitmap of bw x bh shown in this view.
	Rect bitmapRect(int bw, int bh) {
		RectF b = imageBounds();
		float sx = bw / b.width(), sy = bh / b.height();
		Rect r = new Rect(Math.round((frame.left - b.left) * sx), Math.round((frame.top - b.top) * sy),
				Math.round((frame.right - b.left) * sx), Math.round((frame.bottom - b.top) * sy));
		r.intersect(0, 0, bw, bh);
		return r;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// the image's place is known only now: the frame starts on 80% of it, centred
		if (changed || frame.isEmpty()) {
			RectF b = imageBounds();
			float w = b.width() * 0.8f, h = b.height() * 0.8f;
			if (ratio > 0) {
				if (w / h > ratio)
					w = h * ratio;
				else
					h = w / ratio;
			}
			frame.set(b.centerX() - w / 2, b.centerY() - h / 2, b.centerX() + w / 2, b.centerY() + h / 2);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			corner = cornerAt(x, y);
			moving = corner < 0 && frame.contains(x, y);
			lastX = x;
			lastY = y;
			return corner >= 0 || moving;
		case MotionEvent.ACTION_MOVE:
			if (corner >= 0)
				resize(x, y);
			else if (moving)
				move(x - lastX, y - lastY);
			lastX = x;
			lastY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			corner = -1;
			moving = false;
			return true;
		}
		return false;
	}

	private int cornerAt(float x, float y) {
		for (int i = 0; i < 4; i++)
			if (Math.hypot(x - cornerX(i), y - cornerY(i)) <= touchRadius)
				return i;
		return -1;
	}

	private float cornerX(int i) {
		return i % 2 == 0 ? frame.left : frame.right;
	}

	private float cornerY(int i) {
		return i < 2 ? frame.top : frame.bottom;
	}

	// Moves the frame by (dx, dy), stopping at the image's edges.
	private void move(float dx, float dy) {
		RectF b = imageBounds();
		frame.offset(clamp(dx, b.left - frame.left, b.right - frame.right),
				clamp(dy, b.top - frame.top, b.bottom - frame.bottom));
	}

	// Brings the grabbed corner to (x, y); the opposite corner stays.
	private void resize(float x, float y) {
		RectF b = imageBounds();
		boolean left = corner % 2 == 0, top = corner < 2;
		float ax = cornerX(3 - corner), ay = cornerY(3 - corner);
		// room between the fixed corner and the image's edges
		float maxW = left ? ax - b.left : b.right - ax, maxH = top ? ay - b.top : b.bottom - ay;
		float w = clamp(left ? ax - x : x - ax, minSize, maxW);
		float h = clamp(top ? ay - y : y - ay, minSize, maxH);
		if (ratio > 0) {
			h = w / ratio;
			if (h > maxH) {
				h = maxH;
				w = h * ratio;
			}
		}
		frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
	}

	// v within lo..hi; hi wins when the room is below lo
	private static float clamp(float v, float lo, float hi) {
		return Math.min(hi, Math.max(lo, v));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// dim outside the frame
		int w = getWidth(), h = getHeight();
		canvas.drawRect(0, 0, w, frame.top, dimPaint);
		canvas.drawRect(0, frame.bottom, w, h, dimPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
		canvas.drawRect(frame.right, frame.top, w, frame.bottom, dimPaint);
		canvas.drawRect(frame, framePaint);
		// rule-of-thirds lines
		if (guidelines) {
			for (int i = 1; i < 3; i++) {
				float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
				canvas.drawLine(x, frame.top, x, frame.bottom, linePaint);
				canvas.drawLine(frame.left, y, frame.right, y, linePaint);
			}
		}
		// handles on the corners
		for (int i = 0; i < 4; i++)
			canvas.drawCircle(cornerX(i), cornerY(i), touchRadius / 4, framePaint);
	}
}
