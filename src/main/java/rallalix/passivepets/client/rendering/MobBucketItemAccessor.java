/*
 * Interface with one method that returns an EntityType of any kind.
 */
package rallalix.passivepets.client.rendering;

import net.minecraft.world.entity.EntityType;

public interface MobBucketItemAccessor {
	public EntityType<?> fishKeep$getEntityType();
}
