// Stand-in for the game API's PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED
}
