// Stand-in for Bukkit's EntityType: the types the plugin names, ZOMBIE, which it doesn't, and PLAYER.
package org.bukkit.entity;

public enum EntityType {
	BAT, BEE, BLAZE, CAVE_SPIDER, CHICKEN, COD, COW, CREEPER, ENDERMAN, GHAST, GLOW_SQUID, HOGLIN, HORSE, IRON_GOLEM, PIG,
	PIGLIN, PLAYER, SALMON, SHEEP, SILVERFISH, SKELETON, SPIDER, SQUID, WITCH, WITHER_SKELETON, ZOMBIE,
	ZOMBIFIED_PIGLIN
}
