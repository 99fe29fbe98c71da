// Stand-in for a Bukkit player: what the server sends it is printed with its name.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.permissions.*;

public class Player implements CommandSender {

    public Location location;
    private final String name;
    private final boolean op;

    public Player(String name, Location location, boolean op){
        this.name = name;
        this.location = location;
        this.op = op;
    }

    public String getName(){
        return name;
    }
    public Location getLocation(){
        return location;
    }
    public World getWorld(){
        return location.getWorld();
    }
    /**
     * Any permission is granted exactly to ops, unlike Bukkit, which checks the named permission.
     */
    public boolean hasPermission(Permission permission){
        return op;
    }
    @Override
    public void sendMessage(String message){
        System.out.println(name + ": " + message);
    }
}
