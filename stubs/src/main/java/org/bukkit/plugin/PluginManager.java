// Stand-in for Bukkit's PluginManager: the enabled plug-ins by name, and the listeners of events.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.player.*;

public class PluginManager {

    public final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Plugin getPlugin(String name){
        return plugins.get(name);
    }
    public boolean isPluginEnabled(String name){
        return plugins.containsKey(name);
    }
    public void disablePlugin(Plugin plugin){
        // Disabling drops the plug-in from the map, so getPlugin then gives null, where Bukkit
        // still returns a disabled plug-in.
        plugins.values().remove(plugin);
    }
    public void registerEvents(Listener listener, Plugin plugin){
        listeners.add(listener);
    }
    public void callEvent(PlayerEvent event){
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                if(!method.isAnnotationPresent(EventHandler.class) || method.getParameterTypes()[0] != event.getClass()) continue;
                try{
                    method.invoke(listener, event);
                }catch(ReflectiveOperationException e){
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
