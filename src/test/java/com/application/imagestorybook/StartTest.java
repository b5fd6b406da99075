/*
 * Robolectric tests of the start path. They check that Splash_Activity starts Home_Activity only
 * after a delay and then finishes. They check that the home grid lists 30 subjects and that taps
 * send the right folder to List_Activity. They also cover the about button and Model.GetbyId on a
 * known and an unknown id.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.ariebudisoft.howtodrawfirepokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensHomeAfterItsWaitAndFinishes() throws Exception {
		Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
		// Nothing is started right after setup, so the splash hands over only after its wait.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent next = null;
		// Polls every 100 ms for at most 5 s; if nothing starts, next stays null and the assertion
		// below throws.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeShowsThirtyNamedSubjectsAndOpensTheTappedOnesSteps() {
		Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
		GridView grid = home.findViewById(R.id.home_gridview);
		assertEquals(30, grid.getAdapter().getCount());
		// Position 29 is the last cell; a null convertView makes the adapter inflate a fresh one.
		TextView name = grid.getAdapter().getView(29, null, grid).findViewById(R.id.home_name);
		assertEquals("Torracat", name.getText().toString());
		assertOpensFolder(home, grid, 0, "CAT1");
		assertOpensFolder(home, grid, 29, "CAT30");
	}

	private static void assertOpensFolder(Home_Activity home, GridView grid, int position, String folder) {
		// Calls the click listener directly; Home_Activity uses only the position, so a null view
		// is enough.
		grid.performItemClick(null, position, position);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(List_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals(folder, started.getStringExtra("Folder"));
	}

	@Test
	public void aboutButtonOpensAbout() {
		Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
		home.findViewById(R.id.about_button).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(About_Activity.class.getName(), started.getComponent().getClassName());
		// Building About_Activity from the started intent checks that it comes up without
		// throwing.
		Robolectric.buildActivity(About_Activity.class, started).setup();
	}

	@Test
	public void getByIdFindsAnItemAndNullForAnUnknownId() {
		Model.LoadModel();
		assertEquals("CAT7", Model.GetbyId(7).Folder);
		// 31 is one past the 30 ids, so an unknown id gives null rather than throwing.
		assertNull(Model.GetbyId(31));
	}
}
