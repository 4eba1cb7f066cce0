/*
 * Sets the bitmap given at construction as the device wallpaper through WallpaperManager and shows
 * a short toast on success.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class WallpaperClickListener implements android.view.View.OnClickListener {
	final ShareImage shareImage;
	private final Bitmap bitmap;

	WallpaperClickListener(ShareImage activity, Bitmap bitmapImage) {
		shareImage = activity;
		bitmap = bitmapImage;
	}

	@SuppressLint("ShowToast")
	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void onClick(View v) {
		WallpaperManager wpm;
		try {
			wpm = WallpaperManager.getInstance(shareImage
					.getApplicationContext());
			// setBitmap can throw IOException; in that case the stack trace is printed and no
			// toast appears, so the user gets no message.
			wpm.setBitmap(bitmap);
			Toast.makeText(shareImage.getApplicationContext(),
					"Image set into WallPaper", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
