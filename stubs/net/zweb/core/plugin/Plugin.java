// Stand-in for the ZWeb host.
package net.zweb.core.plugin;

import java.util.List;

import net.zweb.core.ZWeb;

public abstract class Plugin {
	public abstract void init(ZWeb zweb);

	public abstract void start();

	public abstract void stop();

	public abstract <T extends ExtensionPoint> T getExtensionPoint(Class<T> clazz);

	public abstract <T extends ExtensionPoint> List<T> getExtensionPoints(Class<T> clazz);
}
