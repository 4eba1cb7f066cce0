package com.valtefen.blendmephotos;

import android.widget.SeekBar;

// Listener of the shadow SeekBar: the progress becomes the shadow radius of the current text
class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
	final StickerAndTextViewActivity activity;

	ShadowSeekListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The radius is applied with the shadow color last chosen.
		activity.shadowRadiusValue = progress;
		activity.currentText.setShadow(activity.shadowColor, activity.shadowRadiusValue);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
