// Small working replacement for NoteBlockAPI's NBSDecoder: reads a .nbs file (../shared/nbs-format.md); a song with
// no name takes its file's name, a missing or malformed file gives null.
package com.xxmicloxx.NoteBlockAPI;

import java.io.*;
import java.nio.*;
import java.nio.charset.*;
import java.nio.file.*;

public class NBSDecoder {

    public static Song parse(File file){
        try{
            ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            int version = 0;
            if(in.getShort() == 0){
                version = in.get();
                skip(in, version >= 3 ? 3 : 1);
            }
            in.getShort();
            String title = string(in);
            string(in);
            string(in);
            string(in);
            skip(in, 2 + 3 + 20);
            string(in);
            if(version >= 4) skip(in, 4);
            // Unlike NoteBlockAPI, which reads each note into the song's layers, this stub skips
            // the notes and keeps only the title.
            while(in.getShort() != 0){
                while(in.getShort() != 0){
                    skip(in, version >= 4 ? 6 : 2);
                }
            }
            return new Song(title.isEmpty() ? file.getName().replace(".nbs", "") : title);
        }catch(IOException | RuntimeException e){
            return null;
        }
    }
    private static String string(ByteBuffer in){
        byte[] bytes = new byte[in.getInt()];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
    private static void skip(ByteBuffer in, int count){
        in.position(in.position() + count);
    }
}
