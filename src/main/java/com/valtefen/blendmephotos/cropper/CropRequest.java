package com.valtefen.blendmephotos.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

// Options of one crop; a(Activity) opens the crop screen with them.
public class CropRequest {
	private final Uri source;
	private q guidelines;
	private u scale = u.CENTER_INSIDE;
	private int width, height;
	private boolean fixed;

	CropRequest(Uri source) {
		this.source = source;
	}

	// guidelines drawn in the frame
	public CropRequest a(q guidelines) {
		this.guidelines = guidelines;
		return this;
	}

	// how the image is shown
	public CropRequest a(u scale) {
		this.scale = scale;
		return this;
	}

	// the output fits inside width x height
	public CropRequest a(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	// true: the frame keeps width:height while resized
	public CropRequest a(boolean fixed) {
		this.fixed = fixed;
		return this;
	}

	public void a(Activity activity) {
		Intent intent = new Intent(activity, CropImageActivity.class)
				.putExtra(h.EXTRA_SOURCE, source)
				.putExtra(h.EXTRA_GUIDELINES, guidelines == q.ON)
				.putExtra(h.EXTRA_SCALE, scale.name())
				.putExtra(h.EXTRA_WIDTH, width)
				.putExtra(h.EXTRA_HEIGHT, height)
				.putExtra(h.EXTRA_FIXED, fixed);
		activity.startActivityForResult(intent, h.REQUEST_CODE);
	}
}
