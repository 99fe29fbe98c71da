// Stand-in for Bukkit's YamlConfiguration: a missing or empty file gives an empty configuration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> map){
        super(map);
    }

    public static YamlConfiguration loadConfiguration(File file){
        return new YamlConfiguration(read(file));
    }
    public static Map<String, Object> read(File file){
        Map<String, Object> map = null;
        try(Reader reader = new FileReader(file, StandardCharsets.UTF_8)){
            map = new Yaml().load(reader);
        }catch(IOException e){
            // Read as empty
        }
        return map == null ? new LinkedHashMap<>() : map;
    }
}
