/*
 * Client-side REI plugin that registers the tank reward category and lists the base tank block as
 * its workstation, so REI links that block to the category's displays.
 */
package rallalix.passivepets.client.compat;

import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.compat.PassivePetsREICommon;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.util.EntryStacks;

public class PassivePetsREIClient implements REIClientPlugin {

    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new TankRewardCategory());
        registry.addWorkstations(PassivePetsREICommon.TANK_REWARD, EntryStacks.of(ModBlocks.BASE_TANK_BLOCK));
    }
}
