/*
 * Lookup side of the personalities that PersonalityDataLoader registers. getPersonalityFor picks
 * the personality for an item stack.
 */
package rallalix.passivepets.personalities;

import rallalix.passivepets.utils.ModRegistry;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class PersonalityManager {
    public static final ModRegistry<Identifier, Personality> DATA_REGISTRY = new ModRegistry<>();

    /**
     * An empty stack has no personality. Otherwise the result is the first registered personality
     * whose target accepts the stack. When several targets match, the registry's iteration order
     * decides which one wins.
     */
    public static Optional<Personality> getPersonalityFor(ItemStack item) {
        if(item.isEmpty()) return Optional.empty();

        return DATA_REGISTRY.getAllData().values().stream().filter(
                personality -> personality.appliesTo(item)
        ).findFirst();
    }

    /**
     * Forces Opinions to initialize so that its opinions are registered.
     */
    public static void initialize() {
        // To ensure this class is loaded
        Opinions.initialize();
    }
}
