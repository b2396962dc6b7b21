/*
 * Wraps a servlet request/response pair and builds a RouteMatchingContext from it for a router to
 * match.
 */
package de.alvivan.router.servlet;

import de.alvivan.router.RouteMatchingContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Adapts a servlet request to the router abstraction
 */
public class ServletRequestAdapter {
	private final HttpServletRequest request;
	private final HttpServletResponse response;

	public ServletRequestAdapter(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	public RouteMatchingContext<HttpServletRequest, HttpServletResponse> createContext() {
		// Removes the context path so routes are app-relative: URI /app/hello under context /app
		// gives /hello, and getRequestURI already leaves out the query string.
		final String path = request.getRequestURI().substring(request.getContextPath().length());
		return new RouteMatchingContext<>(request.getMethod(), path, request, response);
	}
}
