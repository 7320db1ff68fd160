package com.zendato.NewDevAPI;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each method is a thin wrapper over Bukkit calls and reads the online player list at the moment
 * it is called.
 */
public class NewDevAPI {
	
	// Broadcast A Message
	
	public void broadcast(String message) {
		Bukkit.broadcastMessage(message);		
	}
	
	// Hide all Players or Show all Players To A Player
	
	public void playerVisibility(Player p, Boolean enabled){
		// With true, p hides every online player, itself included, and with false it shows them
		// all again.
		if(enabled.equals(true)){
			// Start Loop
			for(Player all : Bukkit.getOnlinePlayers()){
				p.hidePlayer(all);
				}
			// End Loop
		} else {
			// Start Loop
			for(Player all : Bukkit.getOnlinePlayers()){
				p.showPlayer(all);
				}
			// End Loop
		}
		
	}
	
	// Kill Everyone
	
	public void killAll() {
		for(Player p : Bukkit.getOnlinePlayers()){
			p.setHealth(0.0);
		}
		
	}
	
	//Kill a Player
	
	public void kill(Player p){
		p.setHealth(0.0);
	}
	
	//Message a Player
	
	public void msg(Player p, String message){
		p.sendMessage(message);
		}
	
	//Play A Sound As Player
		public void playSound(Player p, Sound sound, float volume, float pitch) { 
			p.playSound(p.getLocation(), sound, volume, pitch);
		}
		
	//Play A Sound At Location
		
		public void playSound(Player p, Location location, Sound sound, float volume, float pitch){
			p.playSound(location, sound, volume, pitch);
		}
		
		//Global Sound Effect
		
		public void broadcastSound(Sound sound, float volume, float pitch){
			for(Player p : Bukkit.getOnlinePlayers()){
				p.playSound(p.getLocation(), sound, volume, pitch);
			}
		}
		// Sound Effect At Location
		
		public void broadcastSound(Location location, Sound sound, float volume, float pitch){
			for(Player p : Bukkit.getOnlinePlayers()){
				p.playSound(location, sound, volume, pitch);
			}
		}
		
		//Add A Potion Effect To Player
		
		public void addPotionEffect(Player p, PotionEffectType potioneffect, int amplifier, int secconds) {
			// Potion durations are in ticks at 20 per second, so 5 seconds becomes 100 ticks.
			p.addPotionEffect(new PotionEffect(potioneffect, secconds * 20, amplifier));
		}
		
		//Add A Potion Effect (Global)
		
		public void broadcastPotionEffect(PotionEffectType potioneffect, int amplifier, int seconds){
			for(Player p : Bukkit.getOnlinePlayers()){
				// The duration uses the same 20 ticks per second as above, so 3 seconds becomes 60
				// ticks.
				p.addPotionEffect(new PotionEffect(potioneffect, seconds * 20, amplifier));
			}
		}
		
		//Check Player Visibility
		
		public boolean checkPlayerVisibility(Player p, Boolean enabled){
			if(enabled.equals(true)){
				// True when p can see every other online player, and with nobody online the
				// method falls through to false.
				if(Bukkit.getOnlinePlayers().length != 0){
					for(Player all : Bukkit.getOnlinePlayers()){
						if(!all.equals(p) && !p.canSee(all)){
							return false;
						}
					}
					return true;
				} 
			} else {
				if(Bukkit.getOnlinePlayers().length != 0){
					// Returns true when p cannot see some other player, which is the reverse of
					// the enabled case.
					for(Player all : Bukkit.getOnlinePlayers()){
						if(!all.equals(p) && !p.canSee(all)){
							return true;
						}
					}
					return false;
				}
			}
			return false;
			
		}
		
		//Force A Player To Chat
		
		public void forceChat(Player p, String message){
			p.chat(message);
		}
		
		//Set Player Health
		
		public void setHealth(Player p, int health){
			// The int is widened to the double health value that Bukkit expects.
			p.setHealth(health);
		}
		
		//Set Everyone's Max Health
		
		public void setGlobalMaxHealth(int maxhealth){
			for(Player p : Bukkit.getOnlinePlayers()){
				p.setMaxHealth(maxhealth);
			}
		}
		
		//Teleport Someone to Location
		
		public void teleport(Player p, Location location){
			p.teleport(location);
		}
		
		//Teleport Everyone To A Location
		
		public void teleportAll(Location location){
			for(Player p : Bukkit.getOnlinePlayers()){
				p.teleport(location);
			}
		}
		
		//Kick someone With Reason
		
		public void kick(Player p, String reason){
			p.kickPlayer(reason);
		}
		
		//Kick All Players
		
		public void kickAll(String reason){
			for(Player p : Bukkit.getOnlinePlayers()){
				p.kickPlayer(reason);
			}
		}
		
		//Damage a Player
		public void damage(Player p, int hearts){
			// A heart is two damage points.
			p.damage(hearts * 2);
		}
		
		//Damage All Players
		
		public void damageAll(int hearts){
			for(Player p : Bukkit.getOnlinePlayers()){
				p.damage(hearts * 2);
			}
		}	
		
		//Change A Players Displayname
		
		public void setNickname(Player p, String nickname){
			p.setDisplayName(nickname);
		}
		
		//Hide Player Nickname
		
		public void hideNickname(Player p){
			// Resetting the display name to the account name counts as having no nickname, which
			// getNickname relies on.
			p.setDisplayName(p.getName());
		}
		
		//Find Out Who Killed Player
		
		public Player getWhoKilled(Player p){
			return p.getKiller();
		}
		
		//How long did a player stay alive?
		
		public int getHowLongLived(Player p){
			// Ticks divided by 20 gives seconds, and integer division drops any remainder, so 59
			// ticks gives 2.
			return p.getTicksLived() / 20;
		}
		
		// Vonish A Player
		
		//Also: Check comments "Hide Player Visibility".
		//Toggles Hide Player Visibility
		
		public void vanish(Player p, Boolean enabled){
			
			// This is the reverse of playerVisibility, because here every online player hides or
			// shows p.
			if(enabled.equals(true)){
				for(Player all :Bukkit.getOnlinePlayers()){
					all.hidePlayer(p);
				}
			} else {
				for(Player all :Bukkit.getOnlinePlayers()){
					all.showPlayer(p);
				}
			}
		}
	
		
		//Give Player An Item
		
		public void createItem(Player p, int slot, Material material, ItemStack item, String itemName){
			// The item parameter is never used, and a new stack of the given material is built
			// each time.
			ItemStack is = new ItemStack(material);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(itemName);
			is.setItemMeta(im);
			
			// The given slot is overwritten and whatever stack was there is replaced.
			p.getInventory().setItem(slot, is);
		}
		
	//My Math Wizz's -- Creates Addition, Subtraction, Multiplication, and Divide Methods

		//Addition
		
		public int add(int number, int number2, int number3, int number4){
			// Uses int arithmetic, so a sum past Integer.MAX_VALUE wraps around to a negative
			// value.
			return number + number2 + number3 + number4;
		}
		
		//Subtraction
		
		public int subtract(int number, int number2, int number3, int number4){
			return number - number2 - number3 - number4;
		}
		
		//Multiply
		
		public int multiply(int number, int number2, int number3, int number4){
			// Wraps on overflow just like add does.
			return number * number2 * number3 * number4;
		}
		//Divide
		
		public int divide(int number, int number2, int number3, int number4){
			// Divides left to right with truncation, so 100/3/2/1 gives 16, and a zero divisor
			// throws ArithmeticException.
			return number / number2 / number3 / number4;
			
		}
		//Clear Lag Global
		
		public void clearLag(){
			for(World world : Bukkit.getServer().getWorlds()){
				List<Entity> entities = world.getEntities();
				for(Entity entity : entities){
					entity.remove();
				}
			}		
		}
		
		//Clear Lag One WOrld
		
		public void clearLag(World world){
			// world is dereferenced by the first test, so the null checks that follow it never
			// guard against a null world.
			if(world.getMonsterSpawnLimit() >= -40 && !world.equals(null) && !world.getUID().equals(null) && !world.getDifficulty().equals(null) && !world.getWorldType().equals(null)){
				List<Entity> entities = world.getEntities();
				for(Entity entity : entities){
					entity.remove();
				}
			} else {
				
				ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
				console.sendMessage("******************************");
				console.sendMessage("Hmm Seems like a plugin using");
				console.sendMessage("NewDevAPI has detected a plugin");
				console.sendMessage("using this api that has entered an");
				console.sendMessage("INVALID world.");
				console.sendMessage(" ");
				console.sendMessage("This may also be a glich, because");
				console.sendMessage("This is checking for invalid things,");
				console.sendMessage("like Monster spawn limit of -40,");
				console.sendMessage("But if your spawn limit is -40 for");
				console.sendMessage("example, this script of code won't");
				console.sendMessage("work. This is very rare to get this msg");
				console.sendMessage("because we also check if the world isn't");
				console.sendMessage("null. So if you do get this message");
				console.sendMessage("just report it on the *ndAPI* page!");
				console.sendMessage("******************************");
				
			}
		}
		
		// Get Player Nick
		
		public String getNickname(Player p, Boolean showRealName){
			
			// When showRealName is false and no nickname is set, the placeholder text is returned
			// instead of a name.
			if(!showRealName.equals(true)){
				if(p.getDisplayName().equals(p.getName())){
					return "has no nickname";
				} else
					return p.getDisplayName();
				
			} else {
				// When showRealName is true, the result is always a name, whether the display name
				// or the account name.
				if(p.getDisplayName().equals(p.getName())){
					return p.getName();
				} else 
					return p.getDisplayName();
			}
			
		}
		
		//Get World
		
		public World world(String name){
			return Bukkit.getWorld(name);
		}
		
		//Break Block Player Is In.
		
		public void breakEyeBlock(Player p){
			// These checks exit early before the block at eye level is replaced with air.
			if(p.getEyeLocation().getBlock().getType().equals(Material.AIR)){
				return;
			} else {
				if(p.getEyeLocation().getBlock().isLiquid()){
					return;
				} else {
					if(p.getEyeLocation().getBlock().getLocation().equals(null)){
						return;
					} else {
						if(p.getEyeLocation().getBlock().getType().equals(null)){
							return;
						} else {
							p.getEyeLocation().getBlock().setType(Material.AIR);
						}
					}
				}
			}
			
			
		}
		// Make Player Execute Command
		
		public void sudo(Player p, String command){
			// The command runs with p as the sender, so p's own permissions apply to it.
			Bukkit.getServer().dispatchCommand(p, command);
		}
		// Console Interface For NDAPI
		
		public NDConsole getConsole(){
			// Each call returns a new, stateless console helper.
			return new NDConsole(); 
		}
		// Console Interface Classes
		
		public class NDConsole {
			// Normal Message
			
			public void msg(String msg){
				Bukkit.getServer().getConsoleSender().sendMessage(msg);
			}
			
			// Send Warning Message
			
			public void warn(String msg){
				Bukkit.getServer().getConsoleSender().sendMessage("[WARNING] " + msg);
			}
			
			// Send Info Message
			
			public void info(String msg){
				Bukkit.getServer().getConsoleSender().sendMessage("[INFO] " + msg);
			}
			
			// Send Seriously seviere Error Message
			
			public void severe(String msg){
				Bukkit.getServer().getConsoleSender().sendMessage("[SEVERE] " + msg);
			}
			
			// Saves players and worlds, then shuts the server down
			
			public void stop(){
				// Players and worlds are saved before shutdown so that their state is written to
				// disk first.
				Bukkit.getServer().savePlayers();
				for(World world : Bukkit.getWorlds()){
					world.save();
					}
			
				for(Player p : Bukkit.getOnlinePlayers()){
					// This test never matches, so every online player's data gets saved.
					if(p.equals(null)){
							return;
					} else {
					p.saveData();
					}
				}
				// Calls getConsole on the enclosing NewDevAPI instance, because NDConsole is an
				// inner class of it.
				getConsole().msg("*** NewDevAPI has been told to shutdown server. From a plugin that uses this library/api");
				Bukkit.getServer().shutdown();
				
			}
			
		}
		
		// Ways To Edit Existing Things
		
		public Edit edit(){
			// Each call returns a new, stateless Edit, and world() below works the same way.
			return new Edit();
		}
		
		// Editing Classes
		
		public class Edit {
			// Start World Class
			
			public EditWorld world(){
				return new EditWorld();
			}
			
			public class EditWorld {
				// Set World PVP (Boolean)
				
				public void setPvp(World world, Boolean enabled){
					world.setPVP(enabled);
				}
				
				// Set Monster Spawn Limit
				
				public void setMonsterSpawnLimit(World world, int limit){
					// The limit is passed to Bukkit unchecked, and clearLag(World) logs a warning
					// instead of clearing when the limit is below -40.
					world.setMonsterSpawnLimit(limit);
				}
				
				// Set World Spawn Location
				
				public void setSpawn(World world, int x, int y, int z){
					world.setSpawnLocation(x, y, z);
				}
				
				// Set World Thundering (Boolean)
				
				public void setThunder(World world, Boolean enabled){
					world.setThundering(enabled);
				}
				
				// Set Storm (Boolean)
				
				public void setStorm(World world, Boolean enabled){
					world.setStorm(enabled);
				}
				
				// Generate Tree At Location
				
				public void generateTree(World world, Location loc, TreeType type){
					world.generateTree(loc, type);
				}
				
				// Save Everything On The World
				
				public void save(World world){
					world.save();
				}
				
			}
		}

}
