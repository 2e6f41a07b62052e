/*
 * Plays session.txt through the stub server with both plugins and checks console output plus the
 * login log against expected.txt.
 */
package org.lanvario;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class PluginsTest {
    @Test
    public void playsASession() throws Exception {
        var log = Path.of("player_login.txt");
        // Removes the log left by earlier runs so only this session's lines are compared.
        Files.deleteIfExists(log);
        var output = new ByteArrayOutputStream();
        System.setIn(getClass().getResourceAsStream("/session.txt"));
        System.setOut(new PrintStream(output, true, UTF_8));
        Server.main(new String[] {"../001_lanvario/target/classes", "target/classes"});
        assertEquals(Files.readString(Path.of("src/test/resources/expected.txt")),
                output.toString(UTF_8) + Files.readString(log).replaceAll("\\[[-.:\\d]{14}] ", ""));
    }
}
