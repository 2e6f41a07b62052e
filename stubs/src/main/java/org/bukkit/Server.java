// Stands in for Paper's Server; main is the console.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.kyori.adventure.audience.ForwardingAudience;
import org.yaml.snakeyaml.Yaml;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements ForwardingAudience {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    public final Map<String, Command> commands = new LinkedHashMap<>();

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Finds only an exact name, ignoring case; Paper's getPlayer also falls back to a name prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Collection<Player> audiences() {
        return getOnlinePlayers();
    }

    /**
     * Unlike Paper, a console loop: each stdin line is join name ping, quit name, tab sender
     * command args, or sender command args with sender console printing replies; plugins load from
     * class folders named as arguments.
     */
    public static void main(String[] args) throws Exception {
        var server = Bukkit.server = new Server();
        var plugins = new ArrayList<JavaPlugin>();
        for (var arg : args) {
            var loader = new URLClassLoader(new URL[] {new File(arg).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
            var plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
            for (var name : ((Map<String, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
                server.commands.put(name, new Command(name, plugin));
            }
            plugin.onEnable();
            plugins.add(plugin);
        }
        var input = new Scanner(System.in);
        while (input.hasNextLine()) {
            var words = input.nextLine().split(" ", -1);
            if (words[0].equals("join")) {
                var player = new Player(words[1], Integer.parseInt(words[2]));
                server.players.put(words[1].toLowerCase(), player);
                server.pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("quit")) {
                server.pluginManager.callEvent(new PlayerQuitEvent(server.players.remove(words[1].toLowerCase())));
            } else if (words[0].equals("tab")) {
                var command = server.commands.get(words[2]);
                System.out.println(command.completer.onTabComplete(server.getPlayer(words[1]), command, words[2], Arrays.copyOfRange(words, 3, words.length)));
            } else {
                var command = server.commands.get(words[1]);
                CommandSender sender = words[0].equals("console") ? System.out::println : server.getPlayer(words[0]);
                command.plugin.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
        for (var plugin : plugins) {
            plugin.onDisable();
        }
    }
}
