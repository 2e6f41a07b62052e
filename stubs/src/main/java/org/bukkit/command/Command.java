// Stands in for Paper's Command.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private final String name;
    public final JavaPlugin plugin;
    public TabCompleter completer;

    public Command(String name, JavaPlugin plugin) {
        this.name = name;
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    /**
     * Paper defines setTabCompleter on PluginCommand, not Command.
     */
    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }
}
