/*
 * Runs a subclass's drawing once per pass. The number of passes is the focused stack's count,
 * capped at getMaxPassCount. Each pass gets its own pushed pose, so the transforms setPose applies
 * are popped before the next pass starts. Pass indexes are shifted by passOffset before they reach
 * setPose and passSubmit.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;

public abstract class MultiPassRenderAddition extends TankRenderAddition {
    /**
     * With an offset of 2, the first pass uses index 2, so poses continue from where another
     * addition's cells ended.
     */
    private int passOffset = 0;

    @Override
    public void submit(TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        matrices.pushPose();
        // The count is re-read on every iteration, from the same render state each time.
        for (int i=0;i<this.getPassCount(state);i++){
            matrices.pushPose();
            this.setPose(matrices, this.passOffset + i);
            this.passSubmit(state, this.passOffset + i, matrices, queue, cameraState);
            matrices.popPose();
        }
        matrices.popPose();
    }

    protected abstract void passSubmit(TankBlockEntityRenderState state, int pass, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState);

    protected void setPose(PoseStack matrices, int index){

    }

    protected int getPassCount(TankBlockEntityRenderState state){
        // A stack of 7 gives 4 passes; an empty stack or a count of 0 gives no passes, and nothing
        // is drawn.
        return Math.min(this.getMaxPassCount(), state.getCurrentFocus().count());
    }

    protected int getMaxPassCount(){
        return 4;
    }

    public void setPassOffset(int offset){
        this.passOffset = offset;
    }
}
