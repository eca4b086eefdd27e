/*
 * Registers five Opinion lambdas in a shared registry while the class initializes, each scoring a
 * stack by its count. getFor resolves an id to one of them and returns DEFAULT when the id is
 * unknown. For a stack of 3, the scores are: default 3, inverse 1, constant 1, boosted 6, dulled
 * 2.
 */
package rallalix.passivepets.personalities;

import rallalix.passivepets.utils.ModRegistry;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public class Opinions {
    public static final ModRegistry<Identifier, Opinion> DATA_REGISTRY = new ModRegistry<>();

    /**
     * Unknown ids return DEFAULT instead of empty or null, so callers always get a usable opinion.
     */
    public static Opinion getFor(Identifier id) {
        Optional<Opinion> opinion = DATA_REGISTRY.getFor(id);
        if (opinion.isPresent()) return opinion.get();

        return DEFAULT;
    }

    /**
     * The empty body is enough, because calling any static method forces class initialization,
     * which runs the register calls below.
     */
    public static void initialize() {}

    public static final Opinion DEFAULT = DATA_REGISTRY.register(OpinionIds.DEFAULT, (itemStack) ->
            itemStack.count()
    );

    /**
     * Scores fall as the count rises: 4 gives 0 and 5 gives -1.
     */
    public static final Opinion INVERSE = DATA_REGISTRY.register(OpinionIds.INVERSE, (itemStack) ->
        4 - itemStack.count()
    );

    /**
     * Any non-empty count scores 1, so a stack of 1 and a stack of 64 rate the same.
     */
    public static final Opinion CONSTANT = DATA_REGISTRY.register(OpinionIds.CONSTANT, (itemStack) ->
        itemStack.count() == 0 ? 0 : 1
    );

    public static final Opinion BOOSTED = DATA_REGISTRY.register(OpinionIds.BOOSTED, (itemStack) ->
            itemStack.count() * 2
    );

    /**
     * The cast truncates toward zero: 3 gives 2.25, then 2; 1 gives 0.
     */
    public static final Opinion DULLED = DATA_REGISTRY.register(OpinionIds.DULLED, (itemStack) ->
            (int)(itemStack.count() * 0.75f)
    );
}
