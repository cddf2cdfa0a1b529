package http;

/**
 * The request a route is planned for (RoutePlanner.plan).
 */
public interface Request {
}
