// Small working replacement for WorldGuard's RegionContainer: one RegionManager per world, read once from
// plugins/WorldGuard/worlds/<world>/regions.yml.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class RegionContainer {

    private final Map<World, RegionManager> managers = new HashMap<>();

    /** Gives null for a null world. */
    public RegionManager get(World world){
        if(world == null) return null;
        return managers.computeIfAbsent(world, w -> new RegionManager(new File("plugins/WorldGuard/worlds/" + w.getName(), "regions.yml")));
    }
    public List<RegionManager> getLoaded(){
        List<RegionManager> loaded = new ArrayList<>();
        for(World world : Bukkit.getWorlds()) loaded.add(get(world));
        return loaded;
    }
}
