// Stand-in for Minecraft's PackOutput: the output folder of data generation and its pack paths.
package net.minecraft.data;

import net.minecraft.resources.Identifier;

import java.nio.file.Path;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(root.resolve(target == Target.DATA_PACK ? "data" : "assets"), kind);
    }

    public enum Target {
        DATA_PACK, RESOURCE_PACK
    }

    public record PathProvider(Path root, String kind) {
        public Path json(Identifier id) {
            return root.resolve(id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json");
        }
    }
}
