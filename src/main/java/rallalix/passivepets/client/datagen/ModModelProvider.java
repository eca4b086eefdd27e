/*
 * Generates the block state and item model files for the mod's data generation. The block side
 * builds one model for each pairing of log type and glass colour and dispatches to them by the
 * tank's LOG_TYPE and DYE_PROPERTY values. The item side registers flat models for most items, a
 * two-times-scale template for the two guardian buckets, and, for the tank item, a two-level
 * select keyed on the same two properties. The tank arrays in createTankVariants and
 * createTankItemVariants are matched by index, so both methods must list woods and glasses in the
 * same order.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.blocks.DyedBlockUtils;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlock;
import rallalix.passivepets.items.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ModModelProvider extends FabricModelProvider {
    /**
     * Holds an item model template whose parent model lives under passivepets:templates/, plus a
     * helper that writes a model using that template.
     */
    public class CustomItemModelGenerator {
        /**
         * Parent passivepets:templates/scaled2x, and layer0 is the only texture the template
         * requires.
         */
        public static final ModelTemplate SCALED2X = CustomItemModelGenerator.item("scaled2x", TextureSlot.LAYER0);

        /**
         * Writes a model from SCALED2X with layer0 pointing at the item's own model location path,
         * then registers that model as the item's plain item model.
         */
        public static void registerScaled2x(Item item, ItemModelGenerators generator) {
            Identifier itemModel = CustomItemModelGenerator.SCALED2X.create(item, TextureMapping.singleSlot(TextureSlot.LAYER0, new Material(ModelLocationUtils.getModelLocation(item))), generator.modelOutput);
            generator.itemModelOutput.accept(item, ItemModelUtils.plainModel(itemModel));
        }

        /**
         * Builds a template with no file suffix whose parent is passivepets:templates/<parent>.
         */
        private static ModelTemplate item(String parent, TextureSlot requiredTextureKeys) {
            return new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("passivepets", "templates/" + parent)), Optional.empty(), requiredTextureKeys);
        }
    }
    public ModModelProvider(FabricPackOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {
        // The tank's whole block state definition comes from the single generator returned by
        // createTankVariants.
        blockStateModelGenerator.blockStateOutput.accept(createTankVariants(blockStateModelGenerator));
    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {
        // generateFlatItem writes a model from the given template with the item's own texture in
        // layer0 and registers it for that item.
        itemModelGenerator.generateFlatItem(ModItems.FISH_FOOD, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.GOLDEN_FISH_FOOD, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.FISH_PELLETS, ModelTemplates.FLAT_ITEM);

        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_GLOW_SQUID, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_SQUID, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_NAUTILUS, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_ZOMBIE_NAUTILUS, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_DOLPHIN, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_TURTLE, ModelTemplates.FLAT_ITEM);
        // The guardian buckets use the scaled template in place of FLAT_ITEM; everything else
        // about their generation is the same.
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_ELDER_GUARDIAN, CustomItemModelGenerator.SCALED2X);
        itemModelGenerator.generateFlatItem(ModItems.BUCKET_OF_GUARDIAN, CustomItemModelGenerator.SCALED2X);

        itemModelGenerator.generateFlatItem(ModItems.GUIDEBOOK, ModelTemplates.FLAT_ITEM);

        // The tank item needs its own nested model because its look depends on the log type and
        // dye stored on the block item.
        createTankItemVariants(itemModelGenerator);

    }
    /**
     * Writes a two-layer item model for every wood and glass pairing, then nests them into a
     * select on LOG_TYPE whose cases are selects on DYE_PROPERTY.
     */
    private void createTankItemVariants(ItemModelGenerators itemModelGenerator) {
        // Index a is used as the LOG_TYPE value of each wood. This order must match logs in
        // createTankVariants.
        String[] logs = new String[]{
                "tank_acacia_overlay",
                "tank_birch_overlay",
                "tank_cherry_overlay",
                "tank_crimson_overlay",
                "tank_dark_oak_overlay",
                "tank_jungle_overlay",
                "tank_mangrove_overlay",
                "tank_oak_overlay",
                "tank_pale_oak_overlay",
                "tank_spruce_overlay",
                "tank_warped_overlay",
                "tank_bamboo_overlay"
        };
        // Index b is used as the DYE_PROPERTY value, with index 0 the undyed glass. This order
        // must match glasses in createTankVariants.
        String[] glasses = new String[]{
                "tank_undyed_base",
                "tank_white_base",
                "tank_light_gray_base",
                "tank_gray_base",
                "tank_black_base",
                "tank_brown_base",
                "tank_red_base",
                "tank_orange_base",
                "tank_yellow_base",
                "tank_lime_base",
                "tank_green_base",
                "tank_cyan_base",
                "tank_light_blue_base",
                "tank_blue_base",
                "tank_purple_base",
                "tank_magenta_base",
                "tank_pink_base"
        };
        // Maps each LOG_TYPE value a to that wood's inner select over dye values.
        Map<Integer, ItemModel.Unbaked> subWoodModels = new HashMap<>();
        // Assigned at a = 0, b = 0, which runs before the first use at the subWoodModels put, so
        // both selects receive the acacia undyed model as their fallback.
        ItemModel.Unbaked fallback = null;
        for(int a = 0; a < logs.length; a++) {
            Map<Integer, ItemModel.Unbaked> subGlassModels = new HashMap<>();
            // For example, "tank_dark_oak_overlay" splits into four parts, giving "dark" and then
            // "dark_oak"; "tank_oak_overlay" splits into three and stays "oak".
            String[] logStr = logs[a].split("_");
            String logID = logStr[1];

            // Two-word wood names such as "dark_oak" span two segments
            if(logStr.length > 3) {
                logID += "_" + logStr[2];
            }

            for(int b = 0; b < glasses.length; b++) {
                // The same splitting applies here: "tank_light_gray_base" gives "light_gray" and
                // "tank_undyed_base" gives "undyed".
                String[] glassStr = glasses[b].split("_");
                String glassID = glassStr[1];

                if(glassStr.length > 3) {
                    glassID += "_" + glassStr[2];
                }

                // For example, a = 4 and b = 2 give item/tanks/tank_dark_oak_light_gray.
                Identifier subModelId = Identifier.fromNamespaceAndPath("passivepets", "item/tanks/tank_" + logID + "_" + glassID);
                // Layer0 holds the glass base texture and layer1 the wood overlay drawn on top,
                // both taken from the passivepets item texture folder.
                ModelTemplates.TWO_LAYERED_ITEM.create(subModelId, new TextureMapping()
                                .put(TextureSlot.LAYER0, new Material(Identifier.fromNamespaceAndPath("passivepets", "item/" + glasses[b])))
                                .put(TextureSlot.LAYER1, new Material(Identifier.fromNamespaceAndPath("passivepets", "item/" + logs[a]))),
                        itemModelGenerator.modelOutput);

                if(a == 0 && b == 0) {
                    fallback = ItemModelUtils.plainModel(subModelId);
                }

                // Key b is the DYE_PROPERTY value, so 0 selects the undyed glass and 1 to 16
                // select the colours in array order.
                subGlassModels.put(b, ItemModelUtils.plainModel(subModelId));
            }

            subWoodModels.put(a, ItemModelUtils.selectBlockItemProperty(
                    DyedBlockUtils.DYE_PROPERTY,
                    fallback,
                    subGlassModels));

        }
        // The outer select reads LOG_TYPE; a value with no entry in subWoodModels falls back to
        // the acacia undyed model.
        ItemModel.Unbaked finalNestedModel = ItemModelUtils.selectBlockItemProperty(
                TankBlock.LOG_TYPE,
                fallback,
                subWoodModels);

        itemModelGenerator.itemModelOutput.accept(ModBlocks.BASE_TANK_BLOCK.asItem(), finalNestedModel);
    }
    /**
     * Writes one block model for each log and glass pairing from vanilla textures and builds a
     * dispatch from every (LOG_TYPE, DYE_PROPERTY) pair to its model.
     */
    private BlockModelDefinitionGenerator createTankVariants(BlockModelGenerators blockStateModelGenerator) {
        // Vanilla block texture names, including the crimson and warped stems and the bamboo
        // block, which each also need a matching "_top" texture.
        String[] logs = new String[]{
                "stripped_acacia_log",
                "stripped_birch_log",
                "stripped_cherry_log",
                "stripped_crimson_stem",
                "stripped_dark_oak_log",
                "stripped_jungle_log",
                "stripped_mangrove_log",
                "stripped_oak_log",
                "stripped_pale_oak_log",
                "stripped_spruce_log",
                "stripped_warped_stem",
                "stripped_bamboo_block"
        };
        String[] glasses = new String[]{
                "glass",
                "white_stained_glass",
                "light_gray_stained_glass",
                "gray_stained_glass",
                "black_stained_glass",
                "brown_stained_glass",
                "red_stained_glass",
                "orange_stained_glass",
                "yellow_stained_glass",
                "lime_stained_glass",
                "green_stained_glass",
                "cyan_stained_glass",
                "light_blue_stained_glass",
                "blue_stained_glass",
                "purple_stained_glass",
                "magenta_stained_glass",
                "pink_stained_glass"
        };
        // The dispatch covers both properties together, so each of the 12 × 17 = 204 pairs below
        // gets exactly one select.
        PropertyDispatch.C2<MultiVariant, Integer, Integer> dispatch = PropertyDispatch.initial(TankBlock.LOG_TYPE, DyedBlockUtils.DYE_PROPERTY);
        for(int i = 0; i < logs.length; i++) {
            for(int j = 0; j < glasses.length; j++) {
                // Block models are named by index, so i = 4 and j = 2 give block/tanks/tank4_2,
                // unlike the word-based item model names.
                Identifier uniqueModelId = Identifier.fromNamespaceAndPath("passivepets", "block/tanks/tank" + i + "_" + j);
                // The particle texture is the glass, so breaking effects take the glass colour
                // rather than the wood.
                TextureMapping variantTexture = new TextureMapping()
                        .put(FishTankModel.GLASS, new Material(Identifier.withDefaultNamespace("block/" + glasses[j])))
                        .put(FishTankModel.WOOD_SIDE, new Material(Identifier.withDefaultNamespace("block/" + logs[i])))
                            .put(FishTankModel.WOOD_TOP, new Material(Identifier.withDefaultNamespace("block/" + logs[i] + "_top")))
                                .put(TextureSlot.PARTICLE, new Material(Identifier.withDefaultNamespace("block/" + glasses[j])));

                // Writes the model file before the variant that refers to it is selected.
                FishTankModel.CUSTOM_BLOCKBENCH_TEMPLATE.create(uniqueModelId, variantTexture, blockStateModelGenerator.modelOutput);
                dispatch.select(i, j, BlockModelGenerators.plainVariant(uniqueModelId));
            }
        }
        // Binds the filled dispatch to the base tank block as its whole block state definition.
        return MultiVariantGenerator.dispatch(ModBlocks.BASE_TANK_BLOCK).with(dispatch);
    }

    @Override
    public String getName() {
        // Produces "passivepetsModModelProvider", with no separator between the two parts.
        return "passivepets" + "ModModelProvider";
    }
}
