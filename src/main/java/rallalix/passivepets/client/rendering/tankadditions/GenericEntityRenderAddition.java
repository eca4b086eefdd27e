/*
 * Shows the mob stored in the tank's focused bucket item as small moving copies, and falls back to
 * drawing the item when the focus is not a mob bucket. Each submit records the animation time and
 * a per-position phase, builds a new entity from the bucket's entity type and stored data, and
 * notes whether the tank holds fluid. The inherited pass loop then calls setPose, which places
 * each copy on a sine-based path facing its motion. It also calls passSubmit, which extracts and
 * submits an entity render state for that copy.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallalix.passivepets.client.mixin.MobBucketItemMixin;
import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class GenericEntityRenderAddition extends ItemRenderAddition {
    public GenericEntityRenderAddition(ItemModelResolver itemModelResolver) {
        super(itemModelResolver);
    }

    private float time=0;
    private float offset=0;
    /**
     * Stays null when the focus is not a mob bucket or creation fails; passSubmit uses this to
     * choose between the entity and the item path.
     */
    private Entity entity=null;
    /**
     * Set in submit before the pass loop runs, so setPose and passSubmit see the current tank's
     * value.
     */
    private Boolean hasFluid;

    public void submit(TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        this.time=state.getAnimationTime();
        ItemStack itemStack = state.getCurrentFocus();
        this.offset=getOffset(state.blockPos);

        if (itemStack.getItem() instanceof MobBucketItem mobBucketItem){
            EntityType<?> entityType = ((MobBucketItemMixin)mobBucketItem).passivePets$getEntityType();
            // A new entity is created on every submit call. create may return null, which both the
            // instanceof check below and the null check in passSubmit handle.
            this.entity = entityType.create(Minecraft.getInstance().level, EntitySpawnReason.BUCKET);
            if (this.entity instanceof Bucketable bucketable) {
                CustomData customData = itemStack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY);
                // Applies the stored bucket data to the new entity and marks it as coming from a
                // bucket.
                bucketable.loadFromBucketTag(customData.copyTag());
                bucketable.setFromBucket(true);
            }
        } else{
            this.entity=null;
        }

        this.hasFluid = state.getFluid()!=Fluids.EMPTY;
        // Delegates to the pass loop, which counts passes from the focused stack's size.
        super.submit(state, matrices, queue, cameraState);
    }

    @Override
    protected void passSubmit(TankBlockEntityRenderState state, int pass, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        if (this.entity!=null)
            entityRenderHelper(this.entity, this.hasFluid, state, pass, matrices, queue, cameraState);
        else
            super.passSubmit(state, pass, matrices, queue, cameraState);
    }

    /**
     * An empty hook that runs after the shared fields of the entity state are set and before it is
     * submitted, so a subclass can adjust each pass.
     */
    protected void passState(TankBlockEntityRenderState blockState, EntityRenderState entityState, int pass){

    }

    @Override
    protected void setPose(PoseStack matrices, int index){
        // Each pass is shifted by π in time. The wrap at 20 keeps the motion continuous, because
        // 20 is a whole number of periods of all three sines (10, 20/3 and 20/7). For example,
        // offset 0, time 3 and index 1 give a passTime of about 6.14.
        float passTime = (this.offset + this.time + index*(float)Math.PI) % 20;
        Vec3 pos = getPosition(passTime, this.hasFluid);
        // The position 0.01 later gives a finite-difference direction. Because the path is
        // periodic, crossing the wrap point does not cause a jump.
        Vec3 nextPos = getPosition(passTime+0.01f, this.hasFluid);

        // face along the direction of movement
        Vec3 direction = new Vec3(nextPos.x - pos.x, nextPos.y - pos.y, nextPos.z - pos.z);
        // The two rotation components are applied about X, then about Y, around the origin that
        // was just translated to.
        Vec2 pitchAndYaw = direction.rotation();
        matrices.translate((float)pos.x, (float)pos.y, (float)pos.z);
        matrices.rotateAround(Axis.XP.rotationDegrees(pitchAndYaw.x),0f,0f,0f);
        matrices.rotateAround(Axis.YP.rotationDegrees(pitchAndYaw.y),0f,0f,0f);
        matrices.scale(0.25f, 0.25f, 0.25f);
    }

    /**
     * The floating path stays within 0.5 ± 0.3 on each axis; at t = 0 it sits at the centre (0.5,
     * 0.5, 0.5). Without fluid, y is pinned at 0.05, so the entity moves along the floor.
     */
    private Vec3 getPosition(float time, Boolean canFloat){
        if (canFloat) {
            return new Vec3(
                    Math.sin(time * Math.PI * 0.2f) * 0.3f + 0.5f,
                    Math.sin(time * Math.PI * 0.3f) * 0.3f + 0.5f,
                    Math.sin(time * Math.PI * 0.7f) * 0.3f + 0.5f
            );
        } else {
            return new Vec3(
                    Math.sin(time * Math.PI * 0.2f) * 0.3f + 0.5f,
                    0.05f,
                    Math.sin(time * Math.PI * 0.7f) * 0.3f + 0.5f
            );
        }
    }

    // pseudo-random per-block phase so neighbouring tanks don't animate in sync
    private float getOffset(BlockPos position){
        // For position (1, 2, 0): x is odd, giving tan(0.7) ≈ 0.842; y is even, giving tan(0.4) ≈
        // 0.423; z gives tan(0) = 0, for a total of about 1.265. A negative odd coordinate leaves
        // remainder -1, so it takes the else branch. The final % 20 keeps the sign, so the result
        // lies in (-20, 20).
        float total = 0f;

        if (position.getX()%2==0)
            total += (float)Math.tan(position.getX() * 0.3f);
        else
            total += (float)Math.tan(position.getX() * 0.7f);

        if (position.getY()%2==0)
            total += (float)Math.tan(position.getY() * 0.2f);
        else
            total += (float)Math.tan(position.getY() * 0.5f);

        if (position.getZ()%2==0)
            total += (float)Math.tan(position.getZ() * 0.3f);
        else
            total += (float)Math.tan(position.getZ() * 0.5f);

        return total % 20f;
    }

    protected void entityRenderHelper(Entity e, Boolean hasFluid, TankBlockEntityRenderState blockState, int pass, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        e.setId(1222);
        // The state is extracted with a partial tick of 0.
        EntityRenderState fishState = Minecraft.getInstance().getEntityRenderDispatcher().extractEntity(e, 0);
        // The light is fixed at full brightness and is not taken from the tank's light.
        fishState.lightCoords=255;
        if (fishState instanceof LivingEntityRenderState livingFishState) {
            livingFishState.isInWater = hasFluid;
            // The animation time is scaled by 20 for the age; a time of 2.5 gives an ageInTicks of
            // 50.
            livingFishState.ageInTicks = blockState.getAnimationTime()*20;
            livingFishState.walkAnimationPos = blockState.getAnimationTime();
        }
        passState(blockState, fishState, pass);
        // Submitted at a zero offset, because setPose has already moved and scaled the pose.
        Minecraft.getInstance().getEntityRenderDispatcher().submit(fishState, cameraState, 0, 0, 0, matrices, queue);
    }

    @Override
    protected ItemStack getItemStack(TankBlockEntityRenderState state, int index){
        return state.getCurrentFocus();
    }
}
