// Small working replacement for WorldGuard's ProtectedRegion: a box of blocks from min to max.
package com.sk89q.worldguard.protection.regions;

import java.util.*;

import org.bukkit.*;

public class ProtectedRegion {

    private final Map<String, Integer> min, max;

    public ProtectedRegion(Map<String, Integer> min, Map<String, Integer> max){
        this.min = min;
        this.max = max;
    }

    public boolean contains(Location l){
        return within("x", l.getBlockX()) && within("y", l.getBlockY()) && within("z", l.getBlockZ());
    }
    private boolean within(String axis, int value){
        return min.get(axis) <= value && value <= max.get(axis);
    }
}
