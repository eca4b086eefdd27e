package rallalix.passivepets.items;

import rallalix.passivepets.networking.ClientboundOpenGuidebookPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Using the guidebook makes the server tell that player's client to open the guidebook screen.
 */
public class GuidebookItem extends Item {
    public GuidebookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the server sends the packet. The held stack is never empty here, as the payload
        // requires.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new ClientboundOpenGuidebookPayload(player.getItemInHand(hand)));
        }

        return InteractionResult.SUCCESS;
    }
}
