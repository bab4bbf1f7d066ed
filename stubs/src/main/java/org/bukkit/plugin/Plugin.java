// Stand-in for Bukkit's Plugin, with the members bStats calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	File getDataFolder();

	boolean isEnabled();
}
