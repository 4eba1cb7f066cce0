package com.valtefen.blendmephotos.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

// Options of one crop; start(Activity) opens the crop screen with them.
public class CropRequest {
	private final Uri source;
	private Guidelines guidelines;
	private ScaleType scale = ScaleType.CENTER_INSIDE;
	private int width, height;
	private boolean fixed;

	CropRequest(Uri source) {
		this.source = source;
	}

	// guidelines drawn in the frame
	public CropRequest setGuidelines(Guidelines guidelines) {
		this.guidelines = guidelines;
		return this;
	}

	// how the image is shown
	public CropRequest setScaleType(ScaleType scale) {
		this.scale = scale;
		return this;
	}

	// the output fits inside width x height
	public CropRequest setRequestedSize(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	// true: the frame keeps width:height while resized
	public CropRequest setFixAspectRatio(boolean fixed) {
		this.fixed = fixed;
		return this;
	}

	public void start(Activity activity) {
		Intent intent = new Intent(activity, CropImageActivity.class)
				.putExtra(CropImage.EXTRA_SOURCE, source)
				.putExtra(CropImage.EXTRA_GUIDELINES, guidelines == Guidelines.ON)
				.putExtra(CropImage.EXTRA_SCALE, scale.name())
				.putExtra(CropImage.EXTRA_WIDTH, width)
				.putExtra(CropImage.EXTRA_HEIGHT, height)
				.putExtra(CropImage.EXTRA_FIXED, fixed);
		activity.startActivityForResult(intent, CropImage.REQUEST_CODE);
	}
}
