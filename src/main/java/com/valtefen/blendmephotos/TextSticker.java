/*
 * Text box view that wraps one AutoFitTextView filling a fixed-size frame. Styling calls are
 * forwarded to that view, while the typeface and shadow are also kept in fields so their getters
 * return what was last set.
 */
package com.valtefen.blendmephotos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A text box on the stage: its text auto-fits the box, and a frame marks it as selected.
 */
public class TextSticker extends FrameLayout {
	private final AutoFitTextView textView;
	private final GradientDrawable frame = new GradientDrawable();
	/**
	 * Starts as the default typeface, so getFontType returns it until setFontType is called.
	 */
	private Typeface fontType = Typeface.DEFAULT;
	private int shadowColor;
	private int shadowWidth;

	public TextSticker(Context context) {
		super(context);
		float density = getResources().getDisplayMetrics().density;
		// A fixed 240 x 90 box in density units, e.g. 360 x 135 pixels at density 1.5.
		setLayoutParams(new RelativeLayout.LayoutParams((int) (240 * density), (int) (90 * density)));
		frame.setStroke((int) (2 * density), Color.parseColor("#414a4c"));
		textView = new AutoFitTextView(context);
		textView.setGravity(Gravity.CENTER);
		// MATCH_PARENT on both sides gives the text view the whole box, which is the area it fits
		// its text into.
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setControlItemsHidden(false);
	}

	public void setControlItemsHidden(boolean hidden) {
		setBackground(hidden ? null : frame);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public String getText() {
		return textView.getText().toString();
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	/**
	 * TextView.setTextSize(float) passes sp to setTextSize(unit, size), which AutoFitTextView
	 * overrides, so this size is an upper bound and the text may be drawn smaller.
	 */
	public void setTextSize(float size) {
		textView.setTextSize(size);
	}

	public void setFontType(Typeface typeface) {
		fontType = typeface;
		textView.setTypeface(typeface);
	}

	public Typeface getFontType() {
		return fontType;
	}

	public void setText_Allignment(int gravity) {
		// CENTER_VERTICAL is or-ed in so the text stays vertically centred, e.g. Gravity.LEFT
		// becomes LEFT | CENTER_VERTICAL.
		textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
	}

	public void toggleUnderline() {
		// XOR flips only the underline bit, so two calls bring back the original paint flags.
		textView.setPaintFlags(textView.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
	}

	// A radius of 0 draws no shadow.
	public void setShadow(int color, int radius) {
		shadowColor = color;
		shadowWidth = radius;
		// With dx and dy at 0 the shadow spreads evenly around the glyphs.
		textView.setShadowLayer(radius, 0, 0, color);
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public int getShadowWidth() {
		return shadowWidth;
	}
}
