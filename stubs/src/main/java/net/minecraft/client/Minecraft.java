// Stand-in for Minecraft's Minecraft (the client): its level, player, font, sounds, models and open
// screen, and the host's frame of a screen or block entity, recorded as drawn or submitted.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

import java.util.HashMap;
import java.util.Map;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The window's size in GUI pixels. */
    public final int width = 960;
    public final int height = 540;
    public final Font font = new Font();
    public ClientLevel level;
    public Player player;
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();
    private final ModelManager modelManager = new ModelManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> blockEntityRenderers = new HashMap<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Host side: the client joins its level; the block entity renderers are made, as on resource load. */
    public void start(ClientLevel level, Player player) {
        this.level = level;
        this.player = player;
        blockEntityRenderers.putAll(BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(new ItemModelResolver(), new BlockModelResolver())));
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(width, height);
    }

    public void setScreenAndShow(Screen screen) {
        setScreen(screen);
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** Host side: one frame of the open screen with the mouse at mouseX, mouseY: background, then the rest. */
    public GuiGraphicsExtractor drawScreen(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(font);
        screen.extractBackground(graphics, mouseX, mouseY, 0);
        screen.extractRenderState(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    /** Host side: one frame of the block entity at pos in the client level, in the block's own space. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SubmitNodeCollector renderBlockEntity(BlockPos pos) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        BlockEntityRenderer renderer = blockEntity == null ? null : blockEntityRenderers.get(blockEntity.getType());
        if (renderer == null) return collector;
        BlockEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, 0, Vec3.atCenterOf(pos), null);
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector;
    }
}
