package com.valtefen.blendmephotos.cropper;

// How the crop screen shows the image; named after ImageView.ScaleType.
public enum ScaleType {
	CENTER_INSIDE
}
