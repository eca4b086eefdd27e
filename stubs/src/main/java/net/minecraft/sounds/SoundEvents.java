// Stand-in for Minecraft's SoundEvents: the vanilla sounds that the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BUCKET_EMPTY_FISH = new SoundEvent(Identifier.withDefaultNamespace("item.bucket.empty_fish"));

    private SoundEvents() {
    }
}
