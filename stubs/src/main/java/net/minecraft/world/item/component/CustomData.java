// Stand-in for Minecraft's CustomData: a tag of free-form data on a stack.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

public record CustomData(CompoundTag tag) {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    public static final Codec<CustomData> CODEC = Codec.of(data -> data.tag.json(), json -> new CustomData(new CompoundTag(json.getAsJsonObject())));

    public CompoundTag copyTag() {
        return tag.copy();
    }
}
