/*
 * Robolectric tests of ViewPager_Activity opened on folder CAT3, which the assertions expect to
 * hold three images. open runs the activity through setup before any click is sent. The tests
 * cover the start position, wrapping prev and next, saving a PNG to external storage, sharing it
 * through a chooser, and silent failure when a plain file blocks the save folder. A final test
 * drives a pinch and then a drag with synthetic MotionEvents built by touch.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.ariebudisoft.howtodrawfirepokemon.R;
import com.example.util.ExtendedViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

	private static ViewPager_Activity open(int position) {
		// ViewPager_Activity reads "Folder" and "position"; open(2) landing on item 2 shows that
		// position is the start page.
		Intent intent = new Intent().putExtra("Folder", "CAT3").putExtra("position", position);
		return Robolectric.buildActivity(ViewPager_Activity.class, intent).setup().get();
	}

	private static ExtendedViewPager pager(ViewPager_Activity activity) {
		return activity.findViewById(R.id.view_pager);
	}

	@Test
	public void opensAtTheGivenPositionOverTheFoldersImages() {
		ExtendedViewPager pager = pager(open(2));
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void prevAndNextWrapAround() {
		ViewPager_Activity activity = open(0);
		// From 0, prev wraps to the last index 2, and next from 2 wraps back to 0.
		activity.findViewById(R.id.prev_image).performClick();
		assertEquals(2, pager(activity).getCurrentItem());
		activity.findViewById(R.id.next_image).performClick();
		assertEquals(0, pager(activity).getCurrentItem());
	}

	@Test
	public void saveWritesAPngIntoTheAppFolderAndSaysSo() throws Exception {
		open(1).findViewById(R.id.setwall_down).performClick();
		// If the folder was not created, listFiles gives null and the next line fails.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Image Story Book").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Story_Images_\\d+\\.png"));
		// Bytes 1 to 3 of any PNG file are the ASCII letters PNG of its signature, which proves
		// real PNG data was written.
		assertEquals("PNG", new String(Files.readAllBytes(saved[0].toPath()), 1, 3, "US-ASCII"));
		// The expected text must match the app's toast exactly.
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheSavedPng() {
		ViewPager_Activity activity = open(1);
		activity.findViewById(R.id.share_image).performClick();
		// The share button starts a chooser that wraps the actual ACTION_SEND intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream must point at a file that exists, so sharing writes the PNG before offering
		// it.
		assertTrue(new File(uri.getPath()).isFile());
	}

	@Test
	public void saveAndShareFailQuietlyWhenTheFolderCannotBeMade() throws Exception {
		// A plain file at the folder's path makes creating that directory fail.
		new File(Environment.getExternalStorageDirectory(), "Image Story Book").createNewFile();
		ViewPager_Activity activity = open(1);
		activity.findViewById(R.id.setwall_down).performClick();
		// No toast at all is expected, not even an error message.
		assertNull(ShadowToast.getLatestToast());
		activity.findViewById(R.id.share_image).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pinchZoomsTheImageAndTheDragThenPansIt() {
		ViewPager_Activity activity = open(1);
		ExtendedViewPager pager = pager(activity);
		int x = pager.getWidth() / 2, y = pager.getHeight() / 2;
		// The fingers start 40 px apart and spread to 320 px; an eightfold pinch runs into the
		// zoom cap of 4.
		touch(pager, MotionEvent.ACTION_DOWN, x - 20, y, x + 20, 1);
		touch(pager, MotionEvent.ACTION_POINTER_2_DOWN, x - 20, y, x + 20, 2);
		for (int spread = 40; spread <= 160; spread += 20) {
			touch(pager, MotionEvent.ACTION_MOVE, x - spread, y, x + spread, 2);
		}
		touch(pager, MotionEvent.ACTION_POINTER_2_UP, x - 160, y, x + 160, 2);
		// The last finger lifts at the first pointer's final position; x2 is ignored with one
		// pointer.
		touch(pager, MotionEvent.ACTION_UP, x - 160, y, 0, 1);
		View page = currentPage(pager);
		// Zoomed in, the image reaches past the right edge, so the pager must leave the drag to
		// it.
		assertTrue(page.canScrollHorizontally(1));
		// Copied so the comparison below is against the state before panning.
		Matrix zoomed = new Matrix(((TouchImage_Activity) page).getImageMatrix());

		// Drags left by 80 px in 20 px steps. The page must stay on item 1 while the image matrix
		// changes, which shows the pan won over the page turn.
		for (int dx = 0; dx <= 80; dx += 20) {
			touch(pager, dx == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x - dx, y, 0, 1);
		}
		touch(pager, MotionEvent.ACTION_UP, x - 80, y, 0, 1);
		assertEquals(1, pager.getCurrentItem());
		assertNotEquals(zoomed, ((TouchImage_Activity) page).getImageMatrix());
	}

	private static View currentPage(ExtendedViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			// The page whose left edge equals the pager's scroll offset is the one on screen.
			if (child.getLeft() == pager.getScrollX()) {
				return child;
			}
		}
		throw new AssertionError("no page on screen");
	}

	/**
	 * Shared by all tests and only ever increased, so every event is later than the one before;
	 * the gesture detectors and ViewPager read these times.
	 */
	private static long time = 0;

	private static void touch(View view, int action, float x1, float y, float x2, int pointers) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Pointer 0 takes x1 and pointer 1 takes x2, and both share y.
			coords[i].x = i == 0 ? x1 : x2;
			coords[i].y = y;
		}
		time += 20;
		// Down time 0 and event time from the clock; the two 1s are the x and y precision.
		MotionEvent event = MotionEvent.obtain(0, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
	}
}
