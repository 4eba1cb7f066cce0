package com.valtefen.blendmephotos;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric's legacy image decoder lacks SDK 35's file-descriptor entry, which
 * ImageView.setImageURI reaches for content and file Uris: it hands the descriptor to the stream
 * decoder that the legacy shadow has.
 */
@Implements(ImageDecoder.class)
public class FdImageDecoderShadow extends ShadowImageDecoder {
	@Implementation
	protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
			ImageDecoder.Source source) throws IOException {
		return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
	}
}
