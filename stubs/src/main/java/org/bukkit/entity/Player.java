// Stands in for Paper's Player.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.command.CommandSender;

public record Player(String getName, int getPing) implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println(getName + " <- " + message);
    }

    @Override
    public void sendMessage(Component message) {
        // Sends only a TextComponent's own content; Paper renders any Component.
        sendMessage(((TextComponent) message).content());
    }
}
