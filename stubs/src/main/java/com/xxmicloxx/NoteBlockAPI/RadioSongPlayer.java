// Small working replacement for NoteBlockAPI's RadioSongPlayer: plays its song to its players wherever they are.
package com.xxmicloxx.NoteBlockAPI;

public class RadioSongPlayer extends SongPlayer {

    public RadioSongPlayer(Song song){
        super(song);
    }
}
