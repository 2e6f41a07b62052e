/*
 * Bukkit plugin that answers the ping command by sending the player their own latency, the latency
 * of every online player, or that of one named player, with replies in Russian. On enable, a
 * PlayerNameCompleter is attached as the command's tab completer. Only players get a ping reply;
 * any other sender gets a refusal.
 */
package org.lanvario;

import java.util.Objects;

import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public final class PingPlugin extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        getLogger().info("PingPlugin has been enabled!");
        // getCommand returns null if the plugin does not declare ping, so enabling fails here
        // instead of later.
        Objects.requireNonNull(getCommand("ping")).setTabCompleter(new PlayerNameCompleter());
    }

    @Override
    public void onDisable() {
        getLogger().info("PingPlugin has been disabled!");
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, Command command, @NotNull String label, String @NotNull [] args) {
        if (command.getName().equalsIgnoreCase("ping")) {
            if (sender instanceof Player player) {
                if (args.length == 0) {
                    int ping = player.getPing();
                    player.sendMessage(
                            Component.text("Твой пинг %d мс".formatted(ping))
                    );
                } else {
                    // Only the first argument is read; any further arguments are ignored.
                    String name = args[0];
                    // The check ignores case, so "all", "ALL" or "All" lists everyone and never
                    // looks up a player by that name.
                    if (name.equalsIgnoreCase("all")) {
                        // The sender is an online player, so the list has at least one line and
                        // removing the trailing newline is always possible.
                        var builder = new StringBuilder();
                        for (var p : getServer().getOnlinePlayers()) {
                            builder.append(
                                    String.format("%s пинг - %d мс\n", p.getName(), p.getPing())
                            );
                        }
                        // Удаляем последний символ (лишний \n)
                        builder.deleteCharAt(builder.length() - 1);

                        player.sendMessage(Component.text(builder.toString()));

                        return true;
                    }

                    // Returns null when no online player matches the name.
                    var p = getServer().getPlayer(name);
                    if (p != null) {
                        int ping = p.getPing();
                        player.sendMessage(
                                Component.text("%s пинг - %d мс".formatted(p.getName(), ping))
                        );
                    } else {
                        player.sendMessage(Component.text("Имя игрока не найдено"));
                    }
                }
            } else {
                sender.sendMessage("This command can only be run by a player.");
            }
        }
        // Returning true in every case keeps Bukkit from printing the command's usage text.
        return true;
    }
}
