// Stand-in for Bukkit's CommandSender: the type onCommand takes.
package org.bukkit.command;

public interface CommandSender {
}
