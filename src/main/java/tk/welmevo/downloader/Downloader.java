package tk.welmevo.downloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Downloader {

	// Saves what the URL serves into the file at path, replacing a file that is there
	public static void download(String url, String path) throws IOException {
		// The stream is closed even when opening the URL or copying throws.
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
