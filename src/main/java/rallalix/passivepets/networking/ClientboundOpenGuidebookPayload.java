/*
 * Wraps a single item stack in a custom network payload whose id is passivepets:open_guidebook.
 * The shared TYPE names the payload for the networking layer, and type() returns that same TYPE.
 */
package rallalix.passivepets.networking;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record ClientboundOpenGuidebookPayload(ItemStack itemStack) implements CustomPacketPayload {
    public static final Identifier OPEN_GUIDEBOOK_PAYLOAD_ID = Identifier.fromNamespaceAndPath("passivepets", "open_guidebook");
    public static final Type<ClientboundOpenGuidebookPayload> TYPE = new Type<>(OPEN_GUIDEBOOK_PAYLOAD_ID);
    /**
     * The codec has one field: encoding reads itemStack() and writes it with the item stack stream
     * codec, and decoding reads a stack back and passes it to the record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundOpenGuidebookPayload> CODEC = StreamCodec.composite(
            ItemStack.STREAM_CODEC,
            ClientboundOpenGuidebookPayload::itemStack,
            ClientboundOpenGuidebookPayload::new
    );


    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
