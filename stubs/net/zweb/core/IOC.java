// Stand-in for the ZWeb host: objects kept by name.
package net.zweb.core;

import java.util.HashMap;

public class IOC extends HashMap<String, Object> {
	public void unregister(String name) {
		remove(name);
	}
}
