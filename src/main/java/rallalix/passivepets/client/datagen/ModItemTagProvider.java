/*
 * Generates the mod's item tags for tank decorations, light sources, plants, fish and fish food.
 * It also builds a grasses list and small tags for proximity detection and for fish that the
 * advancement provider treats as impossible. Entries are vanilla or mod item ids, and some tags
 * pull in other tags.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.items.ModItemIDs;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.references.BlockItemIds;
import net.minecraft.references.ItemIds;
import net.minecraft.tags.ItemTags;

public class ModItemTagProvider extends FabricTagsProvider.ItemTagsProvider {
    public ModItemTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, registryLookupFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Decor covers the plain, trapped and ender chests, plus every copper chest in both waxed
        // and weathering form across four oxidation stages. It also holds the spike blocks and
        // each amethyst growth stage. The skull tag is added as optional, so this tag still loads
        // if that one is absent.
        tag(ModTags.ALLOWED_DECOR)
                .add(BlockItemIds.CHEST.item())
                .add(BlockItemIds.TRAPPED_CHEST.item())
                .add(BlockItemIds.ENDER_CHEST.item())
                .add(BlockItemIds.COPPER_CHEST.waxed().unaffected().item())
                .add(BlockItemIds.COPPER_CHEST.waxed().weathered().item())
                .add(BlockItemIds.COPPER_CHEST.waxed().exposed().item())
                .add(BlockItemIds.COPPER_CHEST.waxed().oxidized().item())
                .add(BlockItemIds.COPPER_CHEST.weathering().unaffected().item())
                .add(BlockItemIds.COPPER_CHEST.weathering().weathered().item())
                .add(BlockItemIds.COPPER_CHEST.weathering().exposed().item())
                .add(BlockItemIds.COPPER_CHEST.weathering().oxidized().item())
                .add(BlockItemIds.POINTED_DRIPSTONE.item())
                .add(BlockItemIds.SULFUR_SPIKE.item())
                .add(BlockItemIds.SMALL_AMETHYST_BUD.item())
                .add(BlockItemIds.MEDIUM_AMETHYST_BUD.item())
                .add(BlockItemIds.LARGE_AMETHYST_BUD.item())
                .add(BlockItemIds.AMETHYST_CLUSTER.item())
                .addOptionalTag(ItemTags.SKULLS);
        // Light items are sea pickles, plain and sea lanterns, and the same eight copper variants
        // listed for the chests.
        tag(ModTags.ALLOWED_LIGHT)
                .add(BlockItemIds.SEA_PICKLE.item())
                .add(BlockItemIds.COPPER_LANTERN.waxed().unaffected().item())
                .add(BlockItemIds.COPPER_LANTERN.waxed().weathered().item())
                .add(BlockItemIds.COPPER_LANTERN.waxed().exposed().item())
                .add(BlockItemIds.COPPER_LANTERN.waxed().oxidized().item())
                .add(BlockItemIds.COPPER_LANTERN.weathering().unaffected().item())
                .add(BlockItemIds.COPPER_LANTERN.weathering().weathered().item())
                .add(BlockItemIds.COPPER_LANTERN.weathering().exposed().item())
                .add(BlockItemIds.COPPER_LANTERN.weathering().oxidized().item())
                .add(BlockItemIds.LANTERN.item())
                .add(BlockItemIds.SEA_LANTERN.item());
        // Plants take the aquatic growth (kelp, seagrass, every living and dead coral and coral
        // fan), lily pads, land grasses, dripleaf and ferns. Whatever the bee food tag holds is
        // added optionally.
        tag(ModTags.ALLOWED_PLANTS)
                .add(BlockItemIds.KELP.item())
                .add(BlockItemIds.SEAGRASS.item())
                .add(BlockItemIds.BRAIN_CORAL.item())
                .add(BlockItemIds.TUBE_CORAL.item())
                .add(BlockItemIds.BUBBLE_CORAL.item())
                .add(BlockItemIds.HORN_CORAL.item())
                .add(BlockItemIds.FIRE_CORAL.item())
                .add(BlockItemIds.DEAD_BRAIN_CORAL.item())
                .add(BlockItemIds.DEAD_TUBE_CORAL.item())
                .add(BlockItemIds.DEAD_BUBBLE_CORAL.item())
                .add(BlockItemIds.DEAD_HORN_CORAL.item())
                .add(BlockItemIds.DEAD_FIRE_CORAL.item())
                .add(BlockItemIds.BRAIN_CORAL_FAN.item())
                .add(BlockItemIds.TUBE_CORAL_FAN.item())
                .add(BlockItemIds.BUBBLE_CORAL_FAN.item())
                .add(BlockItemIds.HORN_CORAL_FAN.item())
                .add(BlockItemIds.FIRE_CORAL_FAN.item())
                .add(BlockItemIds.DEAD_BRAIN_CORAL_FAN.item())
                .add(BlockItemIds.DEAD_TUBE_CORAL_FAN.item())
                .add(BlockItemIds.DEAD_BUBBLE_CORAL_FAN.item())
                .add(BlockItemIds.DEAD_HORN_CORAL_FAN.item())
                .add(BlockItemIds.DEAD_FIRE_CORAL_FAN.item())
                .add(BlockItemIds.LILY_PAD.item())
                .add(BlockItemIds.SHORT_GRASS.item())
                .add(BlockItemIds.TALL_GRASS.item())
                .add(BlockItemIds.SHORT_DRY_GRASS.item())
                .add(BlockItemIds.TALL_DRY_GRASS.item())
                .add(BlockItemIds.SMALL_DRIPLEAF.item())
                .add(BlockItemIds.FERN.item())
                .add(BlockItemIds.LARGE_FERN.item())
                .addOptionalTag(ItemTags.BEE_FOOD);
        // Fish are the vanilla mob buckets plus the whole impossible-fish tag. Tag references
        // resolve when tags load, so that tag being defined further down does not matter. Because
        // of this inclusion, the root advancement in ModAdvancementsProvider also counts
        // impossible fish.
        tag(ModTags.ALLOWED_FISH)
                .add(ItemIds.COD_BUCKET)
                .add(ItemIds.SALMON_BUCKET)
                .add(ItemIds.PUFFERFISH_BUCKET)
                .add(ItemIds.TROPICAL_FISH_BUCKET)
                .add(ItemIds.TADPOLE_BUCKET)
                .add(ItemIds.AXOLOTL_BUCKET)
                .add(ItemIds.SULFUR_CUBE_BUCKET)
                .addTag(ModTags.IMPOSSIBLE_FISH);
        // Holds both the plain and the golden mod fish food items.
        tag(ModTags.FISH_FOOD)
                .add(ModItemIDs.GOLDEN_FISH_FOOD)
                .add(ModItemIDs.FISH_FOOD);
        // The pufferfish bucket is the only entry in this tag.
        tag(ModTags.PROXIMITY_DETECTION_FISH)
                .add(ItemIds.PUFFERFISH_BUCKET);
        // Eight mod bucket items, and holding any one of them earns the impossible advancement.
        tag(ModTags.IMPOSSIBLE_FISH)
                .add(ModItemIDs.BUCKET_OF_DOLPHIN)
                .add(ModItemIDs.BUCKET_OF_ELDER_GUARDIAN)
                .add(ModItemIDs.BUCKET_OF_GLOW_SQUID)
                .add(ModItemIDs.BUCKET_OF_GUARDIAN)
                .add(ModItemIDs.BUCKET_OF_NAUTILUS)
                .add(ModItemIDs.BUCKET_OF_SQUID)
                .add(ModItemIDs.BUCKET_OF_TURTLE)
                .add(ModItemIDs.BUCKET_OF_ZOMBIE_NAUTILUS);
        // This list is separate from the plant tag. It shares kelp, seagrass, ferns, short grass
        // and the dry grasses, but adds leaf litter, both bushes and hanging roots and leaves out
        // tall grass. Changes to one of these tags therefore do not carry over to the other.
        tag(ModTags.GRASSES)
                .add(BlockItemIds.SEAGRASS.item())
                .add(BlockItemIds.FERN.item())
                .add(BlockItemIds.SHORT_GRASS.item())
                .add(BlockItemIds.TALL_DRY_GRASS.item())
                .add(BlockItemIds.LARGE_FERN.item())
                .add(BlockItemIds.LEAF_LITTER.item())
                .add(BlockItemIds.DEAD_BUSH.item())
                .add(BlockItemIds.BUSH.item())
                .add(BlockItemIds.SHORT_DRY_GRASS.item())
                .add(BlockItemIds.HANGING_ROOTS.item())
                .add(BlockItemIds.KELP.item());
    }
}
