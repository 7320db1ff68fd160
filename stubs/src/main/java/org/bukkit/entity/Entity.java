// Stand-in for the game API's Entity.
package org.bukkit.entity;

public class Entity {
}
