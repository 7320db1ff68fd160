// Stand-in for the game API's Sound.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
