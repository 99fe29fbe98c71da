// Small working replacement for WorldGuard's RegionManager: a world's regions, ids in any case.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.*;
import com.sk89q.worldguard.protection.regions.*;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.configuration.file.*;

/**
 * Reads each region's min and max corners from the file's regions map, then lists the regions
 * whose box holds a location.
 */
public class RegionManager {

    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public RegionManager(File file){
        Map<String, Map<String, Map<String, Integer>>> yml = (Map) YamlConfiguration.read(file).get("regions");
        if(yml != null) yml.forEach((id, box) -> regions.put(id.toLowerCase(), new ProtectedRegion(box.get("min"), box.get("max"))));
    }

    public ProtectedRegion getRegion(String id){
        return regions.get(id.toLowerCase());
    }
    public ApplicableRegionSet getApplicableRegions(Location location){
        ApplicableRegionSet set = new ApplicableRegionSet();
        for(ProtectedRegion region : regions.values()){
            if(region.contains(location)) set.add(region);
        }
        return set;
    }
}
