/*
 * Runs the activity's saveImage on a background thread and, once it returns, calls shareToSticker
 * on the UI thread, so sharing starts only after saving finishes. The pre-execute and progress
 * hooks do nothing.
 */
package com.valtefen.blendmephotos;

import android.os.AsyncTask;

class SaveBlendImageTask extends AsyncTask<Object, Object, Void> {
	final Imageselection activity;

	SaveBlendImageTask(Imageselection parent) {
		this.activity = parent;
	}

	protected Void saveImageInBackground(Object[] params) {
		this.activity.saveImage();
		return null;
	}

	protected void onImageSaved(Void result) {
		this.activity.shareToSticker();
	}

	protected void onPreExecute() {
	}

	protected Void doInBackground(Object[] params) {
		return saveImageInBackground(params);
	}

	protected void onProgressUpdate(Object[] values) {
	}

	protected void onPostExecute(Void result) {
		onImageSaved(result);
	}
}
