/*
 * Generates two advancements. The root one is earned when the inventory holds any item in the
 * allowed-fish tag and grants the get-fish reward loot table. The child, named impossible, is
 * earned by holding an impossible-fish item. Both helpers build translation keys from the id, use
 * the id as the criterion name and save under passivepets:id. Each returns the holder so it can be
 * passed on as a parent.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.items.ModLootTables;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.predicates.ItemPredicate;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class ModAdvancementsProvider extends FabricAdvancementProvider {

    public ModAdvancementsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(output, registryLookup);
    }

    @Override
    public void generateAdvancement(HolderLookup.Provider registryLookup, Consumer<AdvancementHolder> consumer) {
        // Tag-based item predicates need this item registry lookup to resolve the ModTags entries.
        HolderGetter<Item> itemLookup = registryLookup.lookupOrThrow(Registries.ITEM);
        AdvancementHolder getFish = createRootAdvancement(consumer, "get_fish", Items.TROPICAL_FISH_BUCKET,
                InventoryChangeTrigger.TriggerInstance
                        .hasItems(ItemPredicate.Builder.item()
                            .of(itemLookup, ModTags.ALLOWED_FISH)),
                AdvancementRewards.Builder.loot(ModLootTables.GET_FISH_REWARD).build());
        // Every impossible-fish item is also in the allowed-fish tag, so obtaining one also meets
        // the root's criterion.
        createBasicAdvancement(consumer ,"impossible", ModItems.BUCKET_OF_SQUID,
                InventoryChangeTrigger.TriggerInstance
                        .hasItems(ItemPredicate.Builder.item()
                                .of(itemLookup, ModTags.IMPOSSIBLE_FISH)),
                getFish);
    }

    private AdvancementHolder createBasicAdvancement(Consumer<AdvancementHolder> consumer, String id, ItemLike display,
                                                     Criterion<?> criterion, AdvancementHolder parent) {
        // Title and description keys follow advancement.passivepets.<id>.title and .desc, and the
        // background texture only matters on a root advancement. The last display flag is true
        // only when no parent is given.
        Advancement.Builder builder = Advancement.Builder.advancement().display(display,
                Component.translatable("advancement.passivepets."+id+".title"),
                Component.translatable("advancement.passivepets."+id+".desc"),
                Identifier.withDefaultNamespace("block/dried_kelp_side"),
                AdvancementType.TASK, true, true, parent == null)
                .addCriterion(id, criterion);
        // Without a parent, the advancement becomes the root of its own tab.
        if (parent != null) {
            builder.parent(parent);
        }
        return builder.save(consumer, Identifier.fromNamespaceAndPath("passivepets", id));
    }

    private AdvancementHolder createRootAdvancement(Consumer<AdvancementHolder> consumer, String id, ItemLike display,
                                               Criterion<?> criterion, AdvancementRewards reward) {
        // Uses the same display setup as createBasicAdvancement, except that the final flag is
        // always true and no parent is ever set.
        Advancement.Builder builder = Advancement.Builder.advancement().display(display,
                        Component.translatable("advancement.passivepets."+id+".title"),
                        Component.translatable("advancement.passivepets."+id+".desc"),
                        Identifier.withDefaultNamespace("block/dried_kelp_side"),
                        AdvancementType.TASK, true, true, true)
                .addCriterion(id, criterion);
        // A null reward leaves the builder's default empty rewards in place.
        if (reward != null) {
            builder.rewards(reward);
        }
        return builder.save(consumer, Identifier.fromNamespaceAndPath("passivepets", id));
    }
}
