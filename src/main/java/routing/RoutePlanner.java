package routing;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.protocol.HttpContext;

/**
 * Client-side http route planner. Given an origin and a request context this class
 * can determine what route is needed to establish the required connection.
 *
 * @see HttpRoute
 */
public interface RoutePlanner {

    /**
     * Determines the route for a request.
     *
     * @param target    the target host of a request
     * @param request   the request itself
     * @param context   the context to use
     *
     * @return  the route that the request should take
     *
     * @throws HttpException in case of a problem
     */
    HttpRoute plan(
            HttpHost target,
            HttpRequest request,
            HttpContext context) throws HttpException;

}
