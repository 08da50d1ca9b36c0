/*
 * Builds the about screen and checks that its title is the about_title string followed by the
 * version 1.0, that the first options-menu item is the back entry, and that selecting it finishes
 * the activity.
 */
package net.cyvivo.iria.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.TextView;

import net.cyvivo.iria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void showsVersionInTitleAndBackFinishes() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TextView title = (TextView) activity.findViewById(R.id.title);
		assertEquals(activity.getString(R.string.about_title) + " 1.0", title.getText().toString());
		// Reads the menu the activity built during setup, so the item order it added is what is
		// asserted.
		MenuItem back = shadowOf(activity).getOptionsMenu().getItem(0);
		assertEquals(activity.getString(R.string.menu_back), back.getTitle());
		activity.onOptionsItemSelected(back);
		assertTrue(activity.isFinishing());
	}
}
