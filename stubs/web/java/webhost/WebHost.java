// Stand-in for the web sites the app reads (game article sites, app stores, video and gift pages):
// a small local HTTP server on 127.0.0.1 that serves files from stubs/web/sites/<host name>/<path>.
// It is reached as the JVM's HTTP proxy, so the code keeps its URLs as written.
package webhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ContentHandler;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * URL to file: host folder + decoded path ("/" and folders give index.html), plus "?" and the
 * decoded query when there is one. Missing files answer 404; "Range: bytes=a-b" answers 206.
 */
public class WebHost {
	static HttpServer server;

	/** Starts the host once (on a free port) and points the JVM's HTTP proxy at it. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			File root = new File(System.getProperty("webhost.sites", "stubs/web/sites"));
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", ex -> serve(root, ex));
			server.start();
			try {
				// Android's URLConnection.getContent() gives the response's stream for every
				// type; the JVM's gives an image source for images. The host answers as Android does.
				URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
					@Override
					public Object getContent(URLConnection connection) throws IOException {
						return connection.getInputStream();
					}
				});
			} catch (Error alreadySet) {
			}
		}
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		return port;
	}

	static File resolve(File root, URI uri, String hostHeader) throws IOException {
		String host = uri.getHost() != null ? uri.getHost() : hostHeader.replaceFirst(":\\d+$", "");
		String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
		if (path.contains("..")) return null;
		File file = new File(new File(root, host), path);
		if (path.endsWith("/") || (file.isDirectory() && uri.getRawQuery() == null)) file = new File(file, "index.html");
		if (uri.getRawQuery() != null)
			file = new File(file.getPath() + "?" + URLDecoder.decode(uri.getRawQuery(), StandardCharsets.UTF_8));
		return file;
	}

	static void serve(File root, HttpExchange ex) throws IOException {
		try (ex) {
			String hostHeader = ex.getRequestHeaders().getFirst("Host");
			File file = resolve(root, ex.getRequestURI(), hostHeader == null ? "" : hostHeader);
			if (file == null || !file.isFile()) {
				byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(404, body.length);
				ex.getResponseBody().write(body);
				return;
			}
			String name = file.getName().replaceFirst("\\?.*", "");
			ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
					: name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".xml") ? "text/xml; charset=utf-8"
					: name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".bin") ? "application/octet-stream"
					: "text/html; charset=utf-8");
			ex.getResponseHeaders().set("Accept-Ranges", "bytes");
			long len = file.length(), start = 0, end = len - 1;
			String range = ex.getRequestHeaders().getFirst("Range");
			int status = 200;
			if (range != null && range.startsWith("bytes=")) {
				String[] bounds = range.substring(6).split("-", -1);
				// A suffix range such as bytes=-500 is read here as bytes 0 through 500, unlike
				// HTTP, where it asks for the last 500 bytes of the file.
				start = bounds[0].isEmpty() ? 0 : Long.parseLong(bounds[0].trim());
				if (bounds.length > 1 && !bounds[1].trim().isEmpty()) end = Math.min(end, Long.parseLong(bounds[1].trim()));
				if (start > end) {
					ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
					ex.sendResponseHeaders(416, -1);
					return;
				}
				status = 206;
				ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
			}
			long count = end - start + 1;
			if ("HEAD".equals(ex.getRequestMethod())) {
				ex.getResponseHeaders().set("Content-Length", String.valueOf(count));
				ex.sendResponseHeaders(status, -1);
				return;
			}
			ex.sendResponseHeaders(status, count == 0 ? -1 : count);
			try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
				in.seek(start);
				OutputStream out = ex.getResponseBody();
				byte[] buf = new byte[8192];
				while (count > 0) {
					int n = in.read(buf, 0, (int) Math.min(buf.length, count));
					if (n < 0) break;
					out.write(buf, 0, n);
					count -= n;
				}
			}
		}
	}
}
