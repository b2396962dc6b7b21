/*
 * Runs one small router in both a Jetty servlet container and a Vert.x server, checking over real
 * HTTP that a matching GET gets status 202 and any other request gets 404.
 */
package de.alvivan.router;

import static org.junit.Assert.assertEquals;

import de.alvivan.router.servlet.AbstractRouterServlet;
import de.alvivan.router.vertx.RouterHandler;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;
import org.vertx.java.core.Vertx;
import org.vertx.java.core.VertxFactory;

public class RouterTest {
	/**
	 * Matches only GET /hello. The answer callback writes the response because Jetty and Vert.x
	 * set the status differently, and returning true reports that the request was handled.
	 */
	private static <Q, R> Router<Q, R> router(Consumer<R> answer) {
		return context -> {
			if (context.getMethod().equals("GET") && context.getPath().equals("/hello")) {
				answer.accept(context.getResponse());
				return true;
			}
			return false;
		};
	}

	private static int status(int port, String path) throws Exception {
		return ((HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection()).getResponseCode();
	}

	@Test
	public void servletRoutesInJetty() throws Exception {
		final ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/app");
		// The empty braces create an anonymous subclass, and the servlet is mapped to every path
		// under /app.
		context.addServlet(new ServletHolder(new AbstractRouterServlet(router(res -> res.setStatus(202))) {
		}), "/*");
		final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		server.setHandler(context);
		server.start();
		final int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		// The router only matches /hello, so this passes only if both the /app context and the
		// ?x=1 query are stripped.
		assertEquals(202, status(port, "/app/hello?x=1"));
		assertEquals(404, status(port, "/app/other"));
		server.stop();
	}

	@Test(timeout = 20000)
	public void handlerRoutesInVertx() throws Exception {
		// Binding port 0 finds a free port, which is closed again so Vert.x can listen on it.
		final ServerSocket socket = new ServerSocket(0);
		final int port = socket.getLocalPort();
		socket.close();
		final Vertx vertx = VertxFactory.newVertx();
		final CompletableFuture<Object> listening = new CompletableFuture<>();
		vertx.createHttpServer().requestHandler(
				new RouterHandler(router(res -> res.setStatusCode(202).end())))
				.listen(port, "127.0.0.1", listening::complete);
		// Waits for the listen callback so that no request is sent before the server is up.
		listening.get();
		assertEquals(202, status(port, "/hello?x=1"));
		assertEquals(404, status(port, "/other"));
		vertx.stop();
	}
}
