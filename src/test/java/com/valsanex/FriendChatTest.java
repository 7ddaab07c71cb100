/*
 * Runs Main end to end with scripted input lines and checks what it prints, the JSON file it
 * leaves and the static state in ConfigManager and TabManager. That state and the file outlive
 * each run, so reset clears both before every test. Some tests depend on a later run loading what
 * an earlier one saved.
 */
package com.valsanex;

import com.valsanex.config.ConfigManager;
import com.valsanex.ui.TabManager;
import net.minecraft.client.main.Main;
import org.junit.Before;
import org.junit.Test;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.*;

/** Starts the stand-in game with typed lines and reads what it prints. */
public class FriendChatTest {
    private static final Path FILE = Path.of("config", "friendchat.json");

    @Before
    public void reset() throws Exception {
        Files.deleteIfExists(FILE);
        TabManager.activeTab = TabManager.TabType.NORMAL;
        TabManager.currentMpTarget = "";
    }

    /**
     * Captures everything Main prints, and the joined lines reach its Scanner one per line.
     */
    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(null);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void friendAddAndRemove() throws Exception {
        // The quoted name arrives whole as one argument, and the repeated Al is stored once.
        run("/friend add \"Steve Jobs\"", "/friend add Al", "/friend add Al");
        assertEquals("[Steve Jobs, Al]", ConfigManager.config.friends.toString());
        assertTrue(run("/friend remove \"Steve Jobs\"").contains("Player removed"));
        assertTrue(Files.readString(FILE).contains("[\"Al\"]"));
    }

    @Test
    public void renamedCommandsAnswerAfterRestart() throws Exception {
        run("/friendchat friend pals", "/friendchat mp pm");
        // The second run loads the renamed commands: /pals adds, /friend no longer matches a
        // client command so it goes to the server, and /pm focuses Bob.
        assertTrue(run("/pals add Bob", "/friend add Al", "/pm Bob").matches("(?s).*added.*server: /friend add Al\n.*focused on Bob.*"));
    }

    @Test
    public void unknownConfigTypeSavesNothing() throws Exception {
        run();
        Files.writeString(FILE, "{}");
        assertTrue(run("/friendchat frend x").contains("chat: Unknown type frend, use friend or mp."));
        assertEquals("{}", Files.readString(FILE));
    }

    @Test
    public void startWritesDefaults() throws Exception {
        run();
        assertTrue(Files.readString(FILE).contains("\"serverMsgCmd\":\"msg\""));
    }

    @Test
    public void mpCommandAndTabRow() throws Exception {
        assertTrue(run("hi").endsWith("draw Normal at 2,160 ff00ff00\ndraw Friends at 54,160 ffffffff\n"));
        assertTrue(run("/mp Bob").endsWith("focused on Bob\ndraw Normal at 2,160 ffffffff\ndraw Friends at 54,160 ffffffff\ndraw MP: Bob at 106,160 ff00ff00\n"));
    }

    @Test
    public void tabClicksSelectAndAreConsumed() throws Exception {
        // Only (120,165), clicked before an MP tab exists, and (10,176), just below the row, reach
        // the screen. (120,175) still selects MP, so the row takes y 175 but not 176.
        String printed = run("click 60 165", "click 120 165", "/mp Bob", "click 10 160", "click 120 175", "click 10 176");
        assertTrue(printed.startsWith("draw Normal at 2,160 ffffffff\ndraw Friends at 54,160 ff00ff00\nscreen click 120.0,165.0\n"));
        assertEquals(2, printed.split("screen click").length - 1);
        assertEquals(TabManager.TabType.MP, TabManager.activeTab);
    }

    @Test
    public void mpTabSendsChatAsPrivateMessage() throws Exception {
        String printed = run("/mp Bob", "hello", "/friend add Al", "click 54 165", "hi", "/mp \"\"", "hey");
        assertTrue(printed.matches("(?s).*server: /msg Bob hello\nhistory: hello\n.*added.*server: hi\n.*server: hey\n.*"));
        assertFalse(printed.contains("server: hello"));
    }
}
