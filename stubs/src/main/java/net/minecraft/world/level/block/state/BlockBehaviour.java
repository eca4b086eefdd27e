// Stand-in for Minecraft's BlockBehaviour: the overridable block behaviour that the host calls
// through BlockState, and the block properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    protected abstract MapCodec<? extends Block> codec();

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        // The factory is ignored and the codec encodes and decodes nothing, while Minecraft's
        // simpleCodec reads the properties and calls the factory to build the block.
        return MapCodec.unit(null);
    }

    protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Always a full cube here, while Minecraft returns the block's collision shape by default.
        return Shapes.block();
    }

    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        // A fixed 0.2 here, while Minecraft gives 0.2 only when the collision shape is a full
        // block and 1.0 otherwise.
        return 0.2F;
    }

    protected boolean propagatesSkylightDown(BlockState state) {
        return false;
    }

    protected int ownSignal(BlockState state, BlockGetter level, BlockPos pos) {
        return 0;
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private float destroyTime = 1.0F;
        private PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.lightEmission = block.properties.lightEmission;
            copy.destroyTime = block.properties.destroyTime;
            copy.pushReaction = block.properties.pushReaction;
            return copy;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public ResourceKey<Block> id() {
            return id;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public int lightEmission(BlockState state) {
            return lightEmission.applyAsInt(state);
        }

        public Properties instabreak() {
            this.destroyTime = 0.0F;
            return this;
        }

        public float destroyTime() {
            return destroyTime;
        }

        public Properties pushReaction(PushReaction pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }

        public PushReaction getPushReaction() {
            return pushReaction;
        }
    }
}
