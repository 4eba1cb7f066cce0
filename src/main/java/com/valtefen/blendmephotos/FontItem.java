/*
 * Holds one font's display name for FontAdapter, along with the activity that created it; getName
 * returns the name unchanged.
 */
package com.valtefen.blendmephotos;

class FontItem {
	private String fontName;
	final FontCategory_withText activity;

	public FontItem(FontCategory_withText parent, String fontName) {
		this.activity = parent;
		this.fontName = fontName;
	}

	public String getName() {
		return this.fontName;
	}
}
