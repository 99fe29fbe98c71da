// Stand-in for Bukkit's JavaPlugin. Its data folder is plugins/<name> under the working folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

    public String name;
    private FileConfiguration config;

    public void onEnable(){
    }
    public Server getServer(){
        return Bukkit.getServer();
    }
    public Command getCommand(String name){
        return getServer().commands.get(name);
    }
    /** Copies the plug-in's config.yml into its data folder when it is absent there. */
    public void saveDefaultConfig(){
        File file = configFile();
        if(file.exists()) return;
        file.getParentFile().mkdirs();
        try(InputStream in = getClass().getResourceAsStream("/config.yml")){
            Files.copy(in, file.toPath());
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
    public FileConfiguration getConfig(){
        if(config == null) config = YamlConfiguration.loadConfiguration(configFile());
        return config;
    }
    private File configFile(){
        return new File("plugins/" + name, "config.yml");
    }
}
