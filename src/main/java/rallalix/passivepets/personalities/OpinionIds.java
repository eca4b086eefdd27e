/*
 * Holds the five ids, all in the passivepets namespace, under which Opinions registers its scoring
 * rules. Personality resolves its opinion strings against these ids, and a string matching none of
 * them falls back to the default rule.
 */
package rallalix.passivepets.personalities;

import net.minecraft.resources.Identifier;

public class OpinionIds {
    public static final Identifier DEFAULT = Identifier.fromNamespaceAndPath("passivepets", "default");
    public static final Identifier INVERSE = Identifier.fromNamespaceAndPath("passivepets", "inverse");
    public static final Identifier CONSTANT = Identifier.fromNamespaceAndPath("passivepets", "constant");
    public static final Identifier BOOSTED = Identifier.fromNamespaceAndPath("passivepets", "boosted");
    public static final Identifier DULLED = Identifier.fromNamespaceAndPath("passivepets", "dulled");
}
