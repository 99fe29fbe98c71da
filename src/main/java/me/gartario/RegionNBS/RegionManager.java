/*
 * Maps WorldGuard regions to NoteBlockAPI songs and plays each player the song of the region they
 * stand in. load rebuilds that map from regions.yml, whose top-level keys are world names and
 * whose nested keys map region ids to song file names without the .nbs suffix. linkSong and
 * unlinkSong change both the map and the file. playSong and stopSong keep the players map, which
 * holds at most one song player per player, in step with movement.
 */
package me.gartario.RegionNBS;

import com.sk89q.worldguard.bukkit.RegionContainer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.xxmicloxx.NoteBlockAPI.NBSDecoder;
import com.xxmicloxx.NoteBlockAPI.RadioSongPlayer;
import com.xxmicloxx.NoteBlockAPI.Song;
import com.xxmicloxx.NoteBlockAPI.SongPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class RegionManager {

    /**
     * A region is present only while a parsed song exists for it, so containsKey doubles as the
     * "has a song" test.
     */
    private HashMap<ProtectedRegion, Song> regionSongs;
    /**
     * Holds one entry per player whose song is currently running; stopSong is the only place that
     * removes entries.
     */
    private HashMap<Player, SongPlayer> players;
    private Main main;

    public RegionManager(Main plugin){
        main = plugin;
    }

    public void load(){
        // Both maps are recreated here, so load must run before any other method uses them.
        regionSongs = new HashMap<>();
        players = new HashMap<>();
        RegionContainer container = main.WorldGuard.getRegionContainer();
        for(String world : main.getRegionsFile().getData().getKeys(false)){
            com.sk89q.worldguard.protection.managers.RegionManager regions = container.get(Bukkit.getWorld(world));
            // File entries whose world yields no WorldGuard region manager are skipped.
            if(regions == null) continue;
            for(String regionName : main.getRegionsFile().getData().getConfigurationSection(world).getKeys(false)){
                String songName = main.getRegionsFile().getData().getString(world + "." + regionName);
                ProtectedRegion region = regions.getRegion(regionName);
                if(region == null) continue;
                // For example, the entry world.spawn: theme loads plugins/RegionNBS/theme.nbs. A
                // missing region or a null parse result leaves that link out of the map but still
                // in the file.
                Song song = NBSDecoder.parse(new File("plugins/RegionNBS", songName + ".nbs"));
                if(song == null) continue;
                regionSongs.put(region, song);
            }
        }
        Bukkit.getLogger().info("RegionNBS >> " + regionSongs.size() + " regions loaded!");
    }
    public void linkSong(Player p, String regionName, String songName){
        RegionContainer container = main.WorldGuard.getRegionContainer();
        ProtectedRegion protectedRegion = null;
        World regionWorld = null;
        // Searches every world. If several worlds have a region with this id, the last one
        // found wins. The YAML entry is written under that region's world.
        for(World world : Bukkit.getWorlds()){
            ProtectedRegion region = container.get(world).getRegion(regionName);
            if(region == null) continue;
            protectedRegion = region;
            regionWorld = world;
        }
        if(protectedRegion == null){
            p.sendMessage(ChatColor.GOLD + "RegionNBS >> There is no region with that name!");
            return;
        }
        Song song = NBSDecoder.parse(new File("plugins/RegionNBS", songName + ".nbs"));
        if(song == null){
            p.sendMessage(ChatColor.GOLD + "RegionNBS >> There is no song with that name in your plugins/RegionNBS folder!");
            return;
        }
        regionSongs.put(protectedRegion, song);
        main.getRegionsFile().getData().set(regionWorld.getName() + "." + regionName, songName);
        main.getRegionsFile().saveData();
        p.sendMessage(ChatColor.GOLD + "RegionNBS >> Region linked to " + songName + "!");
    }
    public void unlinkSong(Player p, String regionName){
        RegionContainer container = main.WorldGuard.getRegionContainer();
        // Only the player's current world is searched here, and the YAML entry cleared is the one
        // under that world's name.
        ProtectedRegion protectedRegion = container.get(p.getWorld()).getRegion(regionName);
        if(protectedRegion == null){
            p.sendMessage(ChatColor.GOLD + "RegionNBS >> There is no region with that name in your world!");
            return;
        }
        if(!regionSongs.containsKey(protectedRegion)){
            p.sendMessage(ChatColor.GOLD + "RegionNBS >> There is no region with that name linked to a song!");
            return;
        }
        Song regionSong = regionSongs.get(protectedRegion);
        // Walks a copy, since stopSong removes from players.
        for(Map.Entry<Player, SongPlayer> entry : new HashMap<>(players).entrySet()){
            // Every link parses its own Song object, so comparing by identity picks out only
            // listeners of this region's link, even if another region uses the same file.
            if(entry.getValue().getSong() == regionSong){
                stopSong(entry.getKey());
            }
        }
        regionSongs.remove(protectedRegion);
        main.getRegionsFile().getData().set(p.getWorld().getName() + "." + regionName, null);
        main.getRegionsFile().saveData();
        p.sendMessage(ChatColor.GOLD + "RegionNBS >> Region un-linked!");
    }
    public void playSong(Player p, Location to, Location from){
        RegionContainer container = main.WorldGuard.getRegionContainer();
        ApplicableRegionSet regions = container.get(to.getWorld()).getApplicableRegions(to);

        ProtectedRegion protectedRegion = null;
        // When several regions at the destination have songs, the last one in iteration order
        // wins.
        for (ProtectedRegion region : regions) {
            if(!regionSongs.containsKey(region)) continue;
            protectedRegion = region;
        }
        // play turns false only when the destination has no linked region but the origin had one,
        // meaning the player just left a song region.
        boolean play = true;
        if(protectedRegion == null){
            // Not in a song region anymore: stop only if the player just left one
            regions = container.get(from.getWorld()).getApplicableRegions(from);
            for (ProtectedRegion region : regions) {
                if(!regionSongs.containsKey(region)) continue;
                protectedRegion = region;
            }
            if(protectedRegion == null){
                return;
            }
            play = false;
        }else if(players.containsKey(p)){
            // If the same song is already playing, keep it. Otherwise stop the old one so the
            // check below lets the new one start.
            if(players.get(p).getSong() == regionSongs.get(protectedRegion)) return;
            stopSong(p);
        }

        if(play){
            if(players.containsKey(p)) return;
            // For example, walking from a region linked to theme into one linked to battle stops
            // the theme player above and starts a fresh RadioSongPlayer for battle here.
            SongPlayer songPlayer = new RadioSongPlayer(regionSongs.get(protectedRegion));
            songPlayer.setAutoDestroy(true);
            songPlayer.addPlayer(p);
            songPlayer.setPlaying(true);
            players.put(p, songPlayer);
        }else{
            stopSong(p);
        }
    }
    public void stopSong(Player p){
        if(players.containsKey(p)){
            players.get(p).setPlaying(false);
            players.get(p).destroy();
            // Removing the entry lets a later playSong start a new player for this person.
            players.remove(p);
        }
    }
    // True when the player moved to a different block column (x/z)
    public boolean isNewColumn(Location from, Location to){
        // Only block x and z are compared. Moving from (10.2, 64, 5.9) to (10.8, 70, 5.1) stays in
        // column 10,5 and returns false.
        if(from.getBlockX() == to.getBlockX() && from.getBlockZ() == to.getBlockZ()){
            return false;
        }
        return true;
    }
}
