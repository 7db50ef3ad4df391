// Stand-in for the assistant's server (the host api.updates.example that FloatWindow and its
// handler ask), which can't be had: a small HTTP server on loopback that answers, for the one game
// package it is started for, GET .../notice (the notice JSON), .../news (the news list),
// .../update (the plugin list) and .../switch ("hide" or "show") from the data map it is started
// with (the starter may change it while it runs), and 404 for anything else. It keeps the
// requests it gets. Runs reach it through the JVM's HTTP proxy setting (pointJvmHere:
// http.proxyHost/http.proxyPort), so no address in the code changes.
package com.gh.assist.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssistServer {
	public static final String[] ENDPOINTS = {"notice", "news", "update", "switch"};

	private final HttpServer server;
	private final String gamePackage;
	private final Map<String, String> data;
	// every request URI received, in order
	public final List<String> requests = new CopyOnWriteArrayList<String>();

	private AssistServer(int port, String gamePackage, Map<String, String> data) throws IOException {
		this.gamePackage = gamePackage;
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** Starts on the port (0: a free one) with endpoint name to body; returns the running server. */
	public static AssistServer start(int port, String gamePackage, Map<String, String> data) throws IOException {
		return new AssistServer(port, gamePackage, data);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Sends this JVM's plain HTTP requests to this server. */
	public AssistServer pointJvmHere() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		requests.add(uri.toString());
		String path = uri.getPath();
		String endpoint = path.substring(path.lastIndexOf('/') + 1);
		String body = "GET".equals(exchange.getRequestMethod()) && gamePackage.equals(query(uri, "package"))
				? data.get(endpoint) : null;
		byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String query(URI uri, String name) {
		String query = uri.getQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1);
				}
			}
		}
		return null;
	}

	/** Reads DIR/notice.json, news.json, update.json and switch.txt, those that exist. */
	public static Map<String, String> readData(Path dir) throws IOException {
		Map<String, String> data = new ConcurrentHashMap<String, String>();
		for (String endpoint : ENDPOINTS) {
			Path file = dir.resolve(endpoint + ("switch".equals(endpoint) ? ".txt" : ".json"));
			if (Files.exists(file)) {
				data.put(endpoint, new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim());
			}
		}
		return data;
	}

	/** java com.gh.assist.server.AssistServer PORT GAME_PACKAGE DATA_DIR */
	public static void main(String[] args) throws IOException {
		AssistServer server = start(Integer.parseInt(args[0]), args[1], readData(Paths.get(args[2])));
		System.out.println("assist server on 127.0.0.1:" + server.port() + " for " + args[1]
				+ "; point a run at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
	}
}
