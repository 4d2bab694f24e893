/*
 * Runs DruidPlugin through DruidPluginExample.start and checks what it leaves in the data_source
 * config: one DataSourceProxy per name wrapping a DruidDataSource with maxActive 100 and
 * validation query "select 1=1". It also checks that stop closes the pool and removes the same
 * name from the IOC.
 */
package zweb.plugins;

import static org.junit.Assert.*;

import javax.sql.DataSource;

import org.junit.Test;

import com.alibaba.druid.pool.DruidDataSource;

import net.zweb.core.ZWeb;
import net.zweb.core.config.MapConfig;
import net.zweb.core.db.DataSourceProxy;

public class DruidPluginTest {
	@Test
	public void startSharesOnePoolPerEntry() throws Exception {
		ZWeb zweb = new ZWeb();
		MapConfig<String, DataSource> dsHolder = new MapConfig<>();
		// The holder is registered before start, and the test expects the plugin to fill it: two
		// names give size 2.
		zweb.getZWebConfig().addConfig("data_source", dsHolder);
		DruidPlugin plugin = DruidPluginExample.start(zweb, "one", "two");
		assertEquals(2, dsHolder.size());
		// H2 reports an in-memory database's catalog in upper case, so "two" reads back as "TWO".
		assertEquals("TWO", dsHolder.get("two").getConnection().getCatalog());
		DruidDataSource ds = (DruidDataSource) ((DataSourceProxy) dsHolder.get("one")).getDs();
		assertEquals(100, ds.getMaxActive());
		assertEquals("select 1=1", ds.getValidationQuery());
		plugin.stop();
	}

	@Test
	public void stopClosesPoolsAndUnregistersNames() throws Exception {
		new DruidPlugin().stop(); // before init: nothing to do
		ZWeb zweb = new ZWeb();
		// "one" is already taken in the IOC before start, and the test expects stop to remove that
		// name.
		zweb.getIOC().put("one", "bean");
		DruidPlugin plugin = DruidPluginExample.start(zweb, "one");
		MapConfig<String, DataSource> dsHolder = zweb.getZWebConfig().getConfig("data_source");
		DataSourceProxy proxy = (DataSourceProxy) dsHolder.get("one");
		proxy.getConnection().close();
		plugin.stop();
		assertTrue(((DruidDataSource) proxy.getDs()).isClosed());
		assertFalse(zweb.getIOC().containsKey("one"));
	}
}
