package com.valtefen.blendmephotos.cropper;

import android.net.Uri;

// Result of the crop screen: the cropped image's Uri, or the error.
public class CropResult {
	private final Uri uri;
	private final Exception error;

	CropResult(Uri uri, Exception error) {
		this.uri = uri;
		this.error = error;
	}

	public Uri getUri() {
		return uri;
	}

	public Exception getError() {
		return error;
	}
}
