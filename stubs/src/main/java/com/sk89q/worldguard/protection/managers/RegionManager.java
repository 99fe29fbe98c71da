// Small working replacement for WorldGuard's RegionManager: the cuboid regions of one world, from
// "regions:", then per id "min:" and "max:", each with x, y and z.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class RegionManager {

    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public RegionManager(File file){
        Map<String, Map<String, Map<String, Integer>>> yml = YamlConfiguration.<Map<String, Map<String, Map<String, Integer>>>>read(file).get("regions");
        if(yml != null) yml.forEach((id, box) -> regions.put(id.toLowerCase(), new ProtectedRegion(box.get("min"), box.get("max"))));
    }

    /** Ids match without regard to case. */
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
