// Stand-in for Bukkit's MerchantRecipe: a result, its ingredients and its maximum uses.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MerchantRecipe {

	private final ItemStack result;
	private final int maxUses;
	private final List<ItemStack> ingredients = new ArrayList<>();

	public MerchantRecipe(ItemStack result, int maxUses) {
		this.result = result;
		this.maxUses = maxUses;
	}

	public void addIngredient(ItemStack item) {
		if (ingredients.size() == 2)
			throw new IllegalArgumentException("A merchant recipe holds at most two ingredients");
		ingredients.add(item);
	}

	/** The trade as the window shows it, e.g. "5 EMERALD + 1 APPLE -> 5 GOLDEN_APPLE (max uses 10)". */
	@Override
	public String toString() {
		return ingredients.stream().map(String::valueOf).collect(Collectors.joining(" + ")) + " -> " + result
				+ " (max uses " + maxUses + ")";
	}
}
