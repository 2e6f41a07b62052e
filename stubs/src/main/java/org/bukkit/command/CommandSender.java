// Stands in for Paper's CommandSender.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

public interface CommandSender extends Audience {
    void sendMessage(String message);
}
