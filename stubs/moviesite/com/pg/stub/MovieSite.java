/*
 * Stand-in for the movie site that the app reads, which can't be had here. It serves, on 127.0.0.1
 * only, the files under stubs/moviesite/data: the config, the movie list and the thumbnails.
 * "{site}" in a .json file becomes this server's own address; a missing file answers 404.
 * It counts the requests for each path.
 */
package com.pg.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MovieSite {
	private static final File DATA = new File("stubs/moviesite/data");
	private final HttpServer server;
	private final Map<String, Integer> requests = new ConcurrentHashMap<>();

	public MovieSite() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	// the address of 'path' on this server
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public int requests(String path) {
		return requests.getOrDefault(path, 0);
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.merge(path, 1, Integer::sum);
		File file = new File(DATA, path);
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		if (path.endsWith(".json"))
			body = new String(body, StandardCharsets.UTF_8).replace("{site}", url(""))
					.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
