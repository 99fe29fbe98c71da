/*
 * Forwards player events to the plugin's RegionManager. Joining, moving and teleporting ask it to
 * start or stop a region song based on where the player stands, while changing world or quitting
 * stops any song outright. The constructor registers the listener, so creating an instance is
 * enough to activate it.
 */
package me.gartario.RegionNBS.Handlers;

import me.gartario.RegionNBS.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Listeners implements Listener {

    private Main main;
    public Listeners(Main plugin){
        main = plugin;
        Bukkit.getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void on(PlayerJoinEvent e){
        Player p = e.getPlayer();
        Location to = p.getLocation();
        // A join has no earlier position, so the current location serves as both destination and
        // origin.
        main.RegionManager.playSong(p, to, to);
    }
    @EventHandler
    public void on(PlayerMoveEvent e){
        Player p = e.getPlayer();
        Location to = e.getTo();
        Location from = e.getFrom();
        // Skips moves inside one block column, such as turning the head, so region lookups run
        // only when block x or z changes.
        if(!main.RegionManager.isNewColumn(from, to)) return;
        main.RegionManager.playSong(p, to, from);
    }
    @EventHandler
    public void on(PlayerChangedWorldEvent e){
        Player p = e.getPlayer();
        main.RegionManager.stopSong(p);
    }
    @EventHandler
    public void on(PlayerTeleportEvent e){
        Player p = e.getPlayer();
        Location to = e.getTo();
        Location from = e.getFrom();
        if(!main.RegionManager.isNewColumn(from, to)) return;
        main.RegionManager.playSong(p, to, from);
    }
    @EventHandler
    public void on(PlayerQuitEvent e){
        Player p = e.getPlayer();
        main.RegionManager.stopSong(p);
    }
}
