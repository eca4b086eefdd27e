/*
 * Supplies display names for the mod's data generation: generateTranslations maps keys to English
 * text for tags, the base tank block, items, the creative tab, a category, two advancements and
 * the guidebook pages. Partway through, it calls generateTankNames, which builds the per-variant
 * tank names by pairing log and colour identifiers with their display words. The two methods share
 * no state; every entry goes straight into the TranslationBuilder they are given.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.items.ModItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;

public class ModLangProvider extends FabricLanguageProvider {
    /**
     * The output and the registry lookup future are handed unchanged to the Fabric base class,
     * which later passes the resolved lookup into generateTranslations.
     */
    public ModLangProvider(FabricPackOutput packOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(packOutput, registryLookup);
    }

    /**
     * The tag, block and item overloads of add derive the key from the object itself, while the
     * plain String overload uses the key exactly as written. The registry lookup argument is not
     * read here.
     */
    @Override
    public void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder translationBuilder) {
        //Tags
        translationBuilder.add(ModTags.ALLOWED_DECOR, "Allowed Tank Decor");
        // These names are keyed by the tag, so they are what the game shows wherever it displays
        // one of these tags by name.
        translationBuilder.add(ModTags.ALLOWED_LIGHT, "Allowed Tank Lights");
        translationBuilder.add(ModTags.ALLOWED_PLANTS, "Allowed Tank Plants");
        translationBuilder.add(ModTags.ALLOWED_FISH, "Allowed Tank Fish");
        translationBuilder.add(ModTags.FISH_FOOD, "Fish Food");
        translationBuilder.add(ModTags.GRASSES, "Grasses");
        translationBuilder.add(ModTags.PROXIMITY_DETECTION_FISH, "Proximity Detecting Fish");

        //Blocks
        translationBuilder.add(ModBlocks.BASE_TANK_BLOCK, "Tank");
        // Adds one name per log type, plus one per log and colour pair; the plain "Tank" entry
        // above only covers the base block's own key.
        generateTankNames(translationBuilder);
        //Items
        translationBuilder.add(ModItems.FISH_FOOD, "Fish Flakes");
        translationBuilder.add(ModItems.GOLDEN_FISH_FOOD, "Golden Fish Flakes");
        translationBuilder.add(ModItems.FISH_PELLETS, "Fish Pellets");
        translationBuilder.add(ModItems.GUIDEBOOK, "Guidebook");
        translationBuilder.add(ModItems.BUCKET_OF_DOLPHIN, "Bucket of Dolphin?");
        translationBuilder.add(ModItems.BUCKET_OF_ELDER_GUARDIAN, "Bucket of Elder Guardian?");
        translationBuilder.add(ModItems.BUCKET_OF_GLOW_SQUID, "Bucket of Glow Squid?");
        translationBuilder.add(ModItems.BUCKET_OF_GUARDIAN, "Bucket of Guardian?");
        translationBuilder.add(ModItems.BUCKET_OF_NAUTILUS, "Bucket of Nautilus?");
        translationBuilder.add(ModItems.BUCKET_OF_SQUID, "Bucket of Squid?");
        translationBuilder.add(ModItems.BUCKET_OF_TURTLE, "Bucket of Turtle?");
        translationBuilder.add(ModItems.BUCKET_OF_ZOMBIE_NAUTILUS, "Bucket of Zombie Nautilus?");

        //Tabs, categories, advancement
        translationBuilder.add("tab.passivepets.fish_tab", "Fish Keeping");
        // Raw string keys are not checked against anything in this method; a misspelled key only
        // shows up in game as the untranslated key text.
        translationBuilder.add("category.passivepets.tank_reward", "Fish Keeping");
        translationBuilder.add("advancement.passivepets.get_fish.title", "Fish Keeping");
        translationBuilder.add("advancement.passivepets.get_fish.desc", "Find a fish worth keeping");
        translationBuilder.add("advancement.passivepets.impossible.title", "Impossible?");
        translationBuilder.add("advancement.passivepets.impossible.desc", "Find a bucket of something... impossible");

        //Guidebook
        //Sections
        translationBuilder.add("gui.passivepets.guidebook.chapter.welcome", "Welcome");
        // Chapter titles for the guidebook's bookmarks; the welcome, fish keeping and items
        // chapters line up with the page headings at pages 0.0, 2.0 and 12.0.
        translationBuilder.add("gui.passivepets.guidebook.chapter.fish_keeping", "Fish Keeping");
        translationBuilder.add("gui.passivepets.guidebook.chapter.items", "Items");

        //Page1
        translationBuilder.add("gui.passivepets.guidebook.pages.0.0", "Passive Pets");

        //Page2
        translationBuilder.add("gui.passivepets.guidebook.pages.1.0", "This mod is all about making our passive companions more active!");
        // Each guidebook key ends in a page number and then an entry number within that page,
        // counting from 0, so page 1 here holds three entries, 1.0 to 1.2.
        translationBuilder.add("gui.passivepets.guidebook.pages.1.1", "Use the buttons at the bottom of this screen to change pages");
        translationBuilder.add("gui.passivepets.guidebook.pages.1.2", "Use the bookmarks on the left to jump to a chapter");

        translationBuilder.add("gui.passivepets.guidebook.pages.2.0", "Fish Keeping");
        translationBuilder.add("gui.passivepets.guidebook.pages.2.1", "Multiple tanks are available in this mod. These can be used to store your fishy friends!");
        translationBuilder.add("gui.passivepets.guidebook.pages.2.2", "On top of looking nice, keeping fish will also grant you rewards");

        translationBuilder.add("gui.passivepets.guidebook.pages.3.0", "Giving specific fish specific foods will allow them to give you rewards! However some rewards require the fish to be happy.");

        translationBuilder.add("gui.passivepets.guidebook.pages.4.0", "Fish Keeping - Tanks");
        translationBuilder.add("gui.passivepets.guidebook.pages.4.1", "Craft a tank with three stripped logs and a single glass block. The logs will define the style. The glass will define the color.");
        translationBuilder.add("gui.passivepets.guidebook.pages.4.2", "Right clicking a tank with a stripped log will change its style. Right clicking with a dye will change its color.");

        translationBuilder.add("gui.passivepets.guidebook.pages.5.0", "Fish Keeping - GUI");
        // The text announces six sections, and entries 5.2 to 5.7 are exactly those six names;
        // adding or removing a section means changing both.
        translationBuilder.add("gui.passivepets.guidebook.pages.5.1", "A tank's GUI consists of six major sections:");
        translationBuilder.add("gui.passivepets.guidebook.pages.5.2", "Fish Slot");
        translationBuilder.add("gui.passivepets.guidebook.pages.5.3", "Happiness Bar");
        translationBuilder.add("gui.passivepets.guidebook.pages.5.4", "Food Slot");
        translationBuilder.add("gui.passivepets.guidebook.pages.5.5", "Decoration (plants, decor, lights)");
        translationBuilder.add("gui.passivepets.guidebook.pages.5.6", "Output Slot");
        translationBuilder.add("gui.passivepets.guidebook.pages.5.7", "Friend Slots");

        translationBuilder.add("gui.passivepets.guidebook.pages.6.0", "The fish slot is where your fishy pet lives!");
        // The quoted tag names match the tags named under the Tags entries above, so a tag rename
        // should be carried into this text as well.
        translationBuilder.add("gui.passivepets.guidebook.pages.6.1", "The fish slot can take at most one item that contains a fishy pet. The items allowed here are defined by the \"allowed_fish\" item tag.");

        translationBuilder.add("gui.passivepets.guidebook.pages.7.0", "The happiness bar is only available when the tank has a fish in it.");
        translationBuilder.add("gui.passivepets.guidebook.pages.7.1", "The happiness bar shows how happy a fish is. Certain rewards the fish may give for feeding depend on happiness so keep watch of that bar! The bar goes from zero happiness to 24 happiness.");

        translationBuilder.add("gui.passivepets.guidebook.pages.8.0", "The food slot is where you feed your fishy pet!");
        translationBuilder.add("gui.passivepets.guidebook.pages.8.1", "The food slot can take at most one full stack of items. Any item is allowed here, but the items your fish will eat depends on their type. But, also the recipes loaded in by the data pack. If a fish likes the food it will temporarily gain max happiness!");

        translationBuilder.add("gui.passivepets.guidebook.pages.9.0", "The decoration slots are where you, well, decorate!");
        translationBuilder.add("gui.passivepets.guidebook.pages.9.1", "Each slot can hold up to four items. Each slot can take different items, as defined by the \"allowed_plants\", \"allowed_decor\", and \"allowed_lights\" item tags. Some fish may prefer different decoration styles!");

        translationBuilder.add("gui.passivepets.guidebook.pages.10.0", "The output slot is where your fish will give you rewards for feeding them!");
        translationBuilder.add("gui.passivepets.guidebook.pages.10.1", "This slot can only hold one reward at a time and no fish can give rewards while one is already in the slot. The speed at which food is turned into a reward is depndent on happiness.");

        translationBuilder.add("gui.passivepets.guidebook.pages.11.0", "The friend slots are where you can give your pet some friends!");
        translationBuilder.add("gui.passivepets.guidebook.pages.11.1", "These slots can each hold one item defined by the \"allowed_fish\" item tag. These are purely decorative and provide no effect.");

        translationBuilder.add("gui.passivepets.guidebook.pages.12.0", "Items");
        translationBuilder.add("gui.passivepets.guidebook.pages.12.1", "Aside from tanks, this mod adds multiple new items!");
        translationBuilder.add("gui.passivepets.guidebook.pages.12.2", "Fish Flakes - A common food item.");
        translationBuilder.add("gui.passivepets.guidebook.pages.12.3", "Golden Fish Flakes - A commonly liked food item.");

        translationBuilder.add("gui.passivepets.guidebook.pages.13.0", "Fish Pellets - A waste product that makes good fertilizer!");
    }
    /**
     * Builds every tank variant name from four arrays: logs and colours hold the key segments, and
     * logsTranslated and coloursTranslated hold the matching display words at the same index.
     */
    private void generateTankNames(TranslationBuilder translationBuilder) {
        String[] logs = new String[]{
                "acacia",
                "birch",
                "cherry",
                "crimson",
                "dark_oak",
                "jungle",
                "mangrove",
                "oak",
                "pale_oak",
                "spruce",
                "warped",
                "bamboo"
        };
        String[] colours = new String[]{
                "white",
                "light_gray",
                "gray",
                "black",
                "brown",
                "red",
                "orange",
                "yellow",
                "lime",
                "green",
                "cyan",
                "light_blue",
                "blue",
                "purple",
                "magenta",
                "pink"
        };
        // Must stay the same length and order as logs, since index l is used for both; a shorter
        // array would throw ArrayIndexOutOfBoundsException in the loop below.
        String[] logsTranslated = new String[]{
                "Acacia",
                "Birch",
                "Cherry",
                "Crimson",
                "Dark Oak",
                "Jungle",
                "Mangrove",
                "Oak",
                "Pale Oak",
                "Spruce",
                "Warped",
                "Bamboo"
        };
        // Must stay parallel to colours in the same way, read with the same index c.
        String[] coloursTranslated = new String[]{
                "White",
                "Light Gray",
                "Gray",
                "Black",
                "Brown",
                "Red",
                "Orange",
                "Yellow",
                "Lime",
                "Green",
                "Cyan",
                "Light Blue",
                "Blue",
                "Purple",
                "Magenta",
                "Pink"
        };
        // With 12 logs and 16 colours this adds 12 undyed names and 12 × 16 = 192 dyed names, 204
        // entries in all.
        for(int l = 0; l < logs.length; l++) {
            translationBuilder.add("block.passivepets.tank." + logs[l], logsTranslated[l] + " Tank");
            for(int c = 0; c < colours.length; c++) {
                // For example, l = 4 and c = 1 give the key
                // "block.passivepets.tank.dark_oak.light_gray" with the text "Light Gray Stained
                // Dark Oak Tank".
                translationBuilder.add("block.passivepets.tank." + logs[l] + "." + colours[c], coloursTranslated[c] + " Stained " + logsTranslated[l] + " Tank");
            }
        }
    }
}
