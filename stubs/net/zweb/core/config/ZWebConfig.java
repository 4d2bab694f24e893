// Stand-in for the ZWeb host: configs by id, and the db config.
package net.zweb.core.config;

import java.util.HashMap;

public class ZWebConfig extends HashMap<String, Config<?, ?>> {
	private final DbConfig dbConfig = new DbConfig();

	public DbConfig getDbConfig() {
		return dbConfig;
	}

	@SuppressWarnings("unchecked")
	public <T extends Config<?, ?>> T getConfig(String id) {
		return (T) get(id);
	}

	public void addConfig(String id, Config<?, ?> config) {
		put(id, config);
	}

	public static class DbConfig extends MapConfig<String, Object> {
	}
}
