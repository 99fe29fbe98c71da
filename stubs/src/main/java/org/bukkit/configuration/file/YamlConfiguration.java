// Stand-in for Bukkit's YamlConfiguration: a missing or empty file gives an empty configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> map){
        super(map);
    }

    public static YamlConfiguration loadConfiguration(File file){
        return new YamlConfiguration(read(file));
    }
    /** Also reads WorldGuard's region files. */
    public static <T> Map<String, T> read(File file){
        Map<String, T> map = null;
        try(Reader reader = new FileReader(file, StandardCharsets.UTF_8)){
            map = new Yaml().load(reader);
        }catch(IOException e){
            // Left empty, as Bukkit does when the file cannot be read
        }
        return map == null ? new LinkedHashMap<>() : map;
    }
}
