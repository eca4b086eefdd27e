// Stand-in for Minecraft's ServerLevel: the server's level. Block updates travel from here to the
// client level, block entity update tags included, as the game's block update packets carry them.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private Level client;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** Host side: the client level that this level's block updates reach. */
    public void connect(Level clientLevel) {
        this.client = clientLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RecipeManager recipeAccess() {
        return server.getRecipeManager();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        super.setBlock(pos, state, flags);
        if (client != null && (flags & 2) != 0) client.setBlock(pos, state, flags);
        return true;
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client == null) return;
        client.setBlock(pos, newState, flags);
        BlockEntity blockEntity = getBlockEntity(pos);
        if (blockEntity == null) return;
        Packet<ClientGamePacketListener> packet = blockEntity.getUpdatePacket();
        BlockEntity clientEntity = client.getBlockEntity(pos);
        if (packet instanceof ClientboundBlockEntityDataPacket data && clientEntity != null && !data.getTag().isEmpty()) {
            clientEntity.loadWithComponents(data.getTag().copy());
        }
    }
}
