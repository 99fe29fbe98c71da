// Small working replacement for WorldGuard's plug-in class: hands out its one RegionContainer.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.*;

public class WorldGuardPlugin extends JavaPlugin {

    private final RegionContainer container = new RegionContainer();

    public RegionContainer getRegionContainer(){
        return container;
    }
}
