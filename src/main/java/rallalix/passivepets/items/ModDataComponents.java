/*
 * Initialization hook that registers nothing, so calling it has no effect.
 */
package rallalix.passivepets.items;

public class ModDataComponents {

    public static void initialize() {
    }
}
