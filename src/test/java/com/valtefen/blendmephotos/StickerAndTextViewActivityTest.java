/*
 * Robolectric tests for the sticker and text editing screen. Each test starts the activity on a
 * freshly written 80x60 photo, passed as a URI string under "imageToShare-uri". The tests then
 * click its buttons, send touch events and drain the main looper, and check its public fields, its
 * stickers and the screens it starts. Saving runs on a paused executor, so a test can look at the
 * screen between the click and the background write, then release the write with runAll.
 */
package com.valtefen.blendmephotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerAndTextViewActivityTest {
	private StickerAndTextViewActivity activity;

	@Before
	public void start() throws Exception {
		// FileProvider keeps its roots in a static cache, and each test has new folders, so the
		// cache is cleared before the activity can use it.
		TestImages.forgetFileProviderRoots();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerAndTextViewActivity.class);
		// The photo is half red and half blue. Its width of 80 is what the first test reads back
		// from the bottom image.
		intent.putExtra("imageToShare-uri", TestImages.write(RuntimeEnvironment.getApplication(), "blend.png", 80, 60).toString());
		// setup() runs create, start and resume, so every view the tests look up already exists.
		activity = Robolectric.buildActivity(StickerAndTextViewActivity.class, intent).setup().get();
	}

	/**
	 * Idling the main looper runs any work the click posted before currentText is read.
	 */
	private TextSticker addText() {
		activity.findViewById(R.id.add_On_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.currentText;
	}

	/**
	 * The tests read colour, size and shadow from the sticker's first child, which they treat as
	 * its TextView.
	 */
	private static TextView textViewOf(TextSticker sticker) {
		return (TextView) sticker.getChildAt(0);
	}

	/**
	 * All events of one gesture share downTime; the final 0 is the meta state.
	 */
	private static MotionEvent touch(long downTime, long eventTime, int action, float x, float y) {
		return MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
	}

	@Test
	public void opensWithSavedImageAndAddsSelectedText() {
		assertEquals(80, ((BitmapDrawable) activity.bottomImage.getDrawable()).getBitmap().getWidth());
		TextSticker sticker = addText();
		// The new sticker is the canvas's last child, so it sits above the earlier ones.
		assertSame(sticker, activity.stickerCanvas.getChildAt(activity.stickerCanvas.getChildCount() - 1));
		assertNotNull(sticker.getBackground()); // its selection frame
		assertEquals(View.VISIBLE, activity.modifyTextLayout.getVisibility());
	}

	@Test
	public void dragMovesTextAndDoubleTapEditsIt() {
		TextSticker sticker = addText();
		long t = SystemClock.uptimeMillis();
		// The drag goes from (10,10) to (40,30), a change of 30 and 20. The margins expected below
		// equal exactly that change.
		sticker.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 10, 10));
		sticker.dispatchTouchEvent(touch(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30));
		sticker.dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_UP, 40, 30));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
		assertEquals(30, params.leftMargin);
		assertEquals(20, params.topMargin);

		// The loop runs twice, at t+100 and t+200. Each pass is a 20 ms down-up pair at the same
		// point, so the two taps form a double tap.
		for (long tap = t + 100; tap <= t + 200; tap += 100) { // double tap
			sticker.dispatchTouchEvent(touch(tap, tap, MotionEvent.ACTION_DOWN, 40, 30));
			sticker.dispatchTouchEvent(touch(tap, tap + 20, MotionEvent.ACTION_UP, 40, 30));
		}
		// The dialog fragment appears only after the looper is idled; it is found by its tag "My
		// alert".
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ((TextEditDialog) activity.getFragmentManager().findFragmentByTag("My alert")).getDialog();
		((EditText) dialog.findViewById(R.id.textEdit_update)).setText("  Hello there  ");
		// The typed text has spaces on both sides, and the sticker is expected to hold it trimmed.
		dialog.findViewById(R.id.setText_inStickerView).performClick();
		assertEquals("Hello there", sticker.getText());
	}

	@Test
	public void colourFormatAndShadowApplyToCurrentText() {
		activity.findViewById(R.id.color3).performClick(); // no text yet: nothing happens
		TextSticker sticker = addText();
		activity.findViewById(R.id.color3).performClick();
		// color3 sets the text to red, but only once a text exists.
		assertEquals(Color.RED, textViewOf(sticker).getCurrentTextColor());

		// Bold toggles. The first click sets DEFAULT_BOLD and darkens the button, and the second
		// click goes back to DEFAULT.
		activity.boldButton.performClick();
		assertSame(Typeface.DEFAULT_BOLD, sticker.getFontType());
		assertEquals(Color.parseColor("#414a4c"), ((android.graphics.drawable.ColorDrawable) activity.boldButton.getBackground()).getColor());
		activity.boldButton.performClick();
		assertSame(Typeface.DEFAULT, sticker.getFontType());

		activity.findViewById(R.id.shadow_color1).performClick();
		// Seek progress 12 becomes the shadow width on the sticker and the shadow radius on its
		// TextView. The green colour comes from shadow_color1.
		activity.shadowRadiusSeek.setProgress(12);
		assertEquals(0xFF00FF00, sticker.getShadowColor());
		assertEquals(12, sticker.getShadowWidth());
		assertEquals(12, textViewOf(sticker).getShadowRadius(), 0f);
	}

	@Test
	public void sizeSeekSetsSizeAndLongTextShrinksIntoItsBox() {
		TextSticker sticker = addText();
		TextView text = textViewOf(sticker);
		sticker.setText("Hi");
		// Progress maps one to one to the text size in pixels, so 40 gives 40.
		activity.textSizeSeek.setProgress(40);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40, text.getTextSize(), 0f);

		// too many lines for the box at 40 px: shrinks; short again: back to the size set
		sticker.setText("long words ".repeat(60));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text.getTextSize() < 40);
		sticker.setText("Hi");
		// Without another idle, the short text gets back the full 40 px set by the seek bar.
		assertEquals(40, text.getTextSize(), 0f);
	}

	@Test
	public void fontListReturnsTheChosenFont() {
		TextSticker sticker = addText();
		activity.findViewById(R.id.font_more).performClick();
		// font_more starts the font list for result with request code 102.
		ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(102, open.requestCode);

		FontCategory_withText fonts = Robolectric.buildActivity(FontCategory_withText.class, open.intent).setup().get();
		ListView list = (ListView) fonts.findViewById(R.id.fontList);
		// The list has 39 rows.
		assertEquals(39, list.getAdapter().getCount());
		for (int i = 0; i < 39; i++) // every row loads its font
			assertNotNull(((TextView) list.getAdapter().getView(i, null, list)).getTypeface());
		// Clicking row 3 sets result code 101, which is then passed back to the editor together
		// with the font list's result intent.
		list.performItemClick(null, 3, 3);
		assertEquals(101, shadowOf(fonts).getResultCode());
		shadowOf(activity).receiveResult(open.intent, 101, shadowOf(fonts).getResultIntent());
		assertNotSame(Typeface.DEFAULT, sticker.getFontType());
		assertSame(sticker.getFontType(), textViewOf(sticker).getTypeface());
	}

	@Test
	public void stickerButtonAddsStickerAndStripChangesIt() {
		// A single click both shows the sticker strip and adds a new image sticker as the current
		// one.
		activity.stickersButton.performClick();
		assertEquals(View.VISIBLE, activity.stickerScroll.getVisibility());
		ImageSticker sticker = activity.currentSticker;
		assertSame(sticker, activity.stickerCanvas.getChildAt(activity.stickerCanvas.getChildCount() - 1));
		activity.findViewById(R.id.newSticker2).performClick();
		// Child 1 of the sticker is its image. newSticker2 swaps that image to R.drawable.hi in
		// the same sticker.
		ImageView image = (ImageView) sticker.getChildAt(1);
		assertEquals(R.drawable.hi, shadowOf(image.getDrawable()).getCreatedFromResId());

		// newSticker0 adds a new sticker rather than changing the current one, and the new one
		// goes on top.
		activity.findViewById(R.id.newSticker0).performClick();
		assertNotSame(sticker, activity.currentSticker);
		assertSame(activity.currentSticker, activity.stickerCanvas.getChildAt(activity.stickerCanvas.getChildCount() - 1));
	}

	@Test
	public void saveHidesControlsWritesPngAndOpensShareScreen() throws Exception {
		TextSticker text = addText();
		activity.stickersButton.performClick();
		// The paused executor holds the AsyncTask's background save until runAll. This lets the
		// test check that the click has already removed both selection frames.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		((ViewGroup) activity.findViewById(R.id.linear_mainButton)).getChildAt(2).performClick(); // done
		assertNull(text.getBackground());
		assertNull(activity.currentSticker.getBackground());
		// runAll writes the file, and idling the looper delivers the post-execute step: the toast
		// and the share screen.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		// Saved images go to the "Blend Me" folder on external storage.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Blend Me").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
		assertEquals("Image is Saved ", ShadowToast.getTextOfLatestToast());
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
		// The share screen gets the saved URI under the same extra key that opened this screen.
		assertEquals(activity.savedImageUri.toString(), share.getStringExtra("imageToShare-uri"));

		// a later save replaces none of the files already there
		File album = saved[0].getParentFile();
		// Files named Blend Me_0 to Blend Me_999 are made here. Afterwards 1002 = the first save +
		// 1000 files + the new save, so the new name must avoid every one of them.
		for (int n = 0; n < 1000; n++)
			new File(album, "Blend Me_" + n + ".png").createNewFile();
		((ViewGroup) activity.findViewById(R.id.linear_mainButton)).getChildAt(2).performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1002, album.list().length);
	}

	@Test
	public void failedSaveIsNotShownAsSaved() throws Exception {
		// a file where the album folder should be: the image can't be written
		new File(Environment.getExternalStorageDirectory(), "Blend Me").createNewFile();
		// The paused executor lets the failed save's background step and its result run in order
		// before the checks.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		((ViewGroup) activity.findViewById(R.id.linear_mainButton)).getChildAt(2).performClick(); // done
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// On failure the toast says so, no share screen starts and savedImageUri stays null.
		assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(activity.savedImageUri);
	}
}
