/*
 * Checks Downloader against a local HTTP server on a free loopback port. A small text file and a
 * 70000-byte binary are downloaded into a temporary directory and compared byte for byte. The
 * binary's target already holds older content, so replacement is checked too, and a path the
 * server lacks must throw IOException.
 */
package tk.welmevo.downloader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class DownloaderTest {

	@Test
	void downloadsEachFileByteForByteAndThrowsOnMissingOne(@TempDir Path dir) throws Exception {
		byte[] first = "first file\n".getBytes(StandardCharsets.UTF_8);
		byte[] second = new byte[70000];
		for (int i = 0; i < second.length; i++) {
			// The multiplication wraps into a byte, giving a non-text pattern; for example, i = 9
			// gives 279, stored as 23.
			second[i] = (byte) (i * 31);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve(server, "/first.txt", first);
		serve(server, "/second.bin", second);
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Path firstPath = dir.resolve("first.txt");
			Path secondPath = dir.resolve("second.bin");
			Files.write(secondPath, "an older file".getBytes(StandardCharsets.UTF_8));

			Downloader.download(base + "/first.txt", firstPath.toString());
			Downloader.download(base + "/second.bin", secondPath.toString());

			assertArrayEquals(first, Files.readAllBytes(firstPath));
			assertArrayEquals(second, Files.readAllBytes(secondPath));
			// No context matches /missing.txt, so the server answers 404, which openStream reports
			// as an IOException.
			assertThrows(IOException.class,
					() -> Downloader.download(base + "/missing.txt", dir.resolve("missing.txt").toString()));
		} finally {
			server.stop(0);
		}
	}

	private static void serve(HttpServer server, String path, byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}
}
