package com.valtefen.blendmephotos.cropper;

// Guidelines of the crop frame: ON draws rule-of-thirds lines inside it.
public enum Guidelines {
	ON
}
