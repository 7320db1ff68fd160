// Stand-in for the game API's Difficulty.
package org.bukkit;

public enum Difficulty {
	NORMAL
}
