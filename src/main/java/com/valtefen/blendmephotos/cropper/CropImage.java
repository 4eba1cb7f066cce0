package com.valtefen.blendmephotos.cropper;

import android.content.Intent;
import android.net.Uri;

// Entry point of the crop screen: builds its request and reads its result.
public class CropImage {
	public static final int REQUEST_CODE = 203;
	public static final int RESULT_ERROR = 204;

	// Intent extras: the request's (builder -> screen) and the result's error (screen -> caller)
	static final String EXTRA_SOURCE = "crop_source";
	static final String EXTRA_GUIDELINES = "crop_guidelines";
	static final String EXTRA_SCALE = "crop_scale";
	static final String EXTRA_WIDTH = "crop_width";
	static final String EXTRA_HEIGHT = "crop_height";
	static final String EXTRA_FIXED = "crop_fixed";
	static final String EXTRA_ERROR = "crop_error";

	public static CropRequest activity(Uri source) {
		return new CropRequest(source);
	}

	// The crop screen's result; null when there is no intent (e.g. the crop was cancelled).
	public static CropResult getActivityResult(Intent data) {
		if (data == null)
			return null;
		return new CropResult(data.getData(),
				(Exception) data.getSerializableExtra(EXTRA_ERROR));
	}
}
