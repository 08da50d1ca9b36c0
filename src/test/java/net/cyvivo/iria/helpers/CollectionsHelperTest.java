/*
 * Checks that the one-argument toString joins with a comma and space, an explicit separator
 * replaces it, and an empty list gives an empty string.
 */
package net.cyvivo.iria.helpers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CollectionsHelperTest {

	@Test
	public void joinsItemsWithSeparator() {
		assertEquals("a, b, c", CollectionsHelper.toString(Arrays.asList("a", "b", "c")));
		assertEquals("1|2", CollectionsHelper.toString(Arrays.asList(1, 2), "|"));
		assertEquals("", CollectionsHelper.toString(Collections.emptyList()));
	}
}
