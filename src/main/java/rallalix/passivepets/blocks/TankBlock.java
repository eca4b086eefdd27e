/*
 * Fish tank block whose state holds a light level, a redstone power level and a log type, on top
 * of what its parent adds. On the server, using a stripped log swaps the tank's wood and using a
 * named name tag renames the fish in the tank. Using the block without an item opens the tank
 * block entity's menu. A ticker forwards to TankBlockEntity.tick, and the shape and light
 * overrides let the block be seen and lit through.
 */
package rallalix.passivepets.blocks;

import com.mojang.serialization.MapCodec;

import rallalix.passivepets.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public class TankBlock extends DyeableBlockEntity {

    /**
     * LIGHT_LEVEL 0 to 4 becomes emitted light in the constructor, POWER_LEVEL 0 to 2 is what
     * ownSignal returns, and LOG_TYPE 0 to 11 lines up with logToIndex and
     * convertTypeToTranslationKey.
     */
    public static final IntegerProperty LIGHT_LEVEL = IntegerProperty.create("light_level", 0, 4);
    public static final IntegerProperty POWER_LEVEL = IntegerProperty.create("power_level", 0, 2);
    public static final IntegerProperty LOG_TYPE = IntegerProperty.create("log_type", 0, 11);

    public TankBlock(BlockBehaviour.Properties settings) {
        // Light is the level times four, capped at 15: levels 0 to 3 give 0, 4, 8 and 12, and
        // level 4 gives 16, which is clamped to 15.
        super(settings.lightLevel((state) -> Math.min(state.getValue(LIGHT_LEVEL) * 4, 15)));
        // A new tank starts dark, unpowered and with log type 0, which convertTypeToTranslationKey
        // names acacia.
        this.registerDefaultState(this.defaultBlockState().setValue(LIGHT_LEVEL, 0).setValue(POWER_LEVEL, 0).setValue(LOG_TYPE, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(TankBlock::new);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // On the client every item takes the empty-hand path; stack and state changes below happen
        // only on the server.
        if (level.isClientSide()) return InteractionResult.TRY_WITH_EMPTY_HAND;

        if (itemStack.is(ModTags.STRIPPED_LOGS)) {
            int log = logToIndex(itemStack);
            // A stack can be in the shared stripped logs tag and still not be one of the twelve
            // mapped logs; logToIndex then gives -1 and nothing changes.
            if (log != -1) {
                // A log that matches the current type is not consumed; only a real change costs
                // one log and rewrites the block state.
                if (state.getValue(LOG_TYPE) != log) {
                    state = state.setValue(LOG_TYPE, log);
                    itemStack.consume(1, player);
                    level.setBlockAndUpdate(pos, state);
                    return InteractionResult.SUCCESS;
                }
            }

            // Reached when the log is unmapped or already in place, so the click falls through to
            // useWithoutItem and opens the tank's menu.
            return InteractionResult.TRY_WITH_EMPTY_HAND;

        } else if (itemStack.is(Items.NAME_TAG)) {
            // Only a name tag that carries a custom name, used on a tank whose fish slot holds a
            // stack, copies that name onto the fish; otherwise the click goes to the parent's
            // handling.
            if (itemStack.has(DataComponents.CUSTOM_NAME)) {
                if (level.getBlockEntity(pos) instanceof TankBlockEntity tank) {
                    ItemStack fish = tank.getItem(TankBlockEntity.FISH_SLOT_INDEX);
                    if (!fish.isEmpty()) {
                        fish.set(DataComponents.CUSTOM_NAME, itemStack.get(DataComponents.CUSTOM_NAME));

                        // Marks the block entity changed so the renamed fish in its slot is saved.
                        tank.setChanged();

                        itemStack.consume(1, player);
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }

        return super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
    }

    /**
     * The order sets each log's stored index and must match the switch in
     * convertTypeToTranslationKey, for example 7 for oak and 11 for bamboo.
     */
    private int logToIndex(ItemStack itemStack) {
        if (itemStack.is(Items.STRIPPED_ACACIA_LOG)) {
            return 0;
        } else if (itemStack.is(Items.STRIPPED_BIRCH_LOG)) {
            return 1;
        } else if (itemStack.is(Items.STRIPPED_CHERRY_LOG)) {
            return 2;
        } else if (itemStack.is(Items.STRIPPED_CRIMSON_STEM)) {
            return 3;
        } else if (itemStack.is(Items.STRIPPED_DARK_OAK_LOG)) {
            return 4;
        } else if (itemStack.is(Items.STRIPPED_JUNGLE_LOG)) {
            return 5;
        } else if (itemStack.is(Items.STRIPPED_MANGROVE_LOG)) {
            return 6;
        } else if (itemStack.is(Items.STRIPPED_OAK_LOG)) {
            return 7;
        } else if (itemStack.is(Items.STRIPPED_PALE_OAK_LOG)) {
            return 8;
        } else if (itemStack.is(Items.STRIPPED_SPRUCE_LOG)) {
            return 9;
        } else if (itemStack.is(Items.STRIPPED_WARPED_STEM)) {
            return 10;
        } else if (itemStack.is(Items.STRIPPED_BAMBOO_BLOCK)) {
            return 11;
        }

        return -1;
    }



    /**
     * Appends a wood suffix for logs 0 to 11 and then a color suffix for glass 1 to 16. Log 11
     * with glass 0 gives "block.passivepets.tank.bamboo", and log 7 with glass 6 gives
     * "block.passivepets.tank.oak.red". A log outside 0 to 11 adds no wood part.
     */
    public static String convertTypeToTranslationKey(int log, int glass) {
        String key = "block.passivepets.tank";

        switch (log) {
            case 0 -> key += ".acacia";
            case 1 -> key += ".birch";
            case 2 -> key += ".cherry";
            case 3 -> key += ".crimson";
            case 4 -> key += ".dark_oak";
            case 5 -> key += ".jungle";
            case 6 -> key += ".mangrove";
            case 7 -> key += ".oak";
            case 8 -> key += ".pale_oak";
            case 9 -> key += ".spruce";
            case 10 -> key += ".warped";
            case 11 -> key += ".bamboo";
        }

        String dyeKey = DyedBlockUtils.indexToString(glass);
        // Undyed glass returns an empty string, so the key gets no trailing dot.
        if (!dyeKey.isEmpty()) key += "." + dyeKey;

        return key;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new TankBlockEntity(blockPos, blockState);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (blockEntity instanceof TankBlockEntity containerBlockEntity) {
                containerBlockEntity.setChanged();
                player.openMenu(containerBlockEntity);
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The empty visual shape, full shade brightness of 1.0 and skylight passing down all make
        // the tank act as see-through for shading and light.
        return Shapes.empty();
    }

    @Override
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state) {
        return true;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIGHT_LEVEL);
        builder.add(POWER_LEVEL);
        builder.add(LOG_TYPE);
        // The parent's call adds its own properties after these three, so both sets exist on every
        // tank state.
        super.createBlockStateDefinition(builder);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        return new BlockEntityTicker<>() {
            public void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
                // The returned ticker acts only when the requested type is the tank block entity
                // type, which is what makes the cast to TankBlockEntity hold. It passes along the
                // state given to getTicker.
                if (blockEntityType == ModBlockEntities.TANK_BLOCK_ENTITY) TankBlockEntity.tick(level, pos, blockState, (TankBlockEntity)blockEntity);
            }
        };
    }

    @Override
    protected int ownSignal(BlockState state, BlockGetter level, BlockPos pos) {
        // The returned signal is POWER_LEVEL itself, so it is never more than 2.
        return state.getValue(POWER_LEVEL);
    }
}
