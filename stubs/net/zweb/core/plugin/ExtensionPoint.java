// Stand-in for the ZWeb host.
package net.zweb.core.plugin;

public interface ExtensionPoint {
}
