/*
 * Keeps a generic key-to-value store in a HashMap; register replaces any earlier value for the
 * same key and returns the value it was given.
 */
package rallalix.passivepets.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ModRegistry<K, V> {
    private final Map<K, V> entries = new HashMap<>(); 
    
	public void clear() { entries.clear();}
	public V register(K id, V data) {
        entries.put(id, data);
        return data;
	}

    // getters 
	public Map<K, V> getAllData() { return entries; }

    public Optional<V> getFor(K key) {
        if (entries.containsKey(key) == false) {
            return Optional.empty();
        }

        return Optional.of(entries.get(key));
    }
}
