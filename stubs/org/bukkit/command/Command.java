// Stand-in for a Bukkit command: handed to onCommand, which reads only the label.
package org.bukkit.command;

public class Command {
}
