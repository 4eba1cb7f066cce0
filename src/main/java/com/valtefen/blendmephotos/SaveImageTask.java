package com.valtefen.blendmephotos;

import android.os.AsyncTask;
import android.widget.Toast;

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
		// a save that wrote no file leaves no Uri, and opens nothing
		if (this.activity.savedImageUri == null) {
			Toast.makeText(this.activity, "Image is not saved", Toast.LENGTH_SHORT).show();
			return;
		}
		this.activity.showSavedToast();
		this.activity.shareImage();
	}
}
