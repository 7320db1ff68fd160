// Stand-in for the game API's WorldType.
package org.bukkit;

public enum WorldType {
	NORMAL
}
