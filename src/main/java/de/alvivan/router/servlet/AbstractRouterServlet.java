package de.alvivan.router.servlet;

import de.alvivan.router.Router;

import java.io.IOException;

import javax.servlet.GenericServlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation based on router abstraction
 */
public abstract class AbstractRouterServlet extends GenericServlet {
	protected final Router<HttpServletRequest, HttpServletResponse> router;

	protected AbstractRouterServlet(Router<HttpServletRequest, HttpServletResponse> router) {
		this.router = router;
	}

	@Override
	public void service(ServletRequest req, ServletResponse res) throws ServletException, IOException {
		// The router only accepts HTTP request and response types, so any other pair is rejected
		// with a ServletException instead of being cast.
		if (req instanceof HttpServletRequest && res instanceof HttpServletResponse) {
			final ServletRequestAdapter requestAdapter = new ServletRequestAdapter((HttpServletRequest) req,
					(HttpServletResponse) res);
			// A false result means no route took control, so the request falls through to the
			// overridable not-found handler, which by default sends a 404.
			if (!router.route(requestAdapter.createContext())) {
				notFound((HttpServletRequest) req, (HttpServletResponse) res);
			}
		} else {
			throw new ServletException("non-HTTP request or response");
		}
	}

	/**
	 * Default handler for in case no route matched.
	 * <p/>
	 * Subclasses may override this to provide their own not-found handling.
	 *
	 * @param request
	 *            Servlet request
	 * @param response
	 *            Servlet response
	 * @throws IOException
	 */
	protected void notFound(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not found");
	}
}
