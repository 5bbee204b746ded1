// Stand-in for Bukkit's chat colours: the section-sign codes that the plug-in writes and strips.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), GRAY('7'), GREEN('a'), RED('c'), BOLD('l'), ITALIC('o');

	final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00a7" + code;
	}

	public static String stripColor(String text){
		return text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
