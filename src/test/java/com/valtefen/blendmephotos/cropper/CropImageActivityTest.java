/*
 * Robolectric tests for the crop screen. Each test opens it the way a caller would: a plain
 * Activity starts it through the CropImage builder, and the captured intent-for-result (request
 * 203) builds CropImageActivity. The tests then either crop and decode the image returned through
 * a content URI, or drag the frame with touch events and check it against imageBounds(). The
 * sources are half red and half blue PNGs, so the colours at the edges show which part was kept.
 */
package com.valtefen.blendmephotos.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import com.valtefen.blendmephotos.TestImages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

	// The crop screen, opened as Imageselection opens it, on the given image file.
	private CropImageActivity open(File source, boolean fixed) throws Exception {
		// The result comes back through FileProvider, whose static root cache would still hold an
		// earlier test's folders.
		TestImages.forgetFileProviderRoots();
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		CropImage.activity(Uri.fromFile(source)).setGuidelines(Guidelines.ON).setScaleType(ScaleType.CENTER_INSIDE)
				.setRequestedSize(600, 600).setFixAspectRatio(fixed).start(caller);
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(203, started.requestCode);
		return Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
	}

	// A w x h PNG in the cache, left half red, right half blue.
	private File png(int w, int h) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				b.setPixel(x, y, x < w / 2 ? Color.RED : Color.BLUE);
		// Every call writes the same source.png and overwrites the last one, so the second open in
		// the first test reads the new image.
		File file = new File(Robolectric.buildActivity(Activity.class).get().getCacheDir(), "source.png");
		try (FileOutputStream os = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		return file;
	}

	// Crops and decodes the returned image.
	private Bitmap crop(CropImageActivity activity) throws Exception {
		// The crop must succeed, and its URI must be a content URI that the screen's resolver can
		// open.
		activity.cropButton.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Uri uri = CropImage.getActivityResult(shadowOf(activity).getResultIntent()).getUri();
		assertEquals("content", uri.getScheme());
		try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/**
	 * A gesture with a single move step; the frame's change equals (x1-x0, y1-y0).
	 */
	private static void drag(CropView view, float x0, float y0, float x1, float y1) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void cropReturnsFramedPartFittedInsideRequestedSize() throws Exception {
		// large image: scaled down to fit 600x600, in the frame's proportions, both halves kept
		CropImageActivity activity = open(png(1600, 900), false);
		// The frame is copied before cropping, so the output's width-to-height ratio can be
		// compared with it within 0.02.
		RectF frame = new RectF(activity.cropView.frame);
		Bitmap out = crop(activity);
		// 1600x900 is larger than 600 on its long side, so the output's longer side is exactly
		// 600.
		assertEquals(600, Math.max(out.getWidth(), out.getHeight()));
		assertEquals(frame.width() / frame.height(), (float) out.getWidth() / out.getHeight(), 0.02);
		assertEquals(Color.RED, out.getPixel(1, out.getHeight() / 2));
		assertEquals(Color.BLUE, out.getPixel(out.getWidth() - 2, out.getHeight() / 2));

		// small image: the centred 80% frame maps back to 80% of its pixels, never scaled up
		out = crop(open(png(400, 300), false));
		// The default frame covers the centred 80%, so 400x300 gives 320x240 within 1 px. Because
		// the frame is centred, the red-blue edge falls at the output's middle column.
		assertEquals(320, out.getWidth(), 1);
		assertEquals(240, out.getHeight(), 1);
		assertEquals(Color.RED, out.getPixel(out.getWidth() / 2 - 2, 0));
		assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2 + 2, 0));
	}

	@Test
	public void dragMovesFrameAndCornerResizesItInsideImage() throws Exception {
		CropView view = open(png(1600, 900), false).cropView;
		// imageBounds() is the image's rectangle on screen, and the frame must start inside it.
		RectF image = view.imageBounds();
		RectF f = new RectF(view.frame);
		assertTrue(image.width() > 0 && image.contains(f));

		// inside: moves, same size; far: stops at the image's edge
		drag(view, f.centerX(), f.centerY(), f.centerX() + 10, f.centerY() + 5);
		assertEquals(f.left + 10, view.frame.left, 0.01);
		assertEquals(f.top + 5, view.frame.top, 0.01);
		// A 1000 px drag to the right stops the frame's right edge at the image's right edge, and
		// the width stays the same.
		drag(view, view.frame.centerX(), view.frame.centerY(), view.frame.centerX() + 1000, view.frame.centerY());
		assertEquals(image.right, view.frame.right, 0.01);
		assertEquals(f.width(), view.frame.width(), 0.01);

		// bottom-right corner: resizes with top-left fixed; dragged far, clamped to the image
		f.set(view.frame);
		// Pulling the bottom-right corner in by 30 and 20 shrinks the frame by exactly that much,
		// and its left edge stays put.
		drag(view, f.right, f.bottom, f.right - 30, f.bottom - 20);
		assertEquals(f.width() - 30, view.frame.width(), 0.01);
		assertEquals(f.height() - 20, view.frame.height(), 0.01);
		assertEquals(f.left, view.frame.left, 0.01);
		drag(view, view.frame.right, view.frame.bottom, 5000, 5000);
		assertEquals(image.right, view.frame.right, 0.01);
		assertEquals(image.bottom, view.frame.bottom, 0.01);

		// top-left corner dragged past the opposite one: a small minimum size is left
		f.set(view.frame);
		// The top-left corner is dragged 100 px past the bottom-right one. The right edge stays,
		// and the width ends between 40 and 60 px rather than turning negative.
		drag(view, f.left, f.top, f.right + 100, f.bottom + 100);
		assertEquals(f.right, view.frame.right, 0.01);
		assertTrue(view.frame.width() >= 40 && view.frame.width() < 60);
	}

	@Test
	public void fixedAspectRatioKeepsRequestedProportions() throws Exception {
		CropView view = open(png(1600, 900), true).cropView;
		// The 600x600 requested size gives a square frame.
		assertEquals(1, view.frame.width() / view.frame.height(), 0.01);
		// A drag of -40 and +50 would change the ratio, yet the frame stays square and inside the
		// image.
		drag(view, view.frame.right, view.frame.bottom, view.frame.right - 40, view.frame.bottom + 50);
		assertEquals(1, view.frame.width() / view.frame.height(), 0.01);
		assertTrue(view.imageBounds().contains(view.frame));
	}

	@Test
	public void unreadableImageReturns204WithError() throws Exception {
		// missing.png is never written, and text.png holds only text bytes.
		File missing = new File(png(10, 10).getParentFile(), "missing.png");
		File notImage = new File(missing.getParentFile(), "text.png");
		try (FileOutputStream os = new FileOutputStream(notImage)) {
			os.write("not an image".getBytes());
		}
		// as on a device, bytes that are no image decode to null (Robolectric makes up a bitmap otherwise)
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		for (File source : new File[] { missing, notImage }) {
			CropImageActivity activity = open(source, false);
			// Both sources make the screen finish during setup. Its result is code 204 with an
			// error and no URI.
			assertTrue(source.getName(), activity.isFinishing());
			assertEquals(204, shadowOf(activity).getResultCode());
			Intent data = shadowOf(activity).getResultIntent();
			assertNotNull(CropImage.getActivityResult(data).getError());
			assertNull(CropImage.getActivityResult(data).getUri());
		}
		// a cancelled crop carries no intent
		assertNull(CropImage.getActivityResult(null));
	}
}
