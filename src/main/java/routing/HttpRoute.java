/*
 * Immutable description of how a connection reaches its target: an optional local address, zero or
 * more proxies in order, and the tunnel, layer and TLS-upgrade settings. Hops are the proxies
 * followed by the target, so hop 0 is the first proxy, or the target itself on a direct route.
 */
package routing;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.util.Args;

/**
 * A route to a target host: directly, or through a chain of proxies (the last hop is the target),
 * possibly tunnelled through them, layered (e.g. TLS over the tunnel) and TLS-upgraded.
 */
public final class HttpRoute implements Route {
    private final HttpHost targetHost;
    private final InetAddress localAddress;
    private final List<HttpHost> proxyChain;
    private final TunnelType tunnelled;
    private final LayerType layered;
    private final boolean tlsUpgraded;

    public HttpRoute(HttpHost target, InetAddress local, List<HttpHost> proxies, TunnelType tunnelled,
            LayerType layered, boolean tlsUpgraded) {
        this.targetHost = Args.notNull(target, "Target host");
        this.localAddress = local;
        // The proxies are copied, so later changes to the caller's list do not alter the route;
        // null means a direct route.
        this.proxyChain = proxies == null ? Collections.<HttpHost>emptyList() : new ArrayList<>(proxies);
        this.tunnelled = tunnelled;
        this.layered = layered;
        this.tlsUpgraded = tlsUpgraded;
    }

    /** A direct, plain route. */
    public HttpRoute(HttpHost target) {
        this(target, null, null, TunnelType.PLAIN, LayerType.PLAIN, false);
    }

    @Override
    public boolean isLayered() {
        // The enums are not null-checked, so a null answers false here, the same as PLAIN.
        return layered == LayerType.LAYERED;
    }

    @Override
    public int getHopCount() {
        // Proxies plus the target: two proxies give 3 hops, and a direct route gives 1.
        return proxyChain.size() + 1;
    }

    @Override
    public boolean isTunnelled() {
        return tunnelled == TunnelType.TUNNELLED;
    }

    @Override
    public HttpHost getProxyHost() {
        // The first hop when there are proxies, and null on a direct route.
        return proxyChain.isEmpty() ? null : proxyChain.get(0);
    }

    @Override
    public HttpHost getHopHost(int index) {
        // Valid indexes run from 0 to proxyChain.size(): with two proxies, index 2 returns the
        // target and index 3 throws.
        if (index < 0 || index > proxyChain.size()) {
            throw new IllegalArgumentException("Hop index " + index + " out of range");
        }
        return index < proxyChain.size() ? proxyChain.get(index) : targetHost;
    }

    @Override
    public HttpHost getTargetHost() {
        return targetHost;
    }

    @Override
    public InetAddress getLocalAddress() {
        return localAddress;
    }

    @Override
    public boolean isTlsUpgraded() {
        return tlsUpgraded;
    }
}
