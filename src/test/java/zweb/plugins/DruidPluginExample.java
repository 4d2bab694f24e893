/*
 * Fills the db config with one in-memory H2 entry (url, user, an empty pwd, driver) per name
 * given, then initialises and starts DruidPlugin against that ZWeb. main then opens a connection
 * for each name through the data_source config, prints its catalog and stops the plugin.
 */
package zweb.plugins;

import java.sql.Connection;

import javax.sql.DataSource;

import net.zweb.core.ZWeb;
import net.zweb.core.config.Config;
import net.zweb.core.config.MapConfig;

// Does the host's part, with an in-memory H2 database per name given.
public class DruidPluginExample {
	public static void main(String[] args) throws Exception {
		ZWeb zweb = new ZWeb();
		DruidPlugin plugin = start(zweb, args);
		Config<String, DataSource> dsHolder = zweb.getZWebConfig().getConfig("data_source");
		for (String name : args) {
			// try-with-resources closes each connection before plugin.stop runs.
			try (Connection conn = dsHolder.get(name).getConnection()) {
				System.out.println(name + ": " + conn.getCatalog());
			}
		}
		plugin.stop();
	}

	static DruidPlugin start(ZWeb zweb, String... names) {
		MapConfig<String, Object> dataSources = new MapConfig<>();
		for (String name : names) {
			MapConfig<String, Object> db = new MapConfig<>();
			db.put("url", "jdbc:h2:mem:" + name);
			db.put("user", "sa");
			db.put("pwd", "");
			db.put("driver", "org.h2.Driver");
			dataSources.put(name, db);
		}
		// put replaces any earlier dataSources value, so only this call's names are configured.
		zweb.getZWebConfig().getDbConfig().put("dataSources", dataSources);
		DruidPlugin plugin = new DruidPlugin();
		plugin.init(zweb);
		plugin.start();
		return plugin;
	}
}
