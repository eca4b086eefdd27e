// Stand-in for Minecraft's ResourceManager: every file under data/ (or assets/) on the class path,
// folders and jars alike, named namespace:path as the game names them.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class ResourceManager {
    private final Map<Identifier, Resource> resources = new TreeMap<>();

    public ResourceManager(PackType type) {
        this(type, id -> true);
    }

    /** Only the files that pass the filter, as when some packs or files are left out. */
    public ResourceManager(PackType type, Predicate<Identifier> enabled) {
        String root = type.getDirectory() + "/";
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(type.getDirectory()))) {
                if (url.getProtocol().equals("jar")) {
                    var jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (var e : Collections.list(jar.entries())) {
                        if (!e.isDirectory() && e.getName().startsWith(root)) add(e.getName().substring(root.length()), new URL("jar:" + url.getPath().replaceFirst("!.*", "") + "!/" + e.getName()), enabled);
                    }
                } else {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            try {
                                add(dir.relativize(file).toString().replace('\\', '/'), file.toUri().toURL(), enabled);
                            } catch (IOException e) {
                                throw new UncheckedIOException(e);
                            }
                        });
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void add(String relative, URL url, Predicate<Identifier> enabled) {
        int slash = relative.indexOf('/');
        if (slash < 0) return;
        try {
            Identifier id = Identifier.fromNamespaceAndPath(relative.substring(0, slash), relative.substring(slash + 1));
            // When two class-path roots hold the same id, the first one found keeps it, whereas
            // the game lets the pack higher in its order override the others.
            if (enabled.test(id)) resources.putIfAbsent(id, new Resource(url));
        } catch (IllegalArgumentException e) {
            // A file whose name is no valid id is not part of any pack.
        }
    }

    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        Map<Identifier, Resource> found = new TreeMap<>();
        resources.forEach((id, resource) -> {
            if (id.getPath().startsWith(path + "/") && filter.test(id)) found.put(id, resource);
        });
        return found;
    }
}
