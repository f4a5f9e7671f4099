// Stand-in for the Bukkit API.
package org.bukkit.util;

import java.util.List;

public class StringUtil {
	/**
	 * Returns nothing, unlike Bukkit's version.
	 */
	public static void copyPartialMatches(String token, List<String> originals, List<String> collection) {
		for(String s : originals) {
			if(s.regionMatches(true, 0, token, 0, token.length())) {
				collection.add(s);
			}
		}
	}
}
