// Stand-in for the ZWeb host: a map with typed reads.
package net.zweb.core.config;

import java.util.Map;

public interface Config<K, V> extends Map<K, V> {
	@SuppressWarnings("unchecked")
	default <A, B> Config<A, B> getConfig(K key) {
		return (Config<A, B>) get(key);
	}

	default String getString(K key) {
		return getString(key, null);
	}

	default String getString(K key, String def) {
		V v = get(key);
		return v == null ? def : v.toString();
	}

	default int getInt(K key, int def) {
		V v = get(key);
		return v == null ? def : Integer.parseInt(v.toString());
	}

	default boolean getBoolean(K key, boolean def) {
		V v = get(key);
		return v == null ? def : Boolean.parseBoolean(v.toString());
	}
}
