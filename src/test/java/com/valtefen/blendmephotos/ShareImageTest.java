/*
 * Tests the screen that shows a saved image, given as a string Uri extra: showing it, setting it
 * as wallpaper, sending it to two named apps or through a chooser, the toast when a named app is
 * missing, and back. assertSendsImage checks each send intent.
 */
package com.valtefen.blendmephotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {
	private ShareImage activity;
	private Uri image;

	@Before
	public void start() throws Exception {
		// A 60x40 PNG; width 60 is what the shown image and the wallpaper are checked against.
		image = TestImages.write(RuntimeEnvironment.getApplication(), "saved.png", 60, 40);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImage.class);
		intent.putExtra("imageToShare-uri", image.toString());
		activity = Robolectric.buildActivity(ShareImage.class, intent).setup().get();
	}

	@Test
	public void showsImageAndSetsItAsWallpaper() {
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.sharedImage)).getDrawable()).getBitmap();
		assertEquals(60, shown.getWidth());
		activity.findViewById(R.id.wallpaper).performClick();
		WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
		assertEquals(60, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
		assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendsToFacebookInstagramAndAnyApp() {
		activity.findViewById(R.id.facebook).performClick();
		assertSendsImage(shadowOf(activity).getNextStartedActivity(), "com.facebook.katana");
		activity.findViewById(R.id.instagram).performClick();
		assertSendsImage(shadowOf(activity).getNextStartedActivity(), "com.instagram.android");
		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the plain send in EXTRA_INTENT, and its null package means no single
		// app is targeted.
		assertSendsImage((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
	}

	/**
	 * Every send must be ACTION_SEND with the image Uri as EXTRA_STREAM and the read-grant flag,
	 * which lets the receiving app open the content Uri.
	 */
	private void assertSendsImage(Intent send, String packageName) {
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(packageName, send.getPackage());
		assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void missingAppGivesToast() {
		// With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
		// installed activity handles, and none is installed here, so the missing-app toast shows.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.instagram).performClick();
		assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheAdAndFinishes() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
