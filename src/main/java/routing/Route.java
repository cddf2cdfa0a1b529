/*
 * Describes a connection route: its target, hop hosts, proxy, local address, and whether it is
 * tunnelled, layered or TLS-upgraded.
 */
package routing;

import java.net.InetAddress;

import org.apache.http.HttpHost;

public interface Route {

    enum TunnelType { PLAIN, TUNNELLED }
    enum LayerType { PLAIN, LAYERED }

    boolean isLayered();

    int getHopCount();

    boolean isTunnelled();

    HttpHost getProxyHost();

    HttpHost getHopHost(int index);

    HttpHost getTargetHost();

    InetAddress getLocalAddress();

    boolean isTlsUpgraded();
}
