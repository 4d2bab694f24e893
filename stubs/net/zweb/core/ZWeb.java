// Stand-in for the ZWeb host: one ZWebConfig and one IOC.
package net.zweb.core;

import net.zweb.core.config.ZWebConfig;

public class ZWeb {
	private final ZWebConfig zwebConfig = new ZWebConfig();
	private final IOC ioc = new IOC();

	public ZWebConfig getZWebConfig() {
		return zwebConfig;
	}

	public IOC getIOC() {
		return ioc;
	}
}
