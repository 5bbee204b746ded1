// Stand-in for the Vault plug-in: an in-memory economy by player name, registered as Vault's Economy.
package host;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Economy {
	final Map<String, Double> balances = new HashMap<String, Double>();

	public void onEnable(){
		getServer().getServicesManager().register(Economy.class, this);
	}

	public double getBalance(String playerName){
		Double balance = balances.get(playerName);
		return balance == null ? 0 : balance;
	}

	public void withdrawPlayer(String playerName, double amount){
		balances.put(playerName, getBalance(playerName) - amount);
	}

	public String currencyNamePlural(){
		return "Dollars";
	}
}
