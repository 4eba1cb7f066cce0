/*
 * Reads the saved image's Uri from the "imageToShare-uri" extra, decodes it once for the preview
 * and the wallpaper button, and hands the same Uri to every send intent. Facebook, Instagram and
 * ShareImage all start from the ACTION_SEND intent built by sendIntent; the first two pin it to
 * one app package, the last goes through the system chooser. Back shows an interstitial instead of
 * leaving directly.
 */
package com.valtefen.blendmephotos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the saved image; sets it as wallpaper or shares it.
 */
public class ShareImage extends Activity {
	Uri imageUri;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
		// bitmap stays null when the stream cannot be opened or decoded; the preview then shows
		// nothing and WallpaperClickListener gets null.
		Bitmap bitmap = null;
		try {
			InputStream is = getContentResolver().openInputStream(imageUri);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ImageView) findViewById(R.id.sharedImage)).setImageBitmap(bitmap);
		findViewById(R.id.wallpaper).setOnClickListener(new WallpaperClickListener(this, bitmap));
		findViewById(R.id.facebook).setOnClickListener(new FacebookClickListener(this));
		findViewById(R.id.instagram).setOnClickListener(new InstagramClickListener(this));
		findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new AdCloseListener(this));
	}

	public void Facebook(View v) {
		sendTo("com.facebook.katana", "Facebook");
	}

	public void Instagram(View v) {
		sendTo("com.instagram.android", "Instagram");
	}

	public void ShareImage(View v) {
		startActivity(Intent.createChooser(sendIntent(), "Share Image"));
	}

	private Intent sendIntent() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/png");
		send.putExtra(Intent.EXTRA_STREAM, imageUri);
		// The read grant lets the receiving app open the content Uri through this intent.
		send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return send;
	}

	private void sendTo(String packageName, String appName) {
		Intent send = sendIntent();
		// setPackage limits delivery to that one app; when it is not installed, startActivity
		// throws ActivityNotFoundException, which becomes the toast below.
		send.setPackage(packageName);
		try {
			startActivity(send);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
		}
	}

	// The ad closing finishes the screen (AdCloseListener).
	@Override
	public void onBackPressed() {
		interstitial.show();
	}
}
