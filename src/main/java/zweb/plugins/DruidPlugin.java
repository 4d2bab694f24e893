/*
 * Builds one Druid connection pool per entry under the database config's dataSources section and
 * publishes it, wrapped in a DataSourceProxy, in a shared container kept in the framework config
 * under "data_source". init must run first, because start and stop use the database config, the
 * container and the ZWeb instance that it stores. stop closes every pooled entry in the container
 * and unregisters its name from the IOC container.
 */
package zweb.plugins;

import com.alibaba.druid.pool.DruidDataSource;

import java.util.List;

import javax.sql.DataSource;

import net.zweb.core.ZWeb;
import net.zweb.core.config.Config;
import net.zweb.core.config.MapConfig;
import net.zweb.core.config.ZWebConfig;
import net.zweb.core.db.DataSourceProxy;
import net.zweb.core.plugin.ExtensionPoint;
import net.zweb.core.plugin.Plugin;

public class DruidPlugin extends Plugin {
	private ZWeb zweb;
	private ZWebConfig.DbConfig dbConfig = null;
	private Config<String, DataSource> dsHolder = null;
	
	@Override
	public void init(ZWeb zweb) {
		this.zweb = zweb;
		ZWebConfig zwebConfig = zweb.getZWebConfig();
		dbConfig = zwebConfig.getDbConfig();
		//获取或创建数据源容器
		String dsConfigID = "data_source";
		// Reuses a container already registered under this ID and only creates and registers a new
		// MapConfig when none exists.
		dsHolder = zwebConfig.getConfig(dsConfigID);
		if (dsHolder == null) {
			dsHolder = new MapConfig();
			zwebConfig.addConfig(dsConfigID, dsHolder);
		}
	}

	@Override
	public void start() {
		Config<String, ?> dataSources = dbConfig.getConfig("dataSources");
		// Each key names one pool; the same key is later used as the container key and the proxy
		// name.
		for (String dsKey : dataSources.keySet()) {
			Config<String, ?> db = dataSources.getConfig(dsKey);
			DruidDataSource ds = new DruidDataSource();
	        //基础属性
			ds.setUrl(db.getString("url"));
			ds.setUsername(db.getString("user"));
			ds.setPassword(db.getString("pwd"));
			ds.setDriverClassName(db.getString("driver"));
			//数据源属性
	        ds.setInitialSize(db.getInt("initialSize", 10));
	        ds.setMaxActive(db.getInt("maxActive", 100));
	        ds.setMaxWait(db.getInt("maxWait", 60000));
	        ds.setMinIdle(db.getInt("minIdle", 0));
	        // 单位：毫秒
	        ds.setTimeBetweenEvictionRunsMillis(db.getInt("timeBetweenEvictionRunsMillis", 60000));
	        // 单位：毫秒
	        ds.setMinEvictableIdleTimeMillis(db.getInt("minEvictableIdleTimeMillis", 300000));
	        ds.setValidationQuery(db.getString("validationQuery", "select 1=1"));
	        ds.setTestWhileIdle(db.getBoolean("testWhileIdle", true));
	        ds.setTestOnBorrow(db.getBoolean("testOnBorrow", false));
	        ds.setTestOnReturn(db.getBoolean("testOnReturn", false));
	        ds.setMaxOpenPreparedStatements(db.getInt("maxOpenPreparedStatements", 10));
	        ds.setSharePreparedStatements(db.getBoolean("sharePreparedStatements", false));
			//放进数据源容器
			DataSourceProxy proxy = new DataSourceProxy(dsKey, ds);
			dsHolder.put(dsKey,  proxy);
		}
	}

	@Override
	public void stop() {
		if (dsHolder != null) {
			for (String key : dsHolder.keySet()) {
				// Expects each entry to be a proxy around a DruidDataSource, as start stores them.
				DataSourceProxy proxy = (DataSourceProxy) dsHolder.get(key);
				DruidDataSource ds = (DruidDataSource) proxy.getDs();
				ds.close();
				// Also removes the same name from the IOC container once the pool is closed.
				zweb.getIOC().unregister(key);
			}
		}
	}

	@Override
	public <T extends ExtensionPoint> T getExtensionPoint(Class<T> clazz) {
		// This plugin offers no extension points, so both lookups return null.
		return null;
	}

	@Override
	public <T extends ExtensionPoint> List<T> getExtensionPoints(Class<T> clazz) {
		return null;
	}

}
