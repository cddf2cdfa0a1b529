/*
 * Tests DefaultRouteComparator, which compares a planned route with an existing one and returns an
 * int code. -1 means the two cannot be reconciled, 0 that they match, and each positive value is
 * asserted directly for the case that produces it. The via helper builds routes to one fixed
 * target, with no local address, through any number of proxies and with a chosen tunnel type,
 * layer type and TLS flag.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.apache.http.HttpHost;
import org.junit.Test;
import routing.DefaultRouteComparator;
import routing.HttpRoute;
import routing.Route;
import routing.Route.LayerType;
import routing.Route.TunnelType;

public class RoutingTest {
    private static final HttpHost TARGET = new HttpHost("example.org", 443);
    private static final HttpHost PROXY = new HttpHost("proxy.lan", 8080);
    private static final HttpHost PROXY2 = new HttpHost("proxy2.lan", 8080);
    private final DefaultRouteComparator comparator = new DefaultRouteComparator();

    /**
     * Passing no proxies gives a direct route that still carries the given tunnel and layer flags,
     * as used for the layered direct route below.
     */
    private static HttpRoute via(TunnelType tunnel, LayerType layer, boolean tls, HttpHost... proxies) {
        return new HttpRoute(TARGET, null, Arrays.asList(proxies), tunnel, layer, tls);
    }

    private int compare(Route planned, Route existing) {
        return comparator.compare(planned, existing);
    }

    @Test
    public void directRoutes() {
        HttpRoute direct = new HttpRoute(TARGET);
        // A null existing route means nothing is established yet; this yields 1 for a direct plan
        // and 2 for a one-proxy plan.
        assertEquals(1, compare(direct, null));
        // Host names compare without regard to case, so this matches; the port on the next line
        // does, and 443 against 80 gives -1.
        assertEquals(0, compare(direct, new HttpRoute(new HttpHost("EXAMPLE.org", 443))));
        assertEquals(-1, compare(direct, new HttpRoute(new HttpHost("example.org", 80))));
        // An existing layered route cannot be turned back into a plain direct one.
        assertEquals(-1, compare(direct, via(TunnelType.PLAIN, LayerType.LAYERED, false)));
        assertEquals(-1, compare(direct, via(TunnelType.PLAIN, LayerType.PLAIN, false, PROXY)));
        // A null planned route is rejected outright, unlike a null existing one.
        assertThrows(IllegalArgumentException.class, () -> compare(null, direct));
    }

    @Test
    public void multiHopRoutes() {
        HttpRoute oneProxy = via(TunnelType.PLAIN, LayerType.PLAIN, false, PROXY);
        HttpRoute twoProxies = via(TunnelType.PLAIN, LayerType.PLAIN, false, PROXY, PROXY2);
        assertEquals(2, compare(oneProxy, null));
        assertEquals(0, compare(oneProxy, via(TunnelType.PLAIN, LayerType.PLAIN, false, PROXY)));
        // When the existing route is a prefix of the planned proxy chain, the result is 4; a
        // longer existing chain, on the next line, gives -1.
        assertEquals(4, compare(twoProxies, oneProxy));
        assertEquals(-1, compare(oneProxy, twoProxies));
        // The same hop count through a different proxy is also -1.
        assertEquals(-1, compare(oneProxy, via(TunnelType.PLAIN, LayerType.PLAIN, false, PROXY2)));
        assertEquals(-1, compare(oneProxy, new HttpRoute(TARGET)));
    }

    @Test
    public void tunnelledAndTlsUpgradedRoutes() {
        HttpRoute plain = via(TunnelType.PLAIN, LayerType.PLAIN, false, PROXY);
        HttpRoute tunnelled = via(TunnelType.TUNNELLED, LayerType.PLAIN, false, PROXY);
        HttpRoute upgraded = via(TunnelType.TUNNELLED, LayerType.LAYERED, true, PROXY);
        // Going from plain to tunnelled over the same proxy gives 3, whether or not layering is
        // also planned.
        assertEquals(3, compare(tunnelled, plain));
        assertEquals(3, compare(upgraded, plain));
        // Once the tunnel exists, the remaining TLS layering step gives 5.
        assertEquals(5, compare(upgraded, tunnelled));
        assertEquals(-1, compare(plain, tunnelled));
        assertEquals(-1, compare(tunnelled, upgraded));
        // A layered plan without TLS against an existing tunnel gives -1, so the 5 above depends
        // on the TLS flag as well.
        assertEquals(-1, compare(via(TunnelType.TUNNELLED, LayerType.LAYERED, false, PROXY), tunnelled));
    }
}
