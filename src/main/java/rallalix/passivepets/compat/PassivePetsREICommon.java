/*
 * Hooks tank recipes into the REI viewer on the common side. It turns each TankRecipe into a
 * TankRewardDisplay under the tank category and registers the codec used to move those displays
 * around.
 */
package rallalix.passivepets.compat;

import rallalix.passivepets.recipes.TankRecipe;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.DisplaySerializerRegistry;
import me.shedaniel.rei.api.common.plugins.REICommonPlugin;
import me.shedaniel.rei.api.common.registry.display.ServerDisplayRegistry;

public class PassivePetsREICommon implements REICommonPlugin {

    public static final CategoryIdentifier<TankRewardDisplay> TANK_REWARD = CategoryIdentifier.of("passivepets", "tank");

    @Override
    public void registerDisplays(ServerDisplayRegistry registry) {
        // The filler builds one display from each recipe holder of type TankRecipe.
        registry.beginRecipeFiller(TankRecipe.class)
                .fill(entry -> new TankRewardDisplay(entry));
    }
    @Override
    public void registerDisplaySerializer(DisplaySerializerRegistry registry) {
        // The serializer is keyed by the category's identifier, so it must be registered under the
        // same id the displays report.
        registry.register(TANK_REWARD.getIdentifier(), TankRewardDisplay.SERIALIZER);
    }
}
