// Stand-in for the game API's ChatColor: each prints as its formatting code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), BOLD('l'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
