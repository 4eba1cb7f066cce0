package com.valtefen.blendmephotos;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text to fit its box: the largest size, up to the size last set,
 * whose text AutoFitTextSizer finds inside the box.
 */
public class AutoFitTextView extends TextView {
	private static final int MIN_TEXT_SIZE = 4;
	// read and written by AutoFitTextSizer
	TextPaint paint;
	int textWidth;
	float lineSpacingMultiplier;
	float lineSpacingAdd;
	final RectF textBounds = new RectF();
	private final RectHitTester sizer = new AutoFitTextSizer(this);
	// the size last set, in pixels
	private float maxTextSize;

	public AutoFitTextView(Context context) {
		super(context);
		maxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
		super.setTextSize(unit, size);
		fit();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	// Binary search over whole pixel sizes; the box is the view less its padding.
	private void fit() {
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		if (width <= 0 || height <= 0)
			return;
		paint = new TextPaint(getPaint());
		textWidth = width;
		lineSpacingMultiplier = getLineSpacingMultiplier();
		lineSpacingAdd = getLineSpacingExtra();
		RectF box = new RectF(0, 0, width, height);
		int low = MIN_TEXT_SIZE, high = (int) maxTextSize, best = MIN_TEXT_SIZE;
		while (low <= high) {
			int mid = (low + high) >>> 1;
			if (sizer.hitTest(mid, box) < 0) {
				best = mid;
				low = mid + 1;
			} else
				high = mid - 1;
		}
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
	}
}
