// Stand-in for Minecraft's Bucketable: a mob that a bucket can carry, loaded from the bucket's data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public interface Bucketable {
    void loadFromBucketTag(CompoundTag tag);

    void setFromBucket(boolean fromBucket);
}
