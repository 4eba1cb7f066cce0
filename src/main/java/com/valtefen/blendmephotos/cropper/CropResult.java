package com.valtefen.blendmephotos.cropper;

import android.net.Uri;

// Result of the crop screen: the cropped image's Uri, or the error.
public class j {
	private final Uri uri;
	private final Exception error;

	j(Uri uri, Exception error) {
		this.uri = uri;
		this.error = error;
	}

	public Uri a() {
		return uri;
	}

	public Exception b() {
		return error;
	}
}
