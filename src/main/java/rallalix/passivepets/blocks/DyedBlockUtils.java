/*
 * Maps the sixteen dye items to the integers 1 to 16 and maps those integers back to color names.
 * The value 0 means no dye and is what dyeToIndex returns for a stack that is not a dye.
 * DYE_PROPERTY stores the number on a block state, and TankBlock turns it into part of a
 * translation key through indexToString.
 */
package rallalix.passivepets.blocks;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class DyedBlockUtils {
    /**
     * Range 0 to 16 gives 17 values: 0 for undyed glass plus one per dye, matching dyeToIndex's
     * outputs.
     */
    public static final IntegerProperty DYE_PROPERTY = IntegerProperty.create("dye_type", 0, 16);
    public static int dyeToIndex(ItemStack itemStack) {
        if (itemStack.is(Items.DYE.white())) {
            return 1;
        } else if (itemStack.is(Items.DYE.lightGray())) {
            return 2;
        } else if (itemStack.is(Items.DYE.gray())) {
            return 3;
        } else if (itemStack.is(Items.DYE.black())) {
            return 4;
        } else if (itemStack.is(Items.DYE.brown())) {
            return 5;
        } else if (itemStack.is(Items.DYE.red())) {
            return 6;
        } else if (itemStack.is(Items.DYE.orange())) {
            return 7;
        } else if (itemStack.is(Items.DYE.yellow())) {
            return 8;
        } else if (itemStack.is(Items.DYE.lime())) {
            return 9;
        } else if (itemStack.is(Items.DYE.green())) {
            return 10;
        } else if (itemStack.is(Items.DYE.cyan())) {
            return 11;
        } else if (itemStack.is(Items.DYE.lightBlue())) {
            return 12;
        } else if (itemStack.is(Items.DYE.blue())) {
            return 13;
        } else if (itemStack.is(Items.DYE.purple())) {
            return 14;
        } else if (itemStack.is(Items.DYE.magenta())) {
            return 15;
        } else if (itemStack.is(Items.DYE.pink())) {
            return 16;
        }

        // Any stack that matches none of the dyes, including an empty one, counts as undyed.
        return 0;
    }

    public static String indexToString(int index) {

        return switch (index) {
            case 1 -> "white";
            case 2 -> "light_gray";
            case 3 -> "gray";
            case 4 -> "black";
            case 5 -> "brown";
            case 6 -> "red";
            case 7 -> "orange";
            case 8 -> "yellow";
            case 9 -> "lime";
            case 10 -> "green";
            case 11 -> "cyan";
            case 12 -> "light_blue";
            case 13 -> "blue";
            case 14 -> "purple";
            case 15 -> "magenta";
            case 16 -> "pink";
            // Index 0 and any number outside 1 to 16 give an empty string, which
            // convertTypeToTranslationKey reads as "add no color suffix".
            default -> "";
        };
    }
}
