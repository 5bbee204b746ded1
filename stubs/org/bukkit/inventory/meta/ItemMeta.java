// Stand-in for Bukkit's item meta: display name and lore, both null until set.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	String name;
	List<String> lore;

	public String getDisplayName(){
		return name;
	}

	public void setDisplayName(String name){
		this.name = name;
	}

	public boolean hasLore(){
		return lore != null;
	}

	public List<String> getLore(){
		return lore;
	}

	public void setLore(List<String> lore){
		this.lore = lore;
	}

	public ItemMeta clone(){
		ItemMeta copy = new ItemMeta();
		copy.name = name;
		copy.lore = lore == null ? null : new ArrayList<String>(lore);
		return copy;
	}
}
