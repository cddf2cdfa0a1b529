package http;

/**
 * A protocol-level failure, thrown by RoutePlanner.plan.
 */
public class HttpException extends Exception {
}
