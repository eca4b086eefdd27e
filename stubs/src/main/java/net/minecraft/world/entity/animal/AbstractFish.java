// Stand-in for the game's bucketable mobs (AbstractFish, Axolotl, Tadpole): keeps the data its
// bucket gave it.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AbstractFish extends LivingEntity implements Bucketable {
    private CompoundTag bucketData = new CompoundTag();
    private boolean fromBucket;

    public AbstractFish(Level level) {
        super(level);
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
        bucketData = tag;
    }

    @Override
    public void setFromBucket(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }
}
