// Stand-in for Bukkit's JavaPlugin. Its data folder is plugins/<name> under the working folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin {

    public String name;

    public void onEnable(){
    }
    public Server getServer(){
        return Bukkit.getServer();
    }
    public Command getCommand(String name){
        return getServer().commands.get(name);
    }
    public void saveDefaultConfig(){
        configFile().getParentFile().mkdirs();
        try{
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
        }catch(IOException e){
            // Already there
        }
    }
    public FileConfiguration getConfig(){
        // Rereads the file on each call, where Bukkit keeps one cached configuration until
        // reloadConfig.
        return YamlConfiguration.loadConfiguration(configFile());
    }
    private File configFile(){
        return new File("plugins/" + name, "config.yml");
    }
}
