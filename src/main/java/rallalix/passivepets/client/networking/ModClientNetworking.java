/*
 * Registers a global client receiver that opens a new GuidebookScreen each time a
 * ClientboundOpenGuidebookPayload arrives, so each time the guidebook opens, it starts from a new
 * screen instance. initialize has to run before such a payload arrives for it to be handled.
 */
package rallalix.passivepets.client.networking;

import rallalix.passivepets.client.gui.guidebook.GuidebookScreen;
import rallalix.passivepets.networking.ClientboundOpenGuidebookPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

public class ModClientNetworking {

    public static void initialize() {
        ClientPlayNetworking.registerGlobalReceiver(
                ClientboundOpenGuidebookPayload.TYPE, (payload, context) -> {
                    Minecraft.getInstance().setScreenAndShow(new GuidebookScreen());
                });
    }
}
