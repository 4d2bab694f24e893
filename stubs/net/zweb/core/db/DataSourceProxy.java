// Stand-in for the ZWeb host: hands every call on to the DataSource it wraps.
package net.zweb.core.db;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DelegatingDataSource;

public class DataSourceProxy extends DelegatingDataSource {
	public DataSourceProxy(String name, DataSource ds) {
		super(ds);
	}

	public DataSource getDs() {
		return getTargetDataSource();
	}
}
