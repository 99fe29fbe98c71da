// Small working replacement for NoteBlockAPI's SongPlayer. With no sound device here, it logs by the song's
// title when the song starts and stops for each of its players.
package com.xxmicloxx.NoteBlockAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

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
        // No song plays to its end here, so there is never anything to destroy on its own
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
