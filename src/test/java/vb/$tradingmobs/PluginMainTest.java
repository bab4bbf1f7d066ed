/*
 * Enables the plugin once for the whole class by loading target/classes into StandInServer with a
 * temporary plugins folder, then drives it through right-clicks and calls its static helpers
 * directly. Every test shares that one enabled plugin and its data folder, so a file one test
 * writes, such as tradingmobs/plugin.yml, stays for the others. Trades are compared as
 * MerchantRecipe text: ingredients joined by plus, the result and the max uses.
 */
package vb.$tradingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Merchant;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** The plugin is loaded from its classes and enabled by the stand-in server, as a server does. */
class PluginMainTest {

	@TempDir
	static Path plugins;

	@BeforeAll
	static void enable() throws Exception {
		StandInServer.loadPlugin(new File("target/classes"), plugins.toFile());
	}

	static List<String> trades(Merchant merchant) {
		// Each recipe becomes its toString text, such as "3 EMERALD -> 1 CAKE (max uses 10)".
		return merchant.getRecipes().stream().map(String::valueOf).toList();
	}

	@Test
	void enablingRegistersTheListenerAndStartsMetrics() throws Exception {
		// A window proves the listener was registered, since rightClick only returns what a
		// handler opened.
		assertNotNull(StandInServer.rightClick(EntityType.PIG));
		// The bStats file sits beside the data folder, under plugins/bStats.
		assertTrue(Files.readString(plugins.resolve("bStats/config.yml")).contains("serverUuid: "));
	}

	@Test
	void pigOpensItsThreeTradesInOrder() {
		Merchant pig = StandInServer.rightClick(EntityType.PIG);
		assertEquals("pig", pig.getTitle());
		// The list must match position by position; the third trade has two ingredients.
		assertEquals(List.of("1 EMERALD -> 10 GOLDEN_CARROT (max uses 10)", "3 EMERALD -> 1 CAKE (max uses 10)",
				"5 EMERALD + 1 APPLE -> 5 GOLDEN_APPLE (max uses 10)"), trades(pig));
	}

	@Test
	void templatedResultsCarryTheirMeta() {
		// The result's meta map, without its == key, prints in braces after the item.
		assertEquals("3 EMERALD -> 1 SPLASH_POTION {meta-type=POTION, potion-type=minecraft:long_swiftness} (max uses 10)",
				trades(StandInServer.rightClick(EntityType.SPIDER)).get(0));
		assertEquals("5 EMERALD -> 1 POTION {meta-type=POTION, potion-type=minecraft:strong_leaping} (max uses 10)",
				trades(StandInServer.rightClick(EntityType.CAVE_SPIDER)).get(0));
		String levitation = trades(StandInServer.rightClick(EntityType.BEE)).get(0);
		// Only part of the meta is checked; the message shows the whole trade text on failure.
		assertTrue(levitation.startsWith("5 EMERALD -> 1 POTION {") && levitation.contains("effect=25, duration=9600"),
				levitation);
	}

	@Test
	void aMobWithNoTradesOpensNothing() {
		// A type with no trades opens no window, so the player's open merchant stays null.
		assertNull(StandInServer.rightClick(EntityType.ZOMBIE));
	}

	@Test
	void createResourceFileCopiesOnceAndKeepsAFileAlreadyThere() throws Exception {
		Path copy = plugins.resolve("tradingmobs/plugin.yml");
		// Copies the bundled plugin.yml into the data folder that enable() set.
		PluginMain.createResourceFile("plugin.yml");
		assertTrue(Files.readString(copy).contains("main: vb.$tradingmobs.PluginMain"));
		Files.writeString(copy, "edited");
		// A second call must leave the edited copy alone.
		PluginMain.createResourceFile("plugin.yml");
		assertEquals("edited", Files.readString(copy));
	}

	@Test
	void createListKeepsAListAndCopiesOrWrapsTheRest() {
		List<Object> list = new ArrayList<>();
		// A List comes back as the same object, not a copy.
		assertSame(list, PluginMain.createList(list));
		// An int array is boxed element by element.
		assertEquals(List.of(1, 2), PluginMain.createList(new int[] { 1, 2 }));
		assertEquals(List.of("a"), PluginMain.createList(Set.of("a")));
		assertEquals(List.of("a", "b"), PluginMain.createList(List.of("a", "b").iterator()));
		// Any other single object is wrapped in a one-element list.
		assertEquals(List.of("x"), PluginMain.createList("x"));
	}

	@Test
	void checkEqualsRefusesNullsAndComparesNumbersByValue() {
		assertFalse(PluginMain.checkEquals(null, 1));
		assertFalse(PluginMain.checkEquals(1, null));
		// Two nulls are still unequal, unlike Objects.equals.
		assertFalse(PluginMain.checkEquals(null, null));
		// 1 and 1.0 are equal, so numbers compare by value across types.
		assertTrue(PluginMain.checkEquals(1, 1.0));
		assertTrue(PluginMain.checkEquals(EntityType.PIG, EntityType.PIG));
		assertFalse(PluginMain.checkEquals(EntityType.PIG, EntityType.COW));
	}
}
