/** Stand-in for the Bukkit server API: chat colour codes. */
package org.bukkit;

public class ChatColor {
	/** The given char before a colour or format code becomes the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "\u00a7");
	}
}
