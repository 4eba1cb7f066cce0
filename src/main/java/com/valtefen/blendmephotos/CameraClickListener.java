/*
 * Picks the camera path by API level: at or below KitKat (19) it calls Camera, and above it calls
 * openCamera.
 */
package com.valtefen.blendmephotos;

import android.os.Build;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final ChooseOption activity;

	CameraClickListener(ChooseOption parent) {
		this.activity = parent;
	}

	public void onClick(View v) {
		if (this.activity.sdkVersion <= Build.VERSION_CODES.KITKAT) {
			this.activity.Camera(v);
		} else {
			this.activity.openCamera(v);
		}
	}
}
