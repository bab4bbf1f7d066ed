// Stand-in for a Bukkit server: its plugin manager, and the merchants it creates.
package org.bukkit;

import org.bukkit.inventory.Merchant;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Merchant createMerchant(String title) {
		return new Merchant(title);
	}
}
