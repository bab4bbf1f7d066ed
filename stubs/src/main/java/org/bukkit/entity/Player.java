// Stand-in for a Bukkit player: it keeps the trade window a plugin opens for it.
package org.bukkit.entity;

import org.bukkit.inventory.Merchant;

public class Player extends Entity {

	private Merchant openMerchant;

	public Player() {
		super(EntityType.PLAYER);
	}

	public void openMerchant(Merchant merchant, boolean force) {
		openMerchant = merchant;
	}

	public Merchant getOpenMerchant() {
		return openMerchant;
	}
}
