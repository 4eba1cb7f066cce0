/*
 * Exercises the blend screen under Robolectric, each test starting from a 200x300 PNG passed in as
 * a string Uri: the fitted, fade-masked top image, backgrounds, opacity, flipping, gestures on the
 * top image, pinches on the screen, the gallery and camera routes through the crop screen, and
 * saving. touch() builds the multi-pointer events. Save tests hold background work in a paused
 * executor, run it explicitly, then idle the main looper to deliver its results.
 */
package com.valtefen.blendmephotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.blendmephotos.cropper.CropImage;
import com.valtefen.blendmephotos.cropper.CropImageActivity;
import com.valtefen.blendmephotos.cropper.Guidelines;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

/**
 * FdImageDecoderShadow is registered for every test here, so decoding through a file descriptor
 * falls back to the stream decoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FdImageDecoderShadow.class)
public class ImageselectionTest {
	private Imageselection activity;

	@Before
	public void start() throws Exception {
		TestImages.forgetFileProviderRoots();
		Uri photo = TestImages.write(RuntimeEnvironment.getApplication(), "photo.png", 200, 300);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Imageselection.class);
		intent.putExtra("image_Uri", photo.toString());
		activity = Robolectric.buildActivity(Imageselection.class, intent).setup().get();
	}

	private static Bitmap bitmapOf(Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap();
	}

	@Test
	public void opensWithPhotoFittedAndMasked() {
		// Fitting 200x300 to a height of 470 gives a width of 200 × 470 / 300 = 313.3, so 313.
		Bitmap top = bitmapOf(activity.topImage.getDrawable());
		// 200x300 fitted to the 470 px high screen
		assertEquals(313, top.getWidth());
		assertEquals(470, top.getHeight());
		// the photo is opaque everywhere; the fade mask clears its corners but not its middle
		assertEquals(0, Color.alpha(top.getPixel(0, 0)));
		// (156, 235) is the centre of the 313x470 bitmap and (0, 0) its corner.
		assertNotEquals(0, Color.alpha(top.getPixel(156, 235)));
	}

	@Test
	public void backgroundStripSetsBackground() {
		activity.findViewById(R.id.selectsuitbutton).performClick();
		assertEquals(View.VISIBLE, activity.imagesScroll.getVisibility());
		activity.findViewById(R.id.imgButton3).performClick();
		assertEquals(R.drawable.img_3, shadowOf(activity.bottomImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void opacitySeekSetsTopAlpha() {
		activity.opacityButton.performClick();
		assertEquals(View.VISIBLE, activity.opacitySeekBar.getVisibility());
		activity.opacitySeekBar.setProgress(100);
		// Progress 100 yields image alpha 100, so at that value progress is used as the alpha
		// directly.
		assertEquals(100, activity.topImage.getImageAlpha());
	}

	@Test
	public void flipMirrorsAndRestores() {
		// The first flip shows a new bitmap, but the second shows this very object again
		// (assertSame), so the masked bitmap is kept rather than mirrored back; the icon
		// alternates between flip_2 and flip_1.
		Bitmap masked = bitmapOf(activity.topImage.getDrawable());
		activity.flipButton.performClick();
		assertNotSame(masked, bitmapOf(activity.topImage.getDrawable()));
		assertEquals(R.drawable.flip_2, shadowOf(activity.flipButton.getDrawable()).getCreatedFromResId());
		activity.flipButton.performClick();
		assertSame(masked, bitmapOf(activity.topImage.getDrawable()));
		assertEquals(R.drawable.flip_1, shadowOf(activity.flipButton.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Builds an event with one pointer per x, y pair, ids counting from 0 and pressure 1; the
	 * trailing obtain arguments give meta and button state, device, edge flags, source and flags 0
	 * and x and y precision 1.
	 */
	private static MotionEvent touch(long downTime, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords,
				0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void dragMovesAndTwoFingerTurnRotatesTopImage() {
		long t = SystemClock.uptimeMillis();
		View top = activity.topImage;
		float x = activity.offsetX, y = activity.offsetY;
		// The moves go 30, 50 then 10, 10, so the offsets must grow by 40 and 60 in total.
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100, 100));
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 130, 150));
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 140, 160));
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 140, 160));
		assertEquals(x + 40, activity.offsetX, 0.01f);
		assertEquals(y + 60, activity.offsetY, 0.01f);
		// Index 2 of the matrix is its x translation: the 313 px bitmap, scaled by scaleFactor,
		// must be centred on offsetX.
		float[] values = new float[9];
		activity.topImage.getImageMatrix().getValues(values);
		assertEquals(activity.offsetX - 313 * activity.scaleFactor / 2, values[2], 0.5f);

		// second finger turns a quarter round the first
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 150, 200));
		// Or-ing pointer index 1 into ACTION_POINTER_DOWN marks the second pointer as the one
		// going down. Relative to the first finger it goes from (80, 0) to (0, 80), a turn of 90°.
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				150, 200, 230, 200));
		top.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 150, 200, 150, 280));
		assertEquals(90, activity.rotation, 0.5f);

		// a pinch on the screen zooms the background, at most to half size
		activity.findViewById(R.id.imgButton2).performClick();
		// These events go to the activity's own onTouchEvent, not to the top image.
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 60, 200));
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				60, 200, 260, 200));
		// The span grows from 200 to 280, yet the x scale read back at index 0 is 0.5, the cap
		// stated above.
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 20, 200, 300, 200));
		activity.bottomImage.getImageMatrix().getValues(values);
		assertEquals(0.5f, values[0], 0.001f);
		// a second pinch to half the span halves that
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 0, 200));
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				0, 200, 500, 200));
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 30, 200, 470, 200));
		activity.onTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 140, 200, 360, 200));
		activity.bottomImage.getImageMatrix().getValues(values);
		assertEquals(0.25f, values[0], 0.001f);
	}

	@Test
	public void twoFingerTurnOnAViewBelowTheScreenTopRotates() {
		// the view's top lies 200 px down the screen, so event and screen positions differ
		long t = SystemClock.uptimeMillis();
		MotionEvent[] events = {
				touch(t, MotionEvent.ACTION_DOWN, 150, 250),
				touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 250, 230, 250),
				touch(t, MotionEvent.ACTION_MOVE, 150, 250, 150, 330) };
		// offsetLocation moves every pointer up by 200, so the view sees y 50 and 130 where the
		// screen saw 250 and 330; the relative turn from (80, 0) to (0, 80) is unchanged and must
		// still read as 90°.
		for (MotionEvent event : events) {
			event.offsetLocation(0, -200);
			activity.topImage.dispatchTouchEvent(event);
		}
		assertEquals(90, activity.rotation, 0.5f);
	}

	@Test
	public void galleryPhotoIsCroppedIntoBackground() throws Exception {
		activity.galleryButton.performClick();
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(20, pick.requestCode);
		Uri big = TestImages.write(activity, "big.png", 1000, 800);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(big));

		// the photo was scaled to the screen and stored before cropping
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		// 203 is the crop screen's request code, here and after the camera.
		assertEquals(203, crop.requestCode);
		// Robolectric does not launch the recorded crop intent, so the test builds that activity
		// itself and feeds its result intent back to the blend screen.
		CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
		root.getChildAt(1).performClick(); // Crop
		assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

		Drawable background = activity.bottomImage.getDrawable();
		assertTrue(background.getIntrinsicWidth() > 0);
		// An 80% frame on the unscaled 1000x800 picture would crop 800x640, over these bounds, so
		// passing also shows the picture was scaled down before cropping.
		assertTrue(background.getIntrinsicWidth() < 640 && background.getIntrinsicHeight() < 512);
	}

	@Test
	public void cameraPhotoGoesToCropScreen() throws Exception {
		activity.cameraButton.performClick();
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1888, capture.requestCode);
		// The output Uri is where the camera is told to write; with null data the activity must
		// read the photo from it.
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// the camera app writes the photo to the Uri it was given
		Bitmap photo = Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888);
		try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(203, crop.requestCode);
		assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

		// up to SDK 19 a camera with no output file returns only a small picture
		activity.sdkVersion = 19;
		activity.cameraButton.performClick();
		capture = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(203, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void unreadableImageComesBackAsCropError() {
		// The Uri names a file that was never written, so the crop screen cannot load it.
		CropImage.activity(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")))
				.setGuidelines(Guidelines.ON).setRequestedSize(600, 600).start(activity);
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		// The crop screen finishes during setup with result code 204, and that error result leaves
		// the background without a drawable.
		assertEquals(204, shadowOf(cropScreen).getResultCode());
		shadowOf(activity).receiveResult(crop.intent, 204, shadowOf(cropScreen).getResultIntent());
		assertEquals(null, activity.bottomImage.getDrawable());
	}

	@Test
	public void saveWritesPngAndOpensEditor() throws Exception {
		// The paused executor holds the save's AsyncTask until runAll(); idling the main looper
		// afterwards delivers its completion, which starts the editor.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity.shareButton.performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		File[] saved = new File(Environment.getExternalStorageDirectory(), "Blend Me").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
		Intent editor = shadowOf(activity).getNextStartedActivity();
		assertEquals(StickerAndTextViewActivity.class.getName(), editor.getComponent().getClassName());
		// The editor gets a content Uri from the app's file provider, not a file path.
		assertTrue(editor.getStringExtra("imageToShare-uri").startsWith("content://com.valtefen.blendmephotos.fileprovider/"));

		// a later save replaces none of the files already there
		File album = saved[0].getParentFile();
		for (int n = 0; n < 1000; n++)
			new File(album, "Blend Me_" + n + ".png").createNewFile();
		activity.shareButton.performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1002, album.list().length);
	}

	@Test
	public void failedSaveOpensNoEditor() throws Exception {
		// a file where the album folder should be: the image can't be written
		new File(Environment.getExternalStorageDirectory(), "Blend Me").createNewFile();
		// With a plain file where the album folder goes, the save fails; the activity must show
		// the toast and leave sharedUri null.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity.shareButton.performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
		assertEquals(null, activity.sharedUri);
	}
}
