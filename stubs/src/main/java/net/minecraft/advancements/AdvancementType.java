// Stand-in for Minecraft's AdvancementType: the frame an advancement is shown in.
package net.minecraft.advancements;

public enum AdvancementType {
    TASK
}
