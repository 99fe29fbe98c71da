/*
 * Acts as the plugin entry point. onEnable saves the default config and refuses to run unless both
 * WorldGuard and NoteBlockAPI are present. It then builds and loads the RegionManager and
 * registers the listener and command handlers, which reach back into this object through its
 * public fields. The region file is created lazily on first request.
 */
package me.gartario.RegionNBS;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import me.gartario.RegionNBS.Files.RegionsFile;
import me.gartario.RegionNBS.Handlers.Listeners;
import me.gartario.RegionNBS.Handlers.RnbsCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Public so the handlers and RegionManager can reach them directly. Both stay null when
     * onEnable disables the plugin early.
     */
    public WorldGuardPlugin WorldGuard;
    public RegionManager RegionManager;
    private RegionsFile regionsFile;

    @Override
    public void onEnable(){
        saveDefaultConfig();
        WorldGuard = getWorldGuard();
        if(WorldGuard == null){
            Bukkit.getLogger().info("RegionNBS >> WorldGuard is not installed! Disabling plugin...");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        if(!Bukkit.getPluginManager().isPluginEnabled("NoteBlockAPI")){
            Bukkit.getLogger().info("RegionNBS >> NoteBlockAPI is not installed! Disabling plugin...");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        // Must be assigned before Listeners and RnbsCommand register, since their handlers call it
        // through this field.
        RegionManager = new RegionManager(this);
        RegionManager.load();
        new Listeners(this);
        new RnbsCommand(this);

        Bukkit.getLogger().info("RegionNBS >> Enabled!");
    }

    public RegionsFile getRegionsFile(){
        if(regionsFile == null){
            regionsFile = new RegionsFile();
            regionsFile.setup();
            // Writes the freshly loaded data straight back once, before any caller edits it.
            regionsFile.saveData();
        }
        return regionsFile;
    }
    private WorldGuardPlugin getWorldGuard(){
        Plugin p = getServer().getPluginManager().getPlugin("WorldGuard");
        if(p == null || !(p instanceof WorldGuardPlugin)){
            return null;
        }
        return (WorldGuardPlugin) p;
    }
}
