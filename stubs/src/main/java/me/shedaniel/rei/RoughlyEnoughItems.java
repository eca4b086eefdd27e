// Stand-in for REI itself, the host's part: runs the plugins' registrations, fills displays from the
// server's recipes, sends each to the client through the serializer registered for its category
// (map codec, then stream codec) and lays a display out through its category.
package me.shedaniel.rei;

import com.google.gson.JsonObject;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.display.DisplaySerializerRegistry;
import me.shedaniel.rei.api.common.plugins.REICommonPlugin;
import me.shedaniel.rei.api.common.registry.display.ServerDisplayRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor does everything once, in this order: it registers the common plugins'
 * serializers, then their displays, then sends each display, then registers the client plugins'
 * categories. The client's copy is made in the same process by encoding to JSON and back, then
 * through a byte buffer, whereas REI sends displays over the network.
 */
public final class RoughlyEnoughItems {
    private static final Logger LOGGER = LoggerFactory.getLogger("rei");
    public final DisplaySerializerRegistry serializers = new DisplaySerializerRegistry();
    public final ServerDisplayRegistry serverDisplays;
    public final List<Display> clientDisplays = new ArrayList<>();
    public final CategoryRegistry categories = new CategoryRegistry();

    public RoughlyEnoughItems(MinecraftServer server, List<REICommonPlugin> common, List<REIClientPlugin> client) {
        serverDisplays = new ServerDisplayRegistry(server);
        common.forEach(plugin -> plugin.registerDisplaySerializer(serializers));
        common.forEach(plugin -> plugin.registerDisplays(serverDisplays));
        serverDisplays.getAll().forEach(this::sendToClient);
        client.forEach(plugin -> plugin.registerCategories(categories));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendToClient(Display display) {
        DisplaySerializer serializer = serializers.get(display.getCategoryIdentifier().getIdentifier());
        if (serializer == null) {
            LOGGER.error("Display {} not sent: no serializer for {}", display.getDisplayLocation(), display.getCategoryIdentifier());
            return;
        }
        try {
            JsonObject json = new JsonObject();
            serializer.codec().encode(display, json);
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            serializer.streamCodec().encode(buffer, serializer.codec().decode(json));
            clientDisplays.add((Display) serializer.streamCodec().decode(buffer));
        } catch (RuntimeException e) {
            LOGGER.error("Display {} not sent: {}", display.getDisplayLocation(), e.toString());
        }
    }

    /** The display's widgets, from its category, in bounds at 0,0 of the category's size. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Widget> layout(Display display) {
        DisplayCategory category = categories.get(display.getCategoryIdentifier());
        if (category == null) throw new IllegalStateException("No category " + display.getCategoryIdentifier());
        return category.setupDisplay(display, new Rectangle(0, 0, category.getDisplayWidth(display), category.getDisplayHeight()));
    }
}
