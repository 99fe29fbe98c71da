/*
 * Handles the in-game /rnbs command. It first requires a player sender holding regionnbs.cmds,
 * which operators have by default. Two-argument "unlink" and three-argument "link" forms go to
 * RegionManager, and anything else gets a usage listing.
 */
package me.gartario.RegionNBS.Handlers;

import me.gartario.RegionNBS.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class RnbsCommand implements CommandExecutor {

    private Main main;

    public RnbsCommand(Main plugin){
        main = plugin;
        // The rnbs command must be declared in plugin.yml for getCommand to find it here.
        main.getCommand("rnbs").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
        String cmd, regionName, songName;
        if(!(s instanceof Player)){
            Bukkit.getLogger().info("RegionNBS >> You cannot execute this command by console!");
            // Returning false makes Bukkit also send the usage text from plugin.yml.
            return false;
        }
        Player p = (Player) s;
        if(!p.hasPermission(new Permission("regionnbs.cmds", PermissionDefault.OP))){
            // The text comes from the config key Messages.no_permission, with & colour codes
            // translated.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.no_permission")));
            return false;
        }
        // Only two or three arguments can reach a subcommand. For example, "/rnbs link spawn
        // theme" has three and goes to linkSong, while "/rnbs link" has one and reports "There is
        // no command with 1 args!".
        if(args.length > 1 && args.length < 4){
            if(args.length == 2){
                cmd = args[0];
                regionName = args[1];
                if(cmd.equalsIgnoreCase("unlink")){
                    main.RegionManager.unlinkSong(p, regionName);
                }else{
                    syntaxError(p, -1);
                }
                // A wrong subcommand word at a valid length still returns true, so only the custom
                // usage lines appear.
                return true;
            }
            if(args.length == 3){
                cmd = args[0];
                regionName = args[1];
                songName = args[2];
                if(cmd.equalsIgnoreCase("link")){
                    main.RegionManager.linkSong(p, regionName, songName);
                }else{
                    syntaxError(p, -1);
                }
                return true;
            }
        }else{
            syntaxError(p, args.length);
        }
        // Reached only for argument counts outside two and three, so those also get Bukkit's usage
        // text after the custom lines.
        return false;
    }

    /**
     * argCount is the count to report, or -1 for an unknown subcommand.
     */
    private void syntaxError(Player p, int argCount){
        if(argCount != -1) p.sendMessage(ChatColor.GOLD + "RegionNBS >> There is no command with " + argCount + " args!");
        else p.sendMessage(ChatColor.GOLD + "RegionNBS >> There is no command with this arg!");
        p.sendMessage(ChatColor.YELLOW + "     /rnbs link <regionid> <songname>");
        p.sendMessage(ChatColor.YELLOW + "     /rnbs unlink <regionid>");
        p.sendMessage(ChatColor.GOLD + "---------------------------------------------");
    }
}
