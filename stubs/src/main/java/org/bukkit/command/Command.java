// Stand-in for Bukkit's Command: the type onCommand takes.
package org.bukkit.command;

public abstract class Command {
}
