package net.cyvivo.iria.helpers;

import java.util.List;

/**
 * Utility class for common operations in Collections.
 *
 */
public class CollectionsHelper {

	public static String toString(List<?> list)  {
		return toString(list, ", ");
	}
	
	public static String toString(List<?> list, String separator) {
		// If Java 1.5+ use StringBuilder - it is more efficient as it has no synchronization.
		StringBuilder sb = new StringBuilder();
		// Each element is followed by the separator, e.g. ["a","b"] with ", " builds "a, b, ".
		for (Object obj : list) {
			sb.append(obj.toString());
			sb.append(separator);
		}
		// Cuts the trailing separator, so "a, b, " becomes "a, b".
		return new String (sb.delete(Math.max(0, sb.length() - separator.length()), sb.length()));
	}
}
