// Stand-in for Bukkit's Event: what the plugin manager passes to @EventHandler methods.
package org.bukkit.event;

public abstract class Event {
}
