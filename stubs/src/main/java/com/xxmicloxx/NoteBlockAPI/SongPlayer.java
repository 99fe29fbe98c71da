// Small working replacement for NoteBlockAPI's SongPlayer: with no sound device, it logs starts and stops.
package com.xxmicloxx.NoteBlockAPI;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;

public abstract class SongPlayer {

    private final Song song;
    private final List<Player> players = new ArrayList<>();
    private boolean playing;

    protected SongPlayer(Song song){
        this.song = song;
    }

    public Song getSong(){
        return song;
    }
    public void setAutoDestroy(boolean autoDestroy){
        // No song plays to its end here
    }
    public void addPlayer(Player p){
        players.add(p);
    }
    public void setPlaying(boolean playing){
        if(this.playing == playing) return;
        this.playing = playing;
        for(Player p : players){
            Bukkit.getLogger().info("NoteBlockAPI >> " + song.getTitle() + (playing ? " starts" : " stops") + " for " + p.getName());
        }
    }
    public void destroy(){
        setPlaying(false);
        players.clear();
    }
}
