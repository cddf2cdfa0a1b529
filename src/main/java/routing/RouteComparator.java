package routing;

/**
 * Facility to compare an http route to an existing route.
 */
public interface RouteComparator {

    /**
     * Returns {@code 0} if the planned route matches the existing route,
     * {@code -1} if it does not match, or another code otherwise
     */
    int compare(Route planned, Route existing);

}
