package de.alvivan.router;

/**
 * What a router matches a request by and hands control to.
 *
 * @param <Q>
 *            Generic request type
 * @param <R>
 *            Generic response type
 */
public class RouteMatchingContext<Q, R> {
	/**
	 * Values are stored as given, with no null checks, so a router comparing method or path must
	 * cope with null itself.
	 */
	private final String method;
	private final String path;
	private final Q request;
	private final R response;

	public RouteMatchingContext(String method, String path, Q request, R response) {
		this.method = method;
		this.path = path;
		this.request = request;
		this.response = response;
	}

	public String getMethod() {
		return method;
	}

	public String getPath() {
		return path;
	}

	public Q getRequest() {
		return request;
	}

	public R getResponse() {
		return response;
	}
}
