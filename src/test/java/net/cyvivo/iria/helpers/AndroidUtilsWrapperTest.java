/*
 * Checks that showDialog shows an alert dialog carrying the given message that cannot be
 * cancelled, using a built about screen as the live activity the dialog needs.
 */
package net.cyvivo.iria.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import net.cyvivo.iria.activities.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsWrapperTest {

	@Test
	public void showDialogShowsUncancellableMessage() {
		AndroidUtilsWrapper.showDialog("ola", Robolectric.buildActivity(AboutActivity.class).setup().get());
		// Robolectric records the most recently shown alert dialog, which is how the one created
		// inside showDialog is reached.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ola", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
	}
}
