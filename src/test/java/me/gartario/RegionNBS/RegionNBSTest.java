/*
 * Runs the plug-in end to end: each test builds a Server with its worlds and calls load, which
 * enables the plug-in named in plugin.yml, then feeds console lines (join, move, tp, quit, cmd)
 * and compares what was printed. setUp refills the files under plugins before each test and points
 * System.out at a buffer. The server logger and each player's sendMessage both print there, so one
 * buffer holds log lines, song starts and stops, and replies in order. run empties the buffer
 * after its lines, so each assertion sees only what those lines caused. All paths are relative, so
 * the tests depend on the working folder.
 */
package me.gartario.RegionNBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the plug-in in the stand-in server as the start does, in target/run. */
public class RegionNBSTest {

    /**
     * Usage text from plugin.yml, which Command.execute sends when the command has no executor or
     * onCommand returns false; the newline comes from println.
     */
    private static final String USAGE = "/rnbs link <region> <song> | /rnbs unlink <region>\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Kept so tearDown can give System.out back; otherwise later output would keep filling the
     * buffer.
     */
    private final PrintStream stdout = System.out;
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Removes files a previous test left, such as regions.yml and config.yml, so each test
        // starts from no links; listFiles gives null while the folder is missing.
        File[] old = new File("plugins/RegionNBS").listFiles();
        if(old != null) for(File file : old) file.delete();
        new File("plugins/RegionNBS").mkdirs();
        // spawn covers x 0..9 and arena x 20..29, both with y 0..99 and z 0..9; hell in
        // world_nether has the same box as spawn.
        write("WorldGuard/worlds/world/regions.yml", "regions:\n  spawn: " + box(0) + "\n  arena: " + box(20));
        write("WorldGuard/worlds/world_nether/regions.yml", "regions:\n  hell: " + box(0));
        byte[] song = getClass().getResourceAsStream("/theme.nbs").readAllBytes();
        Files.write(new File("plugins/RegionNBS/theme.nbs").toPath(), song);
        Files.write(new File("plugins/RegionNBS/battle.nbs").toPath(), song);
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }
    @After
    public void tearDown(){
        System.setOut(stdout);
    }

    @Test
    public void startEnablesWithBothPluginsAndDisablesWithoutEither() throws Exception {
        assertTrue(start().endsWith("RegionNBS >> Enabled!\n") && new File("plugins/RegionNBS/config.yml").exists());
        assertEquals("{}\n", links());
        assertTrue(run("join Op world 50 50 50 op", "cmd Op rnbs").contains("with 0 args!"));
        write("RegionNBS/regions.yml", "world:\n  spawn: theme");
        for(String missing : new String[]{"WorldGuard", "NoteBlockAPI"}){
            server = new Server("world");
            server.getPluginManager().plugins.remove(missing);
            server.load();
            assertTrue(run().contains("RegionNBS >> " + missing + " is not installed! Disabling plugin..."));
            assertFalse(server.getPluginManager().isPluginEnabled("RegionNBS"));
            // Joining at 5 50 5 puts Op inside the linked spawn, yet only the usage line comes
            // back: with a dependency missing, no song starts and the command is not handled.
            assertEquals("Op: " + USAGE, run("join Op world 5 50 5 op", "cmd Op rnbs"));
        }
    }
    @Test
    public void linkWritesTheLinkAndPlaysTheSong() throws Exception {
        start();
        assertEquals("Op: \u00a76RegionNBS >> Region linked to theme!\n", run("join Op world 50 50 50 op", "cmd Op rnbs link spawn theme"));
        assertEquals("world:\n  spawn: theme\n", links());
        assertEquals("theme starts for Op\n", run("move Op 5 50 5"));
        assertTrue(run("cmd Op rnbs link nowhere theme").contains("no region with that name!"));
        // Three bytes run out before the header is read, so the decoder gives null and a bad file
        // is refused just like a missing one.
        write("RegionNBS/bad.nbs", "NBS");
        for(String song : new String[]{"missing", "bad"}){
            assertTrue(run("cmd Op rnbs link arena " + song).contains("no song with that name in your plugins/RegionNBS folder!"));
        }
    }
    @Test
    public void unlinkDropsTheLinkAndStopsEveryPlayer() throws Exception {
        write("RegionNBS/regions.yml", "world:\n  spawn: theme");
        start();
        run("join Op world 5 50 5 op", "join Bob world 6 50 6");
        String answer = run("cmd Op rnbs unlink spawn");
        assertTrue(answer.contains("theme stops for Op") && answer.contains("theme stops for Bob") && answer.contains("Region un-linked!"));
        assertEquals("world: {}\n", links());
        assertTrue(run("cmd Op rnbs unlink hell").contains("with that name in your world!"));
        assertTrue(run("cmd Op rnbs unlink spawn").contains("with that name linked to a song!"));
    }
    @Test
    public void commandGuards() throws Exception {
        start();
        assertEquals("RegionNBS >> You cannot execute this command by console!\nConsole: " + USAGE, run("cmd console rnbs link spawn theme"));
        assertTrue(run("join Bob world 50 50 50", "cmd Bob rnbs link spawn theme").startsWith("Bob: \u00a7cRegionNBS >> You do not have permission"));
        run("join Op world 50 50 50 op");
        assertTrue(run("cmd Op rnbs link").contains("with 1 args!"));
        assertTrue(run("cmd Op rnbs play spawn").contains("with this arg!"));
        assertTrue(run("cmd Op rnbs play spawn theme").contains("with this arg!"));
    }
    @Test
    public void songsFollowPlayers() throws Exception {
        write("RegionNBS/regions.yml", "world:\n  spawn: theme\n  arena: battle");
        start();
        assertEquals("theme starts for Steve\n", run("join Steve world 5 50 5", "join Bob world 50 50 50"));
        assertEquals("", run("move Steve 5 150 5", "move Steve 5 50 5"));
        // x 25 lies in arena (20..29) and outside spawn (0..9), so theme stops before battle
        // starts.
        assertEquals("theme stops for Steve\nbattle starts for Steve\n", run("move Steve 25 50 5"));
        assertEquals("battle stops for Steve\n", run("move Steve 50 50 5"));
        assertEquals("theme starts for Steve\n", run("tp Steve world 5 50 5"));
        // 5 50 5 in world_nether is inside hell, which has no link, so nothing starts.
        assertEquals("theme stops for Steve\n", run("tp Steve world_nether 5 50 5"));
        assertEquals("theme starts for Bob\ntheme stops for Bob\n", run("move Bob 5 50 5", "quit Bob"));
    }
    @Test
    public void linksComeBackAtStart() throws Exception {
        write("RegionNBS/regions.yml", "narnia:\n  spawn: theme\nworld:\n  ghost: theme\n  arena: missing\n  spawn: theme");
        assertTrue(start().contains("RegionNBS >> 1 regions loaded!"));
        assertEquals("theme starts for Steve\n", run("join Steve world 5 50 5 op"));
        run("cmd Steve rnbs link hell battle");
        // A fresh Server reloads links from the saved regions.yml; Bob hearing battle inside hell
        // shows that the link command above was kept across the restart.
        start();
        assertEquals("battle starts for Bob\n", run("join Bob world_nether 5 50 5"));
    }

    private String start() throws Exception {
        server = new Server("world", "world_nether");
        server.load();
        return run();
    }
    /** What the server printed, song logs without their prefix. */
    private String run(String... lines) throws Exception {
        for(String line : lines) server.console(line);
        // SongPlayer logs each start and stop with this prefix; dropping it keeps the expected
        // strings short.
        String text = out.toString("UTF-8").replace("NoteBlockAPI >> ", "");
        out.reset();
        return text;
    }
    private static String box(int x){
        // Bounds are inclusive, so box(20) holds x 20 to 29.
        return "{min: {x: " + x + ", y: 0, z: 0}, max: {x: " + (x + 9) + ", y: 99, z: 9}}";
    }
    private static String links() throws Exception {
        return Files.readString(new File("plugins/RegionNBS/regions.yml").toPath());
    }
    private static void write(String path, String text) throws Exception {
        File file = new File("plugins", path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }
}
