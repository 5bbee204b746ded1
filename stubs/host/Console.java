// Stand-in for the server's console: starts the server with this plug-in and plays the lines it reads.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out, new File("plugins"), Arrays.asList(args).contains("vault"));
	}

	/** Reads lines until stop or end of input, then disables the plug-in. */
	public static void run(BufferedReader in, PrintStream out, File plugins, boolean vault) throws Exception {
		Server server = new Server(plugins, out);
		Vault economy = new Vault();
		if (vault) server.enable(economy, "Vault");
		JavaPlugin plugin = server.load();
		for (String line; (line = in.readLine()) != null && !line.equals("stop");){
			String[] w = line.split(" ");
			Player p = w[0].equals("at") ? server.join(w[1]) : w.length > 1 ? server.getPlayerExact(w[1]) : null;
			if (w[0].equals("at")){
				p.teleport(new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
			} else if (w[0].equals("give")){
				ItemStack item = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
				if (w.length > 4){
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 4, w.length)));
					item.setItemMeta(meta);
				}
				p.setItemInHand(item);
			} else if (w[0].equals("perm")){
				p.permissions.add(w[2]);
			} else if (w[0].equals("money")){
				economy.balances.put(w[1], Double.parseDouble(w[2]));
			} else if (w[0].equals("say")){
				server.chat(p, String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
			} else if (w[0].equals("click")){
				server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
			} else if (w[0].equals("hand")){
				ItemStack hand = p.getItemInHand();
				ItemMeta meta = hand.getItemMeta();
				p.sendMessage(hand.getAmount() + " " + hand.getType() + " " + meta.getDisplayName() + " " + meta.getLore() + " target " + p.getCompassTarget());
			} else if (w[0].equals("quit")){
				server.players.remove(w[1]);
			} else {
				out.println("unknown line: " + line);
			}
		}
		if (plugin.isEnabled()) server.getPluginManager().disablePlugin(plugin);
	}
}
