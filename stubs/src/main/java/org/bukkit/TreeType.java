// Stand-in for the game API's TreeType.
package org.bukkit;

public enum TreeType {
	TREE
}
