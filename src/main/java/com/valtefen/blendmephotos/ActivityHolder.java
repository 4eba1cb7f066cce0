package com.valtefen.blendmephotos;

/**
 * Holds the running sticker and text editor.
 */
class ActivityHolder {
	static StickerAndTextViewActivity activity;
}
