/*
 * Drives the hunting plug-in end to end through the console: each test may write a config.yml,
 * plays a script of console lines and compares everything printed. The run helper clears Main's
 * static econ and hunt first, because static fields survive from one test method to the next.
 * hunter builds the expected lines of messages sent to the player Hunter. Scripts build on START,
 * which places both players and hands Hunter a compass, and on HUNTED, which then asks to hunt
 * Steve and accepts.
 */
package me.TeltaTro.hunting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import host.Console;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class HuntTest {
	/**
	 * Hunter stands at the origin and Steve 50 blocks along x in the same world, and Hunter holds
	 * one compass with no name.
	 */
	static final String START = "at Hunter world 0 0 0\nat Steve world 50 0 0\ngive Hunter COMPASS\n";
	/**
	 * The lowercase prefix st is enough, and the plug-in then asks by the exact name Steve.
	 */
	static final String HUNTED = START + "say Hunter /hunt st\nsay Hunter yes\n";
	/**
	 * The start of a hand line: amount, type, display name, lore list and the word target; each
	 * test appends the compass target it expects.
	 */
	static final String HUNTERS = "1 COMPASS Hunter's compass [Right click to hunt Target player, Target: Steve] target ";

	@TempDir
	File dir;

	/**
	 * A null config writes nothing, so the plug-in's own default applies; vault makes Console
	 * enable the Vault economy before the plug-in loads.
	 */
	String run(String config, boolean vault, String lines) throws Exception {
		Main.econ = null;
		Main.hunt.clear();
		if (config != null){
			// The plug-in's data folder under dir is named HunterCompass, and Files.write does not
			// create missing parent folders.
			new File(dir, "HunterCompass").mkdirs();
			Files.write(new File(dir, "HunterCompass/config.yml").toPath(), config.getBytes());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stream flushes on each println, so everything players see and all chat ends up in
		// out.
		Console.run(new BufferedReader(new StringReader(lines)), new PrintStream(out, true), dir, vault);
		return out.toString();
	}

	/**
	 * Each message on its own line, prefixed as Player.sendMessage prints it once colour codes are
	 * stripped.
	 */
	static String hunter(String... messages){
		StringBuilder s = new StringBuilder();
		for (String m : messages) s.append("[Hunter] ").append(m).append("\n");
		return s.toString();
	}

	@Test
	public void startWritesTheConfigAndDisablesWithoutVault() throws Exception {
		run(null, false, "");
		assertTrue(new String(Files.readAllBytes(new File(dir, "HunterCompass/config.yml").toPath())).contains("use-economy: false"));
		// With use-economy true and no Vault, /hunt gets no answer at all, because the server
		// drops commands for a plug-in that is not enabled.
		assertEquals("", run("use-economy: true\n", false, START + "say Hunter /hunt Steve\n"));
	}

	@Test
	public void huntAsksByTheTargetsExactName() throws Exception {
		assertEquals(hunter("Are you sure you want to hunt Steve?", "Type yes or no into chat"), run(null, false, START + "say Hunter /hunt st\n"));
	}

	@Test
	public void huntRefusals() throws Exception {
		// Each /hunt maps in order to one refusal: no argument, empty hand, DIRT, two compasses, a
		// named compass, the unknown Alex, then Steve, who holds hunt.safe.
		String out = run(null, false, "at Hunter world 0 0 0\nat Steve world 50 0 0\nperm Steve hunt.safe\nsay Hunter /hunt\n"
				+ "say Hunter /hunt Steve\ngive Hunter DIRT\nsay Hunter /hunt Steve\ngive Hunter COMPASS 2\nsay Hunter /hunt Steve\n"
				+ "give Hunter COMPASS 1 Old compass\nsay Hunter /hunt Steve\ngive Hunter COMPASS\nsay Hunter /hunt Alex\nsay Hunter /hunt Steve\n");
		assertEquals(hunter("usage: /hunt [playername]", "You need to hold a compass", "You need to hold a compass", "One compass at a time",
				"You need fresh compass", "Target player is unknown", "You can not hunt that player, because that player is protected"), out);
	}

	@Test
	public void yesMakesTheHuntersCompassWithoutBroadcast() throws Exception {
		// After yes the compass has a name and lore, but its target stays null until a click.
		assertTrue(run(null, false, HUNTED + "hand Hunter\n").endsWith(hunter("Hunting compass is ready to hunt Steve", HUNTERS + "null")));
	}

	@Test
	public void otherAnswersAskAgainAndNoCancels() throws Exception {
		String out = run(null, false, START + "say Hunter /hunt Steve\nsay Hunter what\nsay Hunter not yet\nsay Hunter no\nhand Hunter\n");
		// The answers other than yes and no are kept out of chat, while the final no appears as
		// chat after Canceled and the compass is unchanged.
		assertTrue(out.endsWith(hunter("Your answer is unknown, please type your answer again", "Canceled") + "<Hunter> no\n" + hunter("1 COMPASS null null target null")));
	}

	@Test
	public void economyShowsTheCostAndChargesOnlyWhatIsThere() throws Exception {
		// Hunter starts with 10 and each compass costs 10: the first no refuses, yes with DIRT in
		// hand is tried, the next yes buys, the third attempt is short of money and the last yes
		// is plain chat.
		String out = run("use-economy: true\nhunter-compass-cost: 10\n", true, START + "money Hunter 10\nsay Hunter /hunt Steve\nsay Hunter no\n"
				+ "say Hunter /hunt Steve\ngive Hunter DIRT\nsay Hunter yes\ngive Hunter COMPASS\nsay Hunter /hunt Steve\nsay Hunter yes\n"
				+ "give Hunter COMPASS\nsay Hunter /hunt Steve\nsay Hunter yes\nhand Hunter\nsay Hunter yes\n");
		assertTrue(out.contains(hunter("Cost: 10Dollars", "Type yes or no into chat", "You disagreed to pay 10$ to get hunting compass")));
		assertTrue(out.endsWith(hunter("Hunting compass is ready to hunt Steve") + hunter("Are you sure you want to hunt Steve?", "Cost: 10Dollars", "Type yes or no into chat",
				"You dont have enough money", "1 COMPASS null null target null") + "<Hunter> yes\n"));
		// withdrawPlayer has no floor, so 0.0 proves exactly one charge of 10 was taken.
		assertEquals(0.0, Main.econ.getBalance("Hunter"));
	}

	@Test
	public void clickNearPointsTheCompassAtTheTarget() throws Exception {
		// At 50 blocks the target becomes Steve's location, printed as world and coordinates.
		assertTrue(run(null, false, HUNTED + "click Hunter\nhand Hunter\n").endsWith(hunter("Compass points towards Steve", HUNTERS + "world 50.0 0.0 0.0")));
	}

	@Test
	public void clickFartherTellsTheBandOrBlocksOrWorldAndNothingOffline() throws Exception {
		String far = HUNTED + "at Steve world 1234.9 0 0\nclick Hunter\nat Steve nether 0 0 0\nclick Hunter\nquit Steve\nclick Hunter\nhand Hunter\n";
		String after = hunter("That player is in another world", HUNTERS + "null");
		// At 1234.9 blocks the default reports a band; in another world a message follows; once
		// Steve quits, a click prints nothing and the target stays null.
		assertTrue(run(null, false, far).endsWith(hunter("Steve is about 1000-1500 blocks away") + after));
		// With cheap-compass-accuracy on, 1234.9 beyond the 100 limit is shown as 1234, cut rather
		// than rounded.
		assertTrue(run("cheap-compass-accuracy: true\nexact-direction-distance: 100\n", false, far).endsWith(hunter("Steve is 1234 blocks away") + after));
	}
}
