/*
 * Turns ordinary mobs into traders. When a player right-clicks one of a fixed set of entity types,
 * the listener builds a fresh merchant with three trades priced in emeralds and opens its trade
 * window for that player. Potion and enchanted-book results come from item templates deserialized
 * from inline YAML when the class loads, and every trade wraps its template in a new ItemStack.
 * onEnable stores the plugin in a static field, registers the class as its own event listener and
 * starts bStats metrics. getInstance, createResourceFile, createList and checkEquals are static
 * helpers, and the listener uses checkEquals to match the clicked entity's type.
 */
package vb.$tradingmobs;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin implements Listener {

	/**
	 * Set once in onEnable and read through getInstance. It stays null until the server enables
	 * the plugin, so static helpers that call getInstance, such as createResourceFile, only work
	 * after that point.
	 */
	private static PluginMain instance;

	/**
	 * Every item template below is built the same way. The inline YAML is parsed into a
	 * configuration whose item section carries the == marker naming the serializable class, and
	 * getItemStack turns that section back into an ItemStack with the given potion or enchantment
	 * meta. This runs in the static initializer, once per class load and before onEnable. The
	 * fields are shared by every merchant built later, so trades wrap them in new ItemStack copies
	 * instead of handing out the template itself. This field holds a splash potion whose meta
	 * names the long swiftness potion type and is sold by the spider merchant.
	 */
	public static ItemStack SPLASH_POTION_LONG_SWIFTNESS = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: SPLASH_POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:long_swiftness\n"))
			.getItemStack("item");
	/**
	 * Splash potion whose meta names the long night vision potion type; the spider merchant sells
	 * it next to long swiftness.
	 */
	public static ItemStack SPLASH_POTION_LONG_NIGHT_VISION = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: SPLASH_POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:long_night_vision\n"))
			.getItemStack("item");
	/**
	 * Splash potion with the plain strength potion type; it is the third trade of the iron golem
	 * merchant.
	 */
	public static ItemStack SPLASH_POTION_STRENGTH = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: SPLASH_POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:strength\n"))
			.getItemStack("item");
	/**
	 * Enchanted book that keeps DAMAGE_ALL at level 5 under stored-enchants, so the enchantment
	 * sits on the book rather than acting on it; sold by the cow.
	 */
	public static ItemStack ENCHANTED_BOOK_DAMAGE_ALL = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: ENCHANTED_BOOK\n  meta:\n    ==: ItemMeta\n    meta-type: ENCHANTED\n    stored-enchants:\n      DAMAGE_ALL: 5\n"))
			.getItemStack("item");
	/**
	 * Book storing KNOCKBACK at level 2, built like the other book templates; sold by the cow.
	 */
	public static ItemStack ENCHANTED_BOOK_KNOCKBACK = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: ENCHANTED_BOOK\n  meta:\n    ==: ItemMeta\n    meta-type: ENCHANTED\n    stored-enchants:\n      KNOCKBACK: 2\n"))
			.getItemStack("item");
	/**
	 * Book storing ARROW_DAMAGE at level 5. Both the cow and the skeleton branches copy this one
	 * template, so editing it changes both merchants.
	 */
	public static ItemStack ENCHANTED_BOOK_ARROW_DAMAGE = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: ENCHANTED_BOOK\n  meta:\n    ==: ItemMeta\n    meta-type: ENCHANTED\n    stored-enchants:\n      ARROW_DAMAGE: 5\n"))
			.getItemStack("item");
	/**
	 * Drinkable potion with no potion-type key. Instead it carries a single custom PotionEffect
	 * lasting 9600 ticks, which is 480 seconds at 20 ticks per second, with amplifier 0 for the
	 * first level. The display name is single-quoted for YAML around a double-quoted string, so
	 * the stored name keeps its quotes as a JSON string. The bee merchant sells it.
	 */
	public static ItemStack POTION_LEVITATION = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    display-name: '\"Potion of Levitation\"'\n    custom-effects:\n    - ==: PotionEffect\n      effect: 25\n      duration: 9600\n      amplifier: 0\n      ambient: false\n      has-particles: true\n      has-icon: true\n"))
			.getItemStack("item");
	/**
	 * Splash potion with the water breathing potion type; the cod merchant sells it as its third
	 * trade.
	 */
	public static ItemStack SPLASH_POTION_WATER_BREATHING = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: SPLASH_POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:water_breathing\n"))
			.getItemStack("item");
	/**
	 * Book storing ARROW_INFINITE at level 1; the skeleton merchant sells it as its first trade.
	 */
	public static ItemStack ENCHANTED_BOOK_ARROW_INFINITE = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: ENCHANTED_BOOK\n  meta:\n    ==: ItemMeta\n    meta-type: ENCHANTED\n    stored-enchants:\n      ARROW_INFINITE: 1\n"))
			.getItemStack("item");
	/**
	 * Book storing ARROW_KNOCKBACK at level 2; it is the last of the skeleton's three books.
	 */
	public static ItemStack ENCHANTED_BOOK_ARROW_KNOCKBACK = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: ENCHANTED_BOOK\n  meta:\n    ==: ItemMeta\n    meta-type: ENCHANTED\n    stored-enchants:\n      ARROW_KNOCKBACK: 2\n"))
			.getItemStack("item");
	/**
	 * Drinkable, not splash, potion with the strong leaping type; the cave spider merchant sells
	 * it.
	 */
	public static ItemStack POTION_STRONG_LEAPING = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:strong_leaping\n"))
			.getItemStack("item");
	/**
	 * Drinkable potion with the strong swiftness type; it is the second cave spider trade.
	 */
	public static ItemStack POTION_STRONG_SWIFTNESS = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:strong_swiftness\n"))
			.getItemStack("item");
	/**
	 * Book storing MULTISHOT at level 1; the zombified piglin merchant sells it.
	 */
	public static ItemStack ENCHANTED_BOOK_MULTISHOT = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: ENCHANTED_BOOK\n  meta:\n    ==: ItemMeta\n    meta-type: ENCHANTED\n    stored-enchants:\n      MULTISHOT: 1\n"))
			.getItemStack("item");
	/**
	 * Drinkable potion with the long slow falling type; it is the ghast's third trade.
	 */
	public static ItemStack POTION_LONG_SLOW_FALLING = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:long_slow_falling\n"))
			.getItemStack("item");
	/**
	 * Drinkable potion with the long fire resistance type; it is the blaze's third trade.
	 */
	public static ItemStack POTION_LONG_FIRE_RESISTANCE = YamlConfiguration
			.loadConfiguration(new StringReader(
					"item:\n  ==: org.bukkit.inventory.ItemStack\n  v: 3105\n  type: POTION\n  meta:\n    ==: ItemMeta\n    meta-type: POTION\n    potion-type: minecraft:long_fire_resistance\n"))
			.getItemStack("item");

	/**
	 * The server calls this when it enables the plugin, after the static item templates above
	 * already exist.
	 */
	@Override
	public void onEnable() {
		// This must run first, because the metrics line below calls getInstance and would
		// otherwise pass null.
		instance = this;
		// Registers this object both as the listener and as its owning plugin, which is what lets
		// onPlayerInteractEntity receive events. Without this call no mob would ever open a trade
		// window.
		getServer().getPluginManager().registerEvents(this, this);
		// Metrics setup is wrapped so that any exception while starting bStats is printed and
		// never stops the plugin from enabling. The listener is already registered by then, so
		// trading works either way. The number is passed as the service id argument.
		try {
			new Metrics(getInstance(), 16074);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The plugin keeps no state between clicks, because merchants are built per interaction and
	 * never stored, so nothing is torn down here.
	 */
	@Override
	public void onDisable() {
	}

	/**
	 * Returning true tells the server that the command was handled, for every command routed here
	 * and whatever its arguments, so the server never falls back to printing a usage message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		return true;
	}

	/**
	 * The body is empty, so any call returns at once with no effect, whatever the name or
	 * parameters.
	 */
	public static void procedure(String procedureName, List parameters) throws Exception {
	}

	/**
	 * This returns null for every name and parameter list, so a caller that uses the result must
	 * handle null.
	 */
	public static Object function(String functionName, List parameters) throws Exception {
		return null;
	}

	/**
	 * Normalizes any value into a List. A List input comes back as the very same object, not a
	 * copy, so changes through the result show up in the caller's list. Every other input gets a
	 * new ArrayList. The value must not be null, since its class is queried for the array check.
	 */
	public static List createList(Object o) {
		if (o instanceof List)
			return (List) o;
		List list = new ArrayList<>();
		// Reflection is used rather than a cast so that primitive arrays work too. An int[] {1, 2}
		// yields a list of the boxed values 1 and 2, and a String[] keeps its elements as they
		// are.
		if (o.getClass().isArray()) {
			int len = Array.getLength(o);
			for (int i = 0; i < len; ++i) {
				list.add(Array.get(o, i));
			}
		} else if (o instanceof Collection) {
			// A non-List collection, such as a Set, is copied in its own iteration order. The
			// iterator branch that follows instead drains its input, leaving the caller's iterator
			// exhausted.
			list.addAll((Collection) o);
		} else if (o instanceof Iterator) {
			((Iterator) o).forEachRemaining(list::add);
		} else {
			// Anything that is not an array, collection or iterator becomes a one-element list, so
			// the string "a" yields ["a"].
			list.add(o);
		}
		return list;
	}

	/**
	 * Copies a bundled resource into the plugin's data folder only if no file exists there yet, so
	 * an existing file, including one an admin edited, is never overwritten. It relies on
	 * getInstance, so call it only after onEnable.
	 */
	public static void createResourceFile(String fileName) {
		// fileName may contain subfolders. For example, "lang/en.yml" resolves to the lang folder
		// inside the data folder, and the same relative name is used for the jar lookup below.
		Path to = getInstance().getDataFolder().toPath().resolve(fileName);
		if (Files.notExists(to)) {
			// The leading slash makes the lookup start at the classpath root, so the path inside
			// the jar must match fileName exactly. Try-with-resources closes the stream even if
			// the copy fails.
			try (InputStream in = PluginMain.class.getResourceAsStream("/" + fileName)) {
				// Creates the data folder and any subfolders first, because Files.copy does not
				// create missing parent directories.
				Files.createDirectories(to.getParent());
				// Called without copy options, Files.copy refuses to replace an existing target.
				// The notExists check above is what keeps that case from arising on later runs.
				Files.copy(in, to);
			} catch (IOException ex) {
				// I/O failures are only printed. The method still returns normally, and the target
				// file is simply absent.
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Returns the plugin object stored by onEnable, or null if called before the plugin is
	 * enabled.
	 */
	public static PluginMain getInstance() {
		return instance;
	}

	/**
	 * Runs for every right-click a player makes on an entity. The clicked entity's type is
	 * compared against each supported type in turn, and only the first match acts. For any other
	 * type the method does nothing. A matching branch builds a new merchant and three recipes,
	 * each limited to 10 uses, sets them in the order listed and opens the trade window. The event
	 * is never cancelled here.
	 */
	@EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	public void onPlayerInteractEntity(org.bukkit.event.player.PlayerInteractEntityEvent event) throws Exception {
		// These are declared once and assigned by whichever branch matches; they stay null when no
		// branch does.
		Merchant merchant = null;
		MerchantRecipe merchant_recipe = null;
		MerchantRecipe merchant_recipe_1 = null;
		MerchantRecipe merchant_recipe_2 = null;
		// Entity types are not Numbers, so checkEquals compares them with equals. A different type
		// moves on to the next branch.
		if (checkEquals(event.getRightClicked().getType(), EntityType.PIG)) {
			// The string becomes the trade window title. The pig offers 10 golden carrots for 1
			// emerald, one cake for 3 emeralds, and 5 golden apples for 5 emeralds plus 1 apple.
			merchant = Bukkit.createMerchant(("pig"));
			// The second constructor argument is the maximum number of uses. Because a fresh
			// merchant is built on every click, the use count starts again from zero each time the
			// window opens.
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.GOLDEN_CARROT, 10), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.CAKE, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.GOLDEN_APPLE, 5), 10);
			// Ingredients are what the player pays, and the order in which they are added fills
			// the first and then the second payment slot.
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 1));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			// This is a second ingredient on the same recipe. A merchant recipe holds at most two
			// ingredients, so this one is full.
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.APPLE, 1));
			// The list order is the order in which trades appear in the window. Wrapping the list
			// in an ArrayList hands setRecipes a resizable list rather than the fixed-size
			// Arrays.asList view.
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			// The window opens only for the player who clicked. Every branch below repeats this
			// same build, set-recipes and open sequence with its own items.
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.SPIDER)) {
			// Spider: the long swiftness splash and the long night vision splash cost 3 emeralds
			// each, and 10 coal also costs 3.
			merchant = Bukkit.createMerchant(("spider"));
			merchant_recipe = new MerchantRecipe(new ItemStack(SPLASH_POTION_LONG_SWIFTNESS), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(SPLASH_POTION_LONG_NIGHT_VISION), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.COAL, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.IRON_GOLEM)) {
			// Iron golem: 2 iron blocks cost 3 emeralds, an anvil costs 5 and a strength splash
			// potion costs 3.
			merchant = Bukkit.createMerchant(("iron_golem"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.IRON_BLOCK, 2), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.ANVIL, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(SPLASH_POTION_STRENGTH), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.COW)) {
			// Cow: the DAMAGE_ALL 5, KNOCKBACK 2 and ARROW_DAMAGE 5 book templates cost 5 emeralds
			// each.
			merchant = Bukkit.createMerchant(("cow"));
			merchant_recipe = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_DAMAGE_ALL), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_KNOCKBACK), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_ARROW_DAMAGE), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.BAT)) {
			// Bat: an elytra costs 10 emeralds, the highest price in this method, while 10 phantom
			// membranes cost 3 and one fermented spider eye costs 5.
			merchant = Bukkit.createMerchant(("bat"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.ELYTRA, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.PHANTOM_MEMBRANE, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.FERMENTED_SPIDER_EYE, 1), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 10));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.BEE)) {
			// Bee: the custom levitation potion costs 5 emeralds, a honey block costs 2 and 5
			// honey bottles cost 3.
			merchant = Bukkit.createMerchant(("bee"));
			merchant_recipe = new MerchantRecipe(new ItemStack(POTION_LEVITATION), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.HONEY_BLOCK, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.HONEY_BOTTLE, 5), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.SQUID)) {
			// Squid: a water bucket costs 5 emeralds, 10 glow ink sacs cost 2 and an oak chest
			// boat costs 3.
			merchant = Bukkit.createMerchant(("squid"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.WATER_BUCKET, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.GLOW_INK_SAC, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.OAK_CHEST_BOAT, 1), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.GLOW_SQUID)) {
			// Glow squid uses exactly the same three trades and prices as the squid branch. The
			// two are written out separately, so a price change has to be made in both.
			merchant = Bukkit.createMerchant(("glow_squid"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.WATER_BUCKET, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.GLOW_INK_SAC, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.OAK_CHEST_BOAT, 1), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.SALMON)) {
			// Salmon: a water bucket costs 5 emeralds, 10 sea pickles cost 2 and a single seagrass
			// costs 3.
			merchant = Bukkit.createMerchant(("salmon"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.WATER_BUCKET, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.SEA_PICKLE, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.SEAGRASS, 1), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.COD)) {
			// Cod: a water bucket costs 5 emeralds, 10 gravel cost 2 and the water breathing
			// splash potion costs 3.
			merchant = Bukkit.createMerchant(("cod"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.WATER_BUCKET, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.GRAVEL, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(SPLASH_POTION_WATER_BREATHING), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.CHICKEN)) {
			// Chicken: 10 arrows cost 2 emeralds, 10 hay blocks cost 5 and 10 slime balls cost 3.
			merchant = Bukkit.createMerchant(("chicken"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.ARROW, 10), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.HAY_BLOCK, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.SLIME_BALL, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.SHEEP)) {
			// Sheep: 2 TNT cost 2 emeralds and a red bed costs 5. Its 10 hay blocks match the
			// chicken's result but cost 3 emeralds here instead of 5.
			merchant = Bukkit.createMerchant(("sheep"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.TNT, 2), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.RED_BED, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.HAY_BLOCK, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.ENDERMAN)) {
			// Enderman: 10 chorus fruit, one ender chest and one endermite spawn egg cost 5
			// emeralds each.
			merchant = Bukkit.createMerchant(("enderman"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.CHORUS_FRUIT, 10), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDER_CHEST, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDERMITE_SPAWN_EGG, 1), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.HORSE)) {
			// Horse: the same three result materials as the enderman, also at 5 emeralds each, but
			// with the counts reversed: 1 chorus fruit and 10 endermite spawn eggs.
			merchant = Bukkit.createMerchant(("horse"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.CHORUS_FRUIT, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDER_CHEST, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDERMITE_SPAWN_EGG, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.SKELETON)) {
			// Skeleton: books with ARROW_INFINITE at level 1, ARROW_DAMAGE at level 5 (the same
			// template the cow sells) and ARROW_KNOCKBACK at level 2, all at 5 emeralds each.
			merchant = Bukkit.createMerchant(("skeleton"));
			merchant_recipe = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_ARROW_INFINITE), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_ARROW_DAMAGE), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_ARROW_KNOCKBACK), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.CREEPER)) {
			// Creeper: 10 firework rockets cost 3 emeralds, a TNT minecart costs 5 and 10 tinted
			// glass cost 5.
			merchant = Bukkit.createMerchant(("creeper"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.FIREWORK_ROCKET, 10), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.TNT_MINECART, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.TINTED_GLASS, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.CAVE_SPIDER)) {
			// Cave spider has its own trades: strong leaping and strong swiftness potions cost 5
			// each and 5 cobwebs cost 3. Its window title is the same one the spider branch uses.
			merchant = Bukkit.createMerchant(("spider"));
			merchant_recipe = new MerchantRecipe(new ItemStack(POTION_STRONG_LEAPING), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(POTION_STRONG_SWIFTNESS), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.COBWEB, 5), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.WITCH)) {
			// Witch: an enchanting table costs 5 emeralds, 10 bookshelves cost 5 and 5 experience
			// bottles cost 3.
			merchant = Bukkit.createMerchant(("witch"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENCHANTING_TABLE, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.BOOKSHELF, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.EXPERIENCE_BOTTLE, 5), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.HOGLIN)) {
			// Hoglin: 10 ender pearls cost 5 emeralds, 10 quartz cost 5 and 10 cooked porkchops
			// cost 3.
			merchant = Bukkit.createMerchant(("hoglin"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDER_PEARL, 10), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.QUARTZ, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.COOKED_PORKCHOP, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 3));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.ZOMBIFIED_PIGLIN)) {
			// Zombified piglin: a gold block costs 5 emeralds, a lava bucket costs 2 and the
			// MULTISHOT book costs 5.
			merchant = Bukkit.createMerchant(("zombified_piglin"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.GOLD_BLOCK, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.LAVA_BUCKET, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(ENCHANTED_BOOK_MULTISHOT), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.PIGLIN)) {
			// Piglin: 10 ender pearls cost 5, the same price as at the hoglin, 10 sand cost 2 and
			// 10 leather cost 5.
			merchant = Bukkit.createMerchant(("piglin"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDER_PEARL, 10), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.SAND, 10), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.LEATHER, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.GHAST)) {
			// Ghast: a fire charge, flint and steel, and the long slow falling potion cost 5
			// emeralds each.
			merchant = Bukkit.createMerchant(("ghast"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.FIRE_CHARGE, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.FLINT_AND_STEEL, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(POTION_LONG_SLOW_FALLING), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.BLAZE)) {
			// Blaze: a fire charge at the ghast's price, a soul campfire and the long fire
			// resistance potion cost 5 each.
			merchant = Bukkit.createMerchant(("blaze"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.FIRE_CHARGE, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.SOUL_CAMPFIRE, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(POTION_LONG_FIRE_RESISTANCE), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.WITHER_SKELETON)) {
			// Wither skeleton: a netherite ingot costs 2 emeralds, a wither rose costs 5 and a
			// wither skeleton skull costs 5.
			merchant = Bukkit.createMerchant(("wither_skeleton"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.NETHERITE_INGOT, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.WITHER_ROSE, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.WITHER_SKELETON_SKULL, 1), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		} else if (checkEquals(event.getRightClicked().getType(), EntityType.SILVERFISH)) {
			// Silverfish is the last case: an ender eye costs 5 emeralds, a wither skeleton spawn
			// egg costs 5 and 10 obsidian cost 2. After this branch, any other entity type falls
			// through with no effect.
			merchant = Bukkit.createMerchant(("silverfish"));
			merchant_recipe = new MerchantRecipe(new ItemStack(org.bukkit.Material.ENDER_EYE, 1), 10);
			merchant_recipe_1 = new MerchantRecipe(new ItemStack(org.bukkit.Material.WITHER_SKELETON_SPAWN_EGG, 1), 10);
			merchant_recipe_2 = new MerchantRecipe(new ItemStack(org.bukkit.Material.OBSIDIAN, 10), 10);
			merchant_recipe.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_1.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 5));
			merchant_recipe_2.addIngredient(new ItemStack(org.bukkit.Material.EMERALD, 2));
			merchant.setRecipes(new ArrayList<>(Arrays.asList(merchant_recipe, merchant_recipe_1, merchant_recipe_2)));
			event.getPlayer().openMerchant(merchant, true);
		}
	}

	/**
	 * Null-tolerant equality used to match entity types. A null on either side gives false, even
	 * when both are null. Two Numbers compare by their double values, so Integer 1 and Long 1L are
	 * equal even though Integer.equals(Long) is false. Everything else uses the first argument's
	 * equals.
	 */
	public static boolean checkEquals(Object o1, Object o2) {
		if (o1 == null || o2 == null)
			return false;
		// The double comparison follows IEEE rules. NaN against NaN gives false, although
		// Double.equals would say true. Longs above 2^53 lose precision, so 9007199254740993L and
		// 9007199254740992L both become the same double and compare equal here.
		return o1 instanceof Number && o2 instanceof Number ? ((Number) o1).doubleValue() == ((Number) o2).doubleValue()
				: o1.equals(o2);
	}
}
