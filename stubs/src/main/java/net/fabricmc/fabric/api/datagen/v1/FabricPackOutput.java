// Stand-in for Fabric's FabricPackOutput: the pack output of one mod's data generation.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.data.PackOutput;

import java.nio.file.Path;

public class FabricPackOutput extends PackOutput {
    private final String modId;

    public FabricPackOutput(String modId, Path root) {
        super(root);
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }
}
