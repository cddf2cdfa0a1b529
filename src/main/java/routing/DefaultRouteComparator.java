package routing;

import org.apache.http.util.Args;

/**
 * Scores how a planned route relates to an existing one: 0 means the existing route can be reused
 * as is and -1 means it cannot be reused. 1 to 5 name what still has to be done.
 */
public class DefaultRouteComparator implements RouteComparator {

    @Override
    public int compare(final Route plannedRoute, final Route existingRoute) {
        Args.notNull(plannedRoute, "Planned route");
        // Existing route may be null
        if ((existingRoute == null) || (existingRoute.getHopCount() < 1)) {
            return unmatchedScore(plannedRoute);
        }
        return plannedRoute.getHopCount() > 1
                ? matchMultiHop(plannedRoute, existingRoute)
                : matchDirect(plannedRoute, existingRoute);
    }

    /**
     * Tests if a direct planned route matches the existing route.
     */
    protected int matchDirect(final Route plannedRoute, final Route existingRoute) {
        if (existingRoute.getHopCount() > 1) {
            return -1;
        }
        if (!plannedRoute.getTargetHost().equals(existingRoute.getTargetHost())) {
            return -1;
        }
        if (plannedRoute.isLayered() != existingRoute.isLayered()) {
            return -1;
        }
        // A null planned local address accepts whatever local address the existing route has.
        if (plannedRoute.getLocalAddress() != null) {
            if (!plannedRoute.getLocalAddress().equals(existingRoute.getLocalAddress())) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Test route when nothing matches
     */
    protected int unmatchedScore(final Route plannedRoute) {
        return plannedRoute.getHopCount() > 1 ? 2 : 1;
    }

    /**
     * Tests if a multi-hop planned route matches the existing route.
     */
    protected int matchMultiHop(final Route plannedRoute, final Route existingRoute) {
        if (existingRoute.getHopCount() <= 1) {
            return -1;
        }
        if (!plannedRoute.getTargetHost().equals(existingRoute.getTargetHost())) {
            return -1;
        }
        final int plannedHops = plannedRoute.getHopCount();
        final int existingHops = existingRoute.getHopCount();

        // An existing route with more hops than the planned one can never be reused.
        if (plannedHops < existingHops) {
            return -1;
        }
        // If there are any proxies on both routes, they must be equivalent
        // existingHopCount must be at least 2 to have any.
        for (int i = 0; i < existingHops - 1; i++) {
            if (!plannedRoute.getHopHost(i).equals(existingRoute.getHopHost(i))) {
                return -1;
            }
        }
        // The shared hops match and the planned route goes further, so the existing route can be
        // extended (code 4).
        if (plannedHops > existingHops) { // no more entries in existing route
            return 4;
        } else {
            // So far, both planned and existing route match.
            if (existingRoute.isTunnelled() && !plannedRoute.isTunnelled()) {
                return -1;
            }
            if (existingRoute.isTlsUpgraded() && !plannedRoute.isTlsUpgraded()) {
                return -1;
            }
            // The tunnel step is scored before the TLS upgrade, so a route needing both gets 3
            // first.
            if (plannedRoute.isTunnelled() && !existingRoute.isTunnelled()) {
                return 3;
            }
            if (plannedRoute.isTlsUpgraded() && !existingRoute.isTlsUpgraded()) {
                return 5;
            }
            if (plannedRoute.isLayered() != existingRoute.isLayered()) {
                return -1;
            }
        }
        return 0; // match on last hops as well
    }

}
