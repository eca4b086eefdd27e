// Stand-in for Fabric API's PlayerPickItemEvents: a middle-click on a block may give a stack; the
// first listener that gives one wins, and null leaves the default pick.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class PlayerPickItemEvents {
    public static final Event<PickItemFromBlock> BLOCK = Event.create(listeners -> (player, pos, state, requestIncludeData) -> {
        for (PickItemFromBlock listener : listeners) {
            ItemStack stack = listener.onPickItemFromBlock(player, pos, state, requestIncludeData);
            if (stack != null) return stack;
        }
        return null;
    });

    private PlayerPickItemEvents() {
    }

    @FunctionalInterface
    public interface PickItemFromBlock {
        ItemStack onPickItemFromBlock(ServerPlayer player, BlockPos pos, BlockState state, boolean requestIncludeData);
    }
}
