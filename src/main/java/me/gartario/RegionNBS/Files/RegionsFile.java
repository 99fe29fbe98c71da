/*
 * Keeps plugins/RegionNBS/regions.yml as a shared in-memory YAML configuration. setup must run
 * first to create the file if absent and load it. After that, callers edit the object from getData
 * and persist it with saveData.
 */
package me.gartario.RegionNBS.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RegionsFile {

    private FileConfiguration data;
    private File dfile;

    public void setup(){
        dfile = new File("plugins/RegionNBS", "regions.yml");
        if(!dfile.exists()){
            try{
                // If creation fails, the error is only logged and loading below still goes ahead.
                dfile.createNewFile();
            }catch(IOException e){
                Bukkit.getServer().getLogger().info("RegionNBS >> Setup file exception!");
            }
        }
        Bukkit.getServer().getLogger().info("RegionNBS >> Loading regions.yml!");
        data = YamlConfiguration.loadConfiguration(dfile);
        Bukkit.getServer().getLogger().info("RegionNBS >> regions.yml loaded!");
    }

    public FileConfiguration getData(){
        return data;
    }
    public void saveData(){
        try{
            // Covers calls made before setup, when neither field has been assigned yet.
            if(dfile == null || data == null) return;
            data.save(dfile);
        }catch(IOException e){
            Bukkit.getServer().getLogger().info("RegionNBS >> Save file exception!");
        }
    }
    public void reloadData(){
        // Assigns a new configuration object, so references taken earlier from getData stop
        // reflecting the file.
        data = YamlConfiguration.loadConfiguration(dfile);
    }
}
