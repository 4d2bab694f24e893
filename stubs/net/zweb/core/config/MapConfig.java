// Stand-in for the ZWeb host.
package net.zweb.core.config;

import java.util.HashMap;

public class MapConfig<K, V> extends HashMap<K, V> implements Config<K, V> {
}
