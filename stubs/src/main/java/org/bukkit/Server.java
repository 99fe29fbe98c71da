// Plain stand-in for the Bukkit server, the host (not rebuilt): see README, Start.
package org.bukkit;

import com.sk89q.worldguard.bukkit.*;

import java.io.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {

    public final Map<String, Command> commands = new HashMap<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = new Logger("Server", null){
        @Override
        public void info(String msg){
            System.out.println(msg);
        }
    };

    public Server(String... worldNames){
        Bukkit.server = this;
        for(String name : worldNames) worlds.put(name, new World(name));
        // Both dependencies are present from the start, unlike Bukkit, where only installed
        // plug-ins are.
        pluginManager.plugins.put("WorldGuard", new WorldGuardPlugin());
        pluginManager.plugins.put("NoteBlockAPI", new JavaPlugin());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()){
            try{
                server.console(line);
            }catch(RuntimeException e){
                System.out.println(e);
            }
        }
    }

    public void load() throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // The plug-in class comes from plugin.yml on the classpath and onEnable runs at once,
        // where Bukkit loads plug-in jars and calls onLoad first.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        pluginManager.plugins.put(plugin.name, plugin);
        plugin.onEnable();
    }
    public void console(String line){
        String[] a = line.split(" ");
        Player p = players.get(a.length > 1 ? a[1] : "");
        switch(a[0]){
            case "join":
                p = new Player(a[1], location(a[2], a, 3), line.endsWith(" op"));
                players.put(a[1], p);
                pluginManager.callEvent(new PlayerJoinEvent(p));
                break;
            case "move":
                move(new PlayerMoveEvent(p, p.getLocation(), location(p.getWorld().getName(), a, 2)));
                break;
            case "tp":
                World from = p.getWorld();
                move(new PlayerTeleportEvent(p, p.getLocation(), location(a[2], a, 3)));
                if(p.getWorld() != from) pluginManager.callEvent(new PlayerChangedWorldEvent(p));
                break;
            case "quit":
                pluginManager.callEvent(new PlayerQuitEvent(p));
                players.remove(a[1]);
                break;
            case "cmd":
                commands.get(a[2]).execute(p != null ? p : msg -> System.out.println("Console: " + msg), a[2], Arrays.copyOfRange(a, 3, a.length));
                break;
            default:
                System.out.println("Unknown line");
        }
    }
    private void move(PlayerMoveEvent event){
        pluginManager.callEvent(event);
        // The location is set after the listeners run, whatever they did, since this event cannot
        // be cancelled as Bukkit's can.
        event.getPlayer().location = event.getTo();
    }
    private Location location(String world, String[] a, int i){
        return new Location(getWorld(world), Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    public Logger getLogger(){
        return logger;
    }
    public PluginManager getPluginManager(){
        return pluginManager;
    }
    public World getWorld(String name){
        return worlds.get(name);
    }
    public List<World> getWorlds(){
        return List.copyOf(worlds.values());
    }
}
