package routing;

import java.net.InetAddress;

import http.Host;

public interface Route {

    enum TunnelType { PLAIN, TUNNELLED }
    enum LayerType { PLAIN, LAYERED }

    boolean isLayered();

    /**
     * The comparator treats a count below 1 as no route and a count above 1 as multi-hop.
     */
    int getHopCount();

    boolean isTunnelled();

    Host getProxyHost();

    Host getHopHost(int index);

    Host getTargetHost();

    InetAddress getLocalAddress();

    boolean isTlsUpgraded();
}
