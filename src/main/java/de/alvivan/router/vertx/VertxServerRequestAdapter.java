/*
 * Wraps a Vert.x server request and builds a RouteMatchingContext from it, taking the response
 * from the request itself.
 */
package de.alvivan.router.vertx;

import de.alvivan.router.RouteMatchingContext;

import org.vertx.java.core.http.HttpServerRequest;
import org.vertx.java.core.http.HttpServerResponse;

/**
 * Adapts a Vertx server request to the router abstraction
 */
public class VertxServerRequestAdapter {
	private final HttpServerRequest request;

	public VertxServerRequestAdapter(HttpServerRequest request) {
		this.request = request;
	}

	public RouteMatchingContext<HttpServerRequest, HttpServerResponse> createContext() {
		// Vert.x reaches the response through the request, so the adapter needs only that one
		// object.
		return new RouteMatchingContext<>(request.method(), request.path(), request, request.response());
	}
}
