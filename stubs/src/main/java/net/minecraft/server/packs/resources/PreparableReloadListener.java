// Stand-in for Minecraft's PreparableReloadListener: a listener that the data reload runs.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface PreparableReloadListener {
    CompletableFuture<Void> reload(SharedState currentReload, Executor prepareExecutor, PreparationBarrier barrier, Executor applyExecutor);

    interface PreparationBarrier {
        <T> CompletableFuture<T> wait(T value);
    }

    record SharedState(ResourceManager resourceManager) {
    }
}
