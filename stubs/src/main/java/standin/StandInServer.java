// Stand-in for a Bukkit server's main class, doing the server's part and no more: it loads a plugin
// jar, enables it, fires a player's right-clicks on entities and prints the trade windows opened.
// Usage: java -jar bukkit-stand-in-1.0.jar <plugin jar> <EntityType>...
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = loadPlugin(new File(args[0]), new File("plugins"));
		for (int i = 1; i < args.length; i++) {
			System.out.println("> right-click " + args[i]);
			EntityType type;
			try {
				type = EntityType.valueOf(args[i]);
			} catch (IllegalArgumentException ex) {
				System.out.println("error: " + args[i] + " is no entity type");
				continue;
			}
			Merchant merchant = rightClick(type);
			if (merchant == null) {
				System.out.println("nothing opened");
				continue;
			}
			System.out.println("window \"" + merchant.getTitle() + "\"");
			for (MerchantRecipe recipe : merchant.getRecipes())
				System.out.println("  " + recipe);
		}
		plugin.setEnabled(false);
		System.out.println("disabled " + plugin.getClass().getName());
	}

	/**
	 * Loads the plugin from a jar (or a classes folder) as a server does: reads its plugin.yml,
	 * creates its main class, gives it this server and the data folder named after it, and enables
	 * it.
	 */
	public static JavaPlugin loadPlugin(File jar, File pluginsFolder) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() },
				StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, name));
		plugin.setEnabled(true);
		System.out.println("enabled " + name + " " + description.get("version"));
		return plugin;
	}

	/** Fires a player's right-click on an entity of this type; gives the window it opened, or null. */
	public static Merchant rightClick(EntityType type) {
		Player player = new Player();
		Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEntityEvent(player, new Entity(type)));
		return player.getOpenMerchant();
	}
}
