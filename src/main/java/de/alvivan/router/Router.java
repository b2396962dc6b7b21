package de.alvivan.router;

/**
 * Generic router.
 *
 * @param <Q>
 *            Generic request type
 * @param <R>
 *            Generic response type
 */
public interface Router<Q, R> {
	/**
	 * Find a route to handle the request.
	 * <p/>
	 * When successful the method should transfer control to the route and
	 * return true.
	 *
	 * @param routeContext
	 *            Route context
	 * @return true if successful
	 */
	boolean route(RouteMatchingContext<Q, R> routeContext);
}
