// Stand-in for Minecraft's ServerPlayer: the server's player. Opening a menu hands it to the host,
// which opens the client's copy and keeps the two in step.
package net.minecraft.server.level;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.util.OptionalInt;
import java.util.function.BiConsumer;

public class ServerPlayer extends Player {
    private int containerCounter;
    private BiConsumer<AbstractContainerMenu, MenuProvider> menuListener = (menu, provider) -> { };

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** Host side: told of each menu this player opens. */
    public void setMenuListener(BiConsumer<AbstractContainerMenu, MenuProvider> menuListener) {
        this.menuListener = menuListener;
    }

    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        menuListener.accept(menu, provider);
        return OptionalInt.of(containerCounter);
    }
}
