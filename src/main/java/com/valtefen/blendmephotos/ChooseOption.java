package com.valtefen.blendmephotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Launcher: picks the photo from the camera or the gallery and opens the blend screen with it.
 */
public class ChooseOption extends Activity {
	int sdkVersion = Build.VERSION.SDK_INT;
	int bottomBannerHeight;
	private Uri cameraUri;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_option);
		findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
		findViewById(R.id.gallery).setOnClickListener(new GalleryClickListener(this));
		// The banner's height is known only once it has been laid out.
		LinearLayout bottomBanner = (LinearLayout) findViewById(R.id.bottomBanner);
		bottomBanner.post(new HeightUpdater(this, bottomBanner));
		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new LauncherAdCloseListener(this));
	}

	// API 19 and below: the photo comes back in the result
	public void Camera(View v) {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1888);
	}

	// Later levels: the camera writes to a file of ours, whose Uri is kept for the result
	public void openCamera(View v) {
		File photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
		cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(cameraIntent, 1888);
	}

	public void openGallery(View v) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 20);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1888 is the camera, 20 is the gallery; a cancelled pick stays here.
		if (resultCode != RESULT_OK)
			return;
		Uri photoUri = null;
		if (requestCode == 20 || (requestCode == 1888 && sdkVersion <= Build.VERSION_CODES.KITKAT))
			photoUri = data.getData();
		else if (requestCode == 1888)
			photoUri = cameraUri;
		// a camera started with no output file mostly returns no Uri, only a small picture
		if (photoUri == null && requestCode == 1888 && sdkVersion <= Build.VERSION_CODES.KITKAT)
			photoUri = storeThumbnail((Bitmap) data.getParcelableExtra("data"));
		if (photoUri != null) {
			Intent intent = new Intent(this, Imageselection.class);
			intent.putExtra("image_Uri", photoUri.toString());
			startActivity(intent);
		}
	}

	// Stores the camera's small picture in the cache and returns its Uri.
	private Uri storeThumbnail(Bitmap thumbnail) {
		File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			return null;
		}
		return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
	}

	// The ad closing finishes the screen (LauncherAdCloseListener).
	@Override
	public void onBackPressed() {
		interstitial.show();
	}
}
