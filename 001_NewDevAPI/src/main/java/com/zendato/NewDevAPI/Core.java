/*
 * Bukkit plugin entry class that prints start and stop banners to the server console and answers
 * the ndapi command for players. One NewDevAPI instance sends its console and player messages.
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
	
			/**
			 * Fetched once when the plugin object is constructed, then reused by both onEnable and
			 * onDisable.
			 */
			ConsoleCommandSender console = getServer().getConsoleSender();
			
			public void onEnable() {
				if(this.equals(null)){
					ndAPI.getConsole().msg("ERROR-» What The Heck? This Plugin Is Null... Hmmm");
				} else if (isEnabled()){
		
				ndAPI.getConsole().msg("NDAPI -- Has Been Setup!");
				console.sendMessage("*************************"); 
				console.sendMessage("NewDevAPI has been Enabled");
				// The version is read from the plugin's description file.
				console.sendMessage("Started @ v" + this.getDescription().getVersion());
				console.sendMessage("*************************"); 
				} else {
					console.sendMessage("**********************************"); 
					// This branch writes through the "Minecraft" logger instead of the console
					// sender, with the star lines around it.
					Logger.getLogger("Minecraft").severe("NewDevAPI is not enabled! This may be a bug. Create a Ticket on the NewDevAPI Bukkit Page!" );
					console.sendMessage("**********************************"); 
				}
				 	
	    	}
	
			public void onDisable() {
				if(this.equals(null)){
					ndAPI.getConsole().msg("ERROR-» What The Heck? This Plugin Is Null... Hmmm");
				} else {
				
				console.sendMessage("*************************"); 
				console.sendMessage("NewDevAPI has been Disabled");
				console.sendMessage("*************************"); 
			}
			
			}
			/**
			 * Only the "ndapi" command gets a reply, and true is returned only for it.
			 */
			public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
				
				// Console and other non-player senders get false, so Bukkit shows the command's
				// usage text.
				if(!(sender instanceof Player)) return false;
				Player p = (Player) sender;
				
				if(cmd.getName().equalsIgnoreCase("ndapi")){
					// The empty string turns the first ChatColor into a String, so the rest joins
					// as text.
					ndAPI.msg(p, ChatColor.GREEN + "" + ChatColor.BOLD + "[" + ChatColor.RED +
							"NewDevAPI" + ChatColor.GREEN+ ChatColor.BOLD + "]" + ChatColor.RESET + " NewDevAPI is Up and running!");
					return true;
				}
				return false;
			}
			
}
