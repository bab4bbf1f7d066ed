// Stand-in for Bukkit's static entry point: it hands calls to the server set by the stand-in server.
package org.bukkit;

import org.bukkit.inventory.Merchant;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Merchant createMerchant(String title) {
		return server.createMerchant(title);
	}
}
