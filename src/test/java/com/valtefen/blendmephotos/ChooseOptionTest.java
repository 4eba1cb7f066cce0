/*
 * Drives the launcher screen under Robolectric: a test clicks a button, reads the intent the
 * activity started for a result, feeds a result back through the shadow and checks which screen
 * opens next. The camera test walks three result shapes in one activity: a file-provider output
 * Uri, a data Uri when sdkVersion is 19, and a bare thumbnail bitmap that the activity must store
 * itself.
 */
package com.valtefen.blendmephotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseOptionTest {
	private ChooseOption activity;
	private ShadowActivity shadow;

	@Before
	public void start() throws Exception {
		TestImages.forgetFileProviderRoots();
		activity = Robolectric.buildActivity(ChooseOption.class).setup().get();
		shadow = shadowOf(activity);
	}

	/**
	 * Consumes the next started intent and checks that it targets the blend screen with the photo
	 * as a string extra, not as a Uri or as the intent's data.
	 */
	private void assertOpensBlendScreenWith(Uri photo) {
		Intent next = shadow.getNextStartedActivity();
		assertEquals(Imageselection.class.getName(), next.getComponent().getClassName());
		assertEquals(photo.toString(), next.getStringExtra("image_Uri"));
	}

	@Test
	public void opensWithCameraGalleryAndMeasuredBanner() {
		assertEquals("Camera", ((Button) activity.findViewById(R.id.camera)).getText().toString());
		assertEquals("Gallery", ((Button) activity.findViewById(R.id.gallery)).getText().toString());
		// Runs the main looper's queued tasks before the banner height is read, so work the
		// activity posted during setup has happened.
		shadowOf(Looper.getMainLooper()).idle();
		// 50dp at the default mdpi density
		assertEquals(50, activity.bottomBannerHeight);
	}

	@Test
	public void galleryPickOpensBlendScreen() {
		activity.findViewById(R.id.gallery).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// 20 is the gallery pick's request code and 1888 the camera's; each result is delivered
		// under the code its request used.
		assertEquals(20, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri photo = Uri.parse("content://media/external/images/media/7");
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertOpensBlendScreenWith(photo);
	}

	@Test
	public void cameraWritesToFileProviderUriAndOpensBlendScreen() throws Exception {
		activity.findViewById(R.id.camera).performClick();
		ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
		assertEquals(1888, capture.requestCode);
		// From the default SDK the capture carries an output Uri from the app's file provider, and
		// the camera returns no data, so the blend screen must receive that same Uri.
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("com.valtefen.blendmephotos.fileprovider", output.getAuthority());
		shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertOpensBlendScreenWith(output);

		// up to SDK 19 the photo comes back as the result's data
		activity.sdkVersion = 19;
		activity.findViewById(R.id.camera).performClick();
		capture = shadow.getNextStartedActivityForResult();
		// At sdkVersion 19 no output Uri is given, so the photo has to come from the result's
		// data.
		assertNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		Uri photo = Uri.parse("content://media/external/images/media/8");
		shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertOpensBlendScreenWith(photo);

		// or, from most cameras, only a small picture, which is stored for the blend screen
		activity.findViewById(R.id.camera).performClick();
		capture = shadow.getNextStartedActivityForResult();
		// Decoding the stored Uri through the content resolver and reading width 40 shows that the
		// thumbnail was written out readable, at its own width.
		Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
		Uri stored = Uri.parse(shadow.getNextStartedActivity().getStringExtra("image_Uri"));
		assertEquals(40, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stored)).getWidth());
	}

	@Test
	public void cancelledPickStaysOnLauncher() {
		activity.findViewById(R.id.gallery).performClick();
		// Robolectric records for-result starts for getNextStartedActivity too, so the pick can be
		// answered with RESULT_CANCELED; nothing may start after it.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void backClosesTheAdAndFinishes() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
