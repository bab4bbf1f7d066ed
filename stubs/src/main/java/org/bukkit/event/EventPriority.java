// Stand-in for Bukkit's EventPriority: the one priority the plugin names.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
