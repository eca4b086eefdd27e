package rallalix.passivepets.gui;

import rallalix.passivepets.PassivePets;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

/**
 * Menu types of this mod. The client builds its copy of a tank menu through TANK, with
 * TankMenu's (containerId, inventory) constructor.
 */
public class ModMenuType {
    public static final MenuType<TankMenu> TANK = Registry.register(
            BuiltInRegistries.MENU,
            PassivePets.id("tank"),
            new MenuType<>(TankMenu::new, FeatureFlags.VANILLA_SET)
    );

    /**
     * The body is empty. Calling it loads the class, which registers TANK.
     */
    public static void initialize() {  }
}
