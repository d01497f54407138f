package com.talrovio.simulacroexamenpe;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The app's connection probe asks an https address on the internet; here it is answered from this
 * machine (answering(true)) or refused (answering(false)), the same way for the whole test run.
 */
final class Probe {
	static void answering(boolean answers) throws IOException {
		if (System.getProperty("probe.port") == null) {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				exchange.sendResponseHeaders(200, 2);
				exchange.getResponseBody().write("ok".getBytes());
				exchange.close();
			});
			server.start();
			System.setProperty("probe.port", String.valueOf(server.getAddress().getPort()));
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					if (!Boolean.getBoolean("probe.answering"))
						throw new IOException("No network");
					return new URL("http://127.0.0.1:" + System.getProperty("probe.port") + u.getPath()).openConnection();
				}
			});
		}
		System.setProperty("probe.answering", String.valueOf(answers));
	}
}
