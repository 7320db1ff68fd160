/*
 * Bukkit plugin entry class that prints banner lines to the server console when the plugin is
 * enabled or disabled. It answers the ndapi command by sending a coloured status line to the
 * calling player through NewDevAPI's msg method. Both the banners and the command reply depend on
 * the console and ndAPI fields set when the class is constructed.
 */
package com.zendato.NewDevAPI;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	public static Core plugin;
	
	
	Core core;
	
	NewDevAPI ndAPI = new NewDevAPI();
	ConsoleCommandSender console = getServer().getConsoleSender();
	
	 public void onEnable() {
	        
	      // The else branch reports the case where the plugin's enabled flag reads false inside
	      // onEnable.
	      if(isEnabled()) {
	        Logger.getLogger("Minecraft").info("Started NewDevAPI");
	        this.console.sendMessage("*************************");
	        this.console.sendMessage("NewDevAPI has been Enabled");
	        this.console.sendMessage("Started @ v" + getDescription().getVersion());
	        this.console.sendMessage("*************************");
	      }
	      else {
	    	  this.console.sendMessage("**********************************");
	    	  Logger.getLogger("Minecraft").severe("NewDevAPI is not enabled! This may be a bug. Create a Ticket on the NewDevAPI Bukkit Page!");
	    	  this.console.sendMessage("**********************************");
	      }
	 }
	 public void onDisable() {
	        this.console.sendMessage("*************************");
	        this.console.sendMessage("NewDevAPI has been Disabled");
	        this.console.sendMessage("*************************");
	    }
	 
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	 {
		 // Only players can receive the status message
		 if (!(sender instanceof Player)) {
			 return false;
		 }
		 Player p = (Player) sender;
		 
		 // Compares the registered command name rather than the typed label, so aliases of ndapi
		 // also match.
		 if (cmd.getName().equalsIgnoreCase("ndapi")){
			 // The leading empty string makes the + chain string concatenation, since two
			 // ChatColor values cannot be added directly.
			 this.ndAPI.msg(p, "" + ChatColor.GREEN + ChatColor.BOLD + "[" + ChatColor.RED + "NewDevAPI" + ChatColor.GREEN + ChatColor.BOLD + "]" + ChatColor.RESET+" NewDevAPI is Up and running!");
			 return true;
			}
		// Returning false makes Bukkit send the command's usage text to the sender.
		return false;
	 }

}
