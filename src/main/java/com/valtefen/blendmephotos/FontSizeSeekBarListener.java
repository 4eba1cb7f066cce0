package com.valtefen.blendmephotos;

import android.widget.SeekBar;

// Listener specific to Font Size SeekBar, allows changing font size and also save state of seekbar
class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final StickerAndTextViewActivity activity;

	FontSizeSeekBarListener(StickerAndTextViewActivity stickerAndTextViewActivity) {
		activity = stickerAndTextViewActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is applied directly as the text size, so 0 gives size 0. currentText must be
		// set before the bar moves.
		activity.textSizeStep = progress;
		activity.currentText.setTextSize(activity.textSizeStep);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// On release the bar is set back to the stored step, which is the last progress received.
		seekBar.setProgress(activity.textSizeStep);
	}
}
