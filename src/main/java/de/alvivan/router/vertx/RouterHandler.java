package de.alvivan.router.vertx;

import de.alvivan.router.Router;

import org.vertx.java.core.Handler;
import org.vertx.java.core.http.HttpServerRequest;
import org.vertx.java.core.http.HttpServerResponse;

/**
 * A router based request handler
 */
public class RouterHandler implements Handler<HttpServerRequest> {
	protected final Router<HttpServerRequest, HttpServerResponse> router;

	public RouterHandler(Router<HttpServerRequest, HttpServerResponse> router) {
		this.router = router;
	}

	@Override
	public void handle(HttpServerRequest request) {
		final VertxServerRequestAdapter adapter = new VertxServerRequestAdapter(request);
		// False means no route took the request, so it must still be answered here.
		if (!router.route(adapter.createContext())) {
			notFound(request);
		}
	}

	/**
	 * Default handler for in case no route matched.
	 * <p/>
	 * Subclasses may override this to provide their own not-found handling.
	 *
	 * @param request
	 *            Vertx server request
	 */
	protected void notFound(HttpServerRequest request) {
		// Calling end() finishes the response; without it the client would keep waiting.
		request.response().setStatusCode(404).setStatusMessage("Not found").end();
	}
}
