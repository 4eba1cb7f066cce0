/*
 * Measures the view's text at a candidate size and reports whether it fits a target rectangle: -1
 * when it fits, 1 when it is too large. The index is used directly as the text size, and each call
 * overwrites the view's shared paint and textBounds, so the paint keeps the last size tested.
 */
package com.valtefen.blendmephotos;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

class AutoFitTextSizer implements RectHitTester {
	final AutoFitTextView textView;

	AutoFitTextSizer(AutoFitTextView autoFitTextView) {
		textView = autoFitTextView;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public int hitTest(int index, RectF targetRect) {
		textView.paint.setTextSize(index);
		final String text = textView.getText().toString();
		if (textView.getMaxLines() != 1) {
			StaticLayout layout = new StaticLayout(text, textView.paint,
					textView.textWidth, Layout.Alignment.ALIGN_NORMAL,
					textView.lineSpacingMultiplier, textView.lineSpacingAdd,
					true);

			// A maxLines of -1 means no line limit; with maxLines 2 and a layout of 3 lines, the
			// size is rejected without measuring.
			if (textView.getMaxLines() != -1
					&& layout.getLineCount() > textView.getMaxLines()) {
				return 1;
			}

			textView.textBounds.bottom = layout.getHeight();
			int maxWidth = -1;
			for (int i = 0; i < layout.getLineCount(); i++) {
				if (maxWidth < layout.getLineWidth(i)) {
					maxWidth = (int) layout.getLineWidth(i);
				}
			}
			textView.textBounds.right = maxWidth;
		} else {
			textView.textBounds.bottom = textView.paint.getFontSpacing();
			textView.textBounds.right = textView.paint.measureText(text);
		}
		textView.textBounds.offsetTo(0, 0);
		if (targetRect.contains(textView.textBounds)) {
			return -1;
		} else {
			return 1;
		}
	}
}
