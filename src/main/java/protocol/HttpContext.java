package protocol;

/**
 * The execution context a route is planned in (RoutePlanner.plan).
 */
public interface HttpContext {
}
