package rallalix.passivepets.client.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.MobBucketItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// exposes the entity type held by a mob bucket
@Mixin(MobBucketItem.class)
public interface MobBucketItemMixin {
	/**
	 * The string must match the field name in MobBucketItem. The prefix keeps the method from
	 * clashing with others.
	 */
	@Accessor("type")
	EntityType<?> passivePets$getEntityType();
}
