package rallalix.passivepets.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ModRegistry<K, V> {
    private final Map<K, V> DATA_REGISTRY = new HashMap<>(); 
    
	public void clear() { DATA_REGISTRY.clear();}
	/**
	 * An existing id has its data replaced; the new data is returned.
	 */
	public V register(K id, V data) {
        DATA_REGISTRY.put(id, data);
        return data;
	}

    // getters 
	public Map<K, V> getAllData() { return DATA_REGISTRY; }

    /**
     * Empty when the key is unregistered.
     */
    public Optional<V> getFor(K key) {
        if (DATA_REGISTRY.containsKey(key) == false) {
            return Optional.empty();
        }

        return Optional.of(DATA_REGISTRY.get(key));
    }
}
