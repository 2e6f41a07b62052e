/*
 * Bukkit plugin that, once enabled, registers itself for player join and quit events. Each event
 * broadcasts a gold message to the server and appends a line with the time from getTime to the
 * same text file.
 */
package org.lanvario;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as both plugin and listener, so onEnable can register it with itself as the
 * owning plugin.
 */
public final class LoggingPlugin extends JavaPlugin implements Listener {
    /**
     * This relative path resolves against the server process's working directory.
     */
    public static final String FILENAME = "player_login.txt";

    @Override
    public void onEnable() {
        getLogger().info("LoggingPlugin has been enabled!");
        // Without this registration, neither @EventHandler method is ever invoked.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) throws IOException {
        String playerName = event.getPlayer().getName();
        getServer().sendMessage(Component.text(String.format("[%s присоединился(лась) к серверу]", playerName)).
                color(NamedTextColor.GOLD));
        // CREATE makes the file on the first event, and APPEND keeps earlier lines. getBytes uses
        // the platform default charset.
        Files.write(Paths.get(FILENAME), String.format("[%s] %s logged IN\n", getTime(), playerName).getBytes(),
                StandardOpenOption.APPEND, StandardOpenOption.CREATE);
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) throws IOException {
        String playerName = event.getPlayer().getName();
        getServer().sendMessage(Component.text(String.format("[%s вышел(ла) из сервера]", playerName)).
                color(NamedTextColor.GOLD));
        // This matches the join write, with only OFF differing.
        Files.write(Paths.get(FILENAME), String.format("[%s] %s logged OFF\n", getTime(), playerName).getBytes(),
                StandardOpenOption.APPEND, StandardOpenOption.CREATE);
    }

    @Override
    public void onDisable() {
        getLogger().info("LoggingPlugin has been disabled!");
    }

    public String getTime() {
        // This is a fixed UTC+8 clock that ignores the server's zone. For example, 16:30 UTC
        // becomes 00:30 on the following day.
        ZonedDateTime date = ZonedDateTime.now(ZoneOffset.UTC).plusHours(8);
        // This gives a two-digit day, month and year, then 24-hour hours and minutes.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yy-HH:mm");
        return date.format(formatter);
    }
}
