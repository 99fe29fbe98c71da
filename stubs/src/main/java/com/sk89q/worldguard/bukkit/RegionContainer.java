// Small working replacement for WorldGuard's RegionContainer: one RegionManager per world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.*;

import java.io.*;
import java.util.*;

import org.bukkit.*;

/**
 * Lazily loads each world's regions.yml once, then reuses that manager.
 */
public class RegionContainer {

    private final Map<World, RegionManager> managers = new HashMap<>();

    public RegionManager get(World world){
        if(world == null) return null;
        return managers.computeIfAbsent(world, w -> new RegionManager(new File("plugins/WorldGuard/worlds/" + w.getName(), "regions.yml")));
    }
}
