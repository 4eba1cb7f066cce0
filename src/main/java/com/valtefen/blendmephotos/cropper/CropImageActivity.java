/*
 * Reads the source Uri, an optional output size, a fixed-ratio flag, a guideline flag and a scale
 * type from the launching intent, and shows the decoded bitmap in a CropView. A click on the
 * button cuts out the rectangle the view reports, shrinks it to fit the size if needed, saves it
 * as a PNG in the cache and returns its content Uri. Failure on start or on the click ends the
 * activity with CropImage.RESULT_ERROR and the exception in EXTRA_ERROR instead of a Uri.
 */
package com.valtefen.blendmephotos.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// The crop screen: the image in a CropView and a Crop button that returns the framed part.
public class CropImageActivity extends Activity implements View.OnClickListener {
	Bitmap bitmap;
	CropView cropView;
	Button cropButton;
	int width, height; // the output fits inside width x height (0: no limit)

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		try {
			bitmap = load((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE));
		} catch (Exception e) {
			// unreadable image: back at once with the error
			finishWith(CropImage.RESULT_ERROR, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
			// Returning here skips building the screen, since bitmap was never set.
			return;
		}
		width = intent.getIntExtra(CropImage.EXTRA_WIDTH, 0);
		height = intent.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
		// Both sides must be positive for a fixed ratio, which also keeps the division below from
		// dividing by zero, e.g. 400 x 300 with EXTRA_FIXED gives 1.333, a missing side gives 0.
		boolean fixed = intent.getBooleanExtra(CropImage.EXTRA_FIXED, false) && width > 0 && height > 0;

		cropView = new CropView(this, intent.getBooleanExtra(CropImage.EXTRA_GUIDELINES, false),
				fixed ? (float) width / height : 0);
		// The extra must hold an exact ImageView.ScaleType name such as "CENTER_INSIDE";
		// Enum.valueOf throws for any other string or null.
		cropView.setScaleType(ImageView.ScaleType.valueOf(intent.getStringExtra(CropImage.EXTRA_SCALE)));
		cropView.setImageBitmap(bitmap);
		cropButton = new Button(this);
		cropButton.setText("Crop");
		cropButton.setOnClickListener(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 gives the crop view all the height the button leaves.
		root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		root.addView(cropButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	/**
	 * A stream that does not decode throws IOException here, so onCreate treats it like a Uri that
	 * cannot be opened.
	 */
	private Bitmap load(Uri uri) throws IOException {
		InputStream in = getContentResolver().openInputStream(uri);
		try {
			Bitmap decoded = BitmapFactory.decodeStream(in);
			if (decoded == null)
				throw new IOException("Cannot decode image " + uri);
			return decoded;
		} finally {
			// The stream is closed whether decoding succeeds or throws.
			in.close();
		}
	}

	// Crop: the framed pixels, scaled down to fit width x height, as a PNG in the cache.
	@Override
	public void onClick(View v) {
		try {
			// The Rect is used as bitmap pixel coordinates; if it reaches outside the bitmap,
			// createBitmap throws and the catch below returns RESULT_ERROR.
			Rect r = cropView.bitmapRect(bitmap.getWidth(), bitmap.getHeight());
			Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
			// s only shrinks: it starts at 1 and takes the smaller fit ratio, e.g. an 800 x 600
			// crop with a 400 x 400 limit gives min(0.5, 0.667) = 0.5 and a 400 x 300 output; a
			// crop already inside the limit keeps s = 1 and is not enlarged.
			float s = 1f;
			if (width > 0 && height > 0)
				s = Math.min(s, Math.min((float) width / r.width(), (float) height / r.height()));
			// Math.max(1, ...) keeps each side at least one pixel, as createScaledBitmap rejects a
			// zero size.
			if (s < 1f)
				out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(r.width() * s)),
						Math.max(1, Math.round(r.height() * s)), true);

			// createTempFile gives each crop a unique name in the cache, so repeated crops do not
			// overwrite each other.
			File file = File.createTempFile("crop", ".png", getCacheDir());
			FileOutputStream os = new FileOutputStream(file);
			try {
				out.compress(Bitmap.CompressFormat.PNG, 100, os);
			} finally {
				os.close();
			}
			// The authority must match the app's FileProvider, and the read grant lets the caller
			// open the returned content Uri.
			Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
			finishWith(RESULT_OK, new Intent().setData(uri)
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
		} catch (Exception e) {
			finishWith(CropImage.RESULT_ERROR, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
		}
	}

	/**
	 * setResult comes before finish so the result reaches the caller's onActivityResult.
	 */
	private void finishWith(int resultCode, Intent data) {
		setResult(resultCode, data);
		finish();
	}
}
