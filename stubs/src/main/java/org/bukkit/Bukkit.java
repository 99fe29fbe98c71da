// Stand-in for Bukkit's static entry point: hands each call to the running stand-in Server.
package org.bukkit;

import java.util.*;
import java.util.logging.*;

import org.bukkit.plugin.*;

public class Bukkit {

    public static Server server;

    public static Server getServer(){
        return server;
    }
    public static Logger getLogger(){
        return server.getLogger();
    }
    public static PluginManager getPluginManager(){
        return server.getPluginManager();
    }
    public static World getWorld(String name){
        return server.getWorld(name);
    }
    public static List<World> getWorlds(){
        return server.getWorlds();
    }
}
