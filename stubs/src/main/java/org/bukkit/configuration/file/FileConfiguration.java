// Stand-in for Bukkit's FileConfiguration: a tree of maps, paths split at '.', saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {

    private final Map<String, Object> map;

    public FileConfiguration(Map<String, Object> map){
        this.map = map;
    }

    /**
     * The deep flag is ignored and only top-level keys come back, where Bukkit with true also
     * lists every nested path.
     */
    public Set<String> getKeys(boolean deep){
        return new LinkedHashSet<>(map.keySet());
    }
    public FileConfiguration getConfigurationSection(String path){
        Object section = get(path);
        return section instanceof Map ? new FileConfiguration((Map<String, Object>) section) : null;
    }
    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }
    public void set(String path, Object value){
        String[] keys = path.split("\\.", 2);
        if(keys.length == 2){
            new FileConfiguration((Map<String, Object>) map.computeIfAbsent(keys[0], k -> new LinkedHashMap<>())).set(keys[1], value);
        }else if(value == null){
            map.remove(path);
        }else{
            map.put(path, value);
        }
    }
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
    private Object get(String path){
        String[] keys = path.split("\\.", 2);
        if(keys.length == 1) return map.get(path);
        FileConfiguration section = getConfigurationSection(keys[0]);
        return section == null ? null : section.get(keys[1]);
    }
}
