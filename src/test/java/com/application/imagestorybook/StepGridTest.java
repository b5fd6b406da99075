/*
 * Opens List_Activity on folder CAT2 and checks that its grid, found by the home_gridview id,
 * lists the folder's three images with step2.png at index 1. It then checks that a tap at 1 starts
 * ViewPager_Activity with "position" 1 and the same "Folder". The test runs only in Robolectric,
 * which supplies the assets and records started activities.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.ariebudisoft.howtodrawfirepokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepGridTest {

	@Test
	public void showsTheFoldersImagesAndOpensTheTappedOneInThePager() {
		Intent intent = new Intent().putExtra("Folder", "CAT2");
		List_Activity list = Robolectric.buildActivity(List_Activity.class, intent).setup().get();
		GridView grid = list.findViewById(R.id.home_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("step2.png", ((List_Item) grid.getAdapter().getItem(1)).getimg());
		// The tapped index becomes the pager's start position; the default of -1 below marks an
		// extra that was never put.
		grid.performItemClick(null, 1, 1);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("position", -1));
		assertEquals("CAT2", started.getStringExtra("Folder"));
	}
}
