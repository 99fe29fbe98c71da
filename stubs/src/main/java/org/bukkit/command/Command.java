// Stand-in for a command that a plug-in declares in plugin.yml.
package org.bukkit.command;

public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage){
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }
    public void execute(CommandSender sender, String label, String[] args){
        if(executor == null || !executor.onCommand(sender, this, label, args)) sender.sendMessage(usage);
    }
}
