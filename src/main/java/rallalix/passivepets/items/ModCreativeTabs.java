/*
 * Builds the mod's creative tab and registers it under a fixed key. ModItems uses the same key to
 * fill the tab with items.
 */
package rallalix.passivepets.items;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeTabs {

    public static final ResourceKey<CreativeModeTab> FISH_CREATIVE_TAB_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Identifier.fromNamespaceAndPath("passivepets", "creative_tab"));
    /**
     * The icon is a supplier, so ModItems.FISH_FOOD is read only when the icon is needed; the
     * title key is "tab" + namespace + path, giving "tab.passivepets.fish_tab".
     */
    public static final CreativeModeTab FISH_CREATIVE_TAB = FabricCreativeModeTab.builder().icon(() -> new ItemStack(ModItems.FISH_FOOD)).title(Component.translatable(Identifier.fromNamespaceAndPath("passivepets", "fish_tab").toLanguageKey("tab"))).build();

    public static void initialize() {
        // Registering the tab makes it available under FISH_CREATIVE_TAB_KEY, the key the item
        // list is attached to.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, FISH_CREATIVE_TAB_KEY, FISH_CREATIVE_TAB);
    }
}
