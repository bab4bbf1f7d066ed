// Stand-in for Bukkit's PlayerInteractEntityEvent: a player right-clicked an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's class, this stub has no hand and cannot be cancelled.
 */
public class PlayerInteractEntityEvent extends Event {

	private final Player player;
	private final Entity clickedEntity;

	public PlayerInteractEntityEvent(Player player, Entity clickedEntity) {
		this.player = player;
		this.clickedEntity = clickedEntity;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getRightClicked() {
		return clickedEntity;
	}
}
