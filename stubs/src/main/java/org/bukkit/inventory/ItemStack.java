// Stand-in for Bukkit's ItemStack: a type, an amount and the item meta read from YAML, as a map.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final Map<String, Object> meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, null);
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.meta);
	}

	private ItemStack(Material type, int amount, Map<String, Object> meta) {
		this.type = type;
		this.amount = amount;
		this.meta = meta == null ? null : new LinkedHashMap<>(meta);
	}

	/**
	 * Builds an item from its serialized map: type, amount (1 when left out) and meta, whose "=="
	 * key only names the meta's class.
	 */
	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> args) {
		Map<String, Object> meta = (Map<String, Object>) args.get("meta");
		ItemStack stack = new ItemStack(Material.valueOf((String) args.get("type")),
				(Integer) args.getOrDefault("amount", 1), meta);
		if (stack.meta != null)
			stack.meta.remove("==");
		return stack;
	}

	@Override
	public String toString() {
		return amount + " " + type + (meta == null ? "" : " " + meta);
	}
}
