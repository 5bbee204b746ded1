// Stand-in for Vault's economy service: the calls this plug-in makes.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	void withdrawPlayer(String playerName, double amount);

	String currencyNamePlural();
}
