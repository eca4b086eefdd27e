package rallalix.passivepets.blocks;

import rallalix.passivepets.PassivePets;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Block entity types of this mod. The tank type serves only BASE_TANK_BLOCK and is registered as
 * passivepets:tank.
 */
public class ModBlockEntities {
    public static final BlockEntityType<TankBlockEntity> TANK_BLOCK_ENTITY = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            PassivePets.id("tank"),
            new BlockEntityType<>(TankBlockEntity::new, Set.of(ModBlocks.BASE_TANK_BLOCK))
    );

    /**
     * The body is empty. Calling it loads the class, which registers the types above.
     */
    public static void initialize() {  }
}
