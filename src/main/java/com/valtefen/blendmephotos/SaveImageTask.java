package com.valtefen.blendmephotos;

import android.os.AsyncTask;

/**
 * Saves the composed stage on a worker thread, then opens the share screen.
 */
class SaveImageTask extends AsyncTask<Object, Object, Void> {
	final StickerAndTextViewActivity activity;

	SaveImageTask(StickerAndTextViewActivity parent) {
		this.activity = parent;
	}

	protected Void doInBackground(Object[] params) {
		this.activity.saveImage();
		return null;
	}

	/**
	 * Runs on the UI thread once saving has finished.
	 */
	protected void onPostExecute(Void result) {
		this.activity.pd.dismiss();
		this.activity.showSavedToast();
		this.activity.shareImage();
	}
}
