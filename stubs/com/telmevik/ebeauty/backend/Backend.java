/*
 * Stand-in for the app's servers, which can't be had: the REST server behind
 * https://app.example:8443/EBeautyApp/rest (EbeautyApi, CourseCatalogApi), and on plain HTTP port 80 the
 * web/image host (the /EBeauty/... images, uploaded files and pages the app loads) and the video cloud
 * (video JSON of the seeded vids, token, stats). The project's hosts file points the code's host names
 * at 127.0.0.1. State and rules live in BackendState; the certificate for app.example is stubs/backend.p12,
 * whose public part is the app asset ebeauty.cer.
 */
package com.telmevik.ebeauty.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

	private static final int HTTPS_PORT = 8443;
	private static final String REST = "/EBeautyApp/rest";
	private static final char[] KEYSTORE_PASSWORD = "ebeauty".toCharArray();
	/** The thread that holds the running servers; interrupting it stops them. */
	private static final String KEEPER = "ebeauty-backend-keeper";
	private static final Gson GSON = BackendState.GSON;
	private static final Pattern VIDEO_FILE = Pattern.compile("/video/([a-z0-9]{32}_[a-z0-9])_(\\d+)(_\\d+)?\\.(mp4|m3u8|ts)");

	private static BackendState state;
	/** The web/image host's port: 80, or 8080 where 80 can't be bound (not root). */
	private static int httpPort = 80;

	private Backend() {
	}

	/**
	 * Starts the servers once and answers their state. The seed and the keystore are read from stubs/ below
	 * the working directory, or from -Debeauty.stubs=DIR. A server that another class loader of this JVM
	 * started (another Robolectric sandbox) is stopped first, so the running one is always this loader's.
	 */
	public static synchronized BackendState start() {
		if (state != null)
			return state;
		final File dir = new File(System.getProperty("ebeauty.stubs", "stubs"));
		final Exception[] failure = new Exception[1];
		// Servers started from a daemon thread get daemon dispatcher threads, so they never hold the JVM open.
		Thread boot = new Thread(() -> {
			try {
				boot(dir);
			} catch (Exception e) {
				failure[0] = e;
			}
		}, "backend-boot");
		boot.setDaemon(true);
		try {
			for (Thread running : Thread.getAllStackTraces().keySet())
				if (running.getName().equals(KEEPER)) {
					running.interrupt();
					running.join();
				}
			boot.start();
			boot.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (failure[0] != null)
			throw new IllegalStateException("backend stand-in did not start", failure[0]);
		return state;
	}

	/** Starts the servers anew, with a fresh state read from the seed, whichever class loader ran them before. */
	public static synchronized BackendState startFresh() {
		state = null;
		return start();
	}

	private static void boot(File dir) throws Exception {
		BackendState s = new BackendState(new File(dir, "backend-seed.json"));
		InetAddress local = InetAddress.getByName("127.0.0.1");
		HttpsServer https = HttpsServer.create(new InetSocketAddress(local, HTTPS_PORT), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext(new File(dir, "backend.p12"))));
		https.createContext(REST + "/", exchange -> serve(exchange, true));
		https.setExecutor(Executors.newCachedThreadPool(daemon()));
		HttpServer http;
		try {
			http = HttpServer.create(new InetSocketAddress(local, 80), 0);
		} catch (BindException e) {
			httpPort = 8080;
			System.err.println("[backend] port 80 can't be bound (" + e.getMessage() + "); the web host uses 8080");
			http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
		}
		http.createContext("/", exchange -> serve(exchange, false));
		http.setExecutor(Executors.newCachedThreadPool(daemon()));
		state = s;
		https.start();
		http.start();
		final HttpServer web = http;
		Thread keeper = new Thread(() -> {
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				https.stop(0);
				web.stop(0);
			}
		}, KEEPER);
		keeper.setDaemon(true);
		keeper.start();
	}

	private static java.util.concurrent.ThreadFactory daemon() {
		return r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		};
	}

	private static SSLContext sslContext(File keystore) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			ks.load(in, KEYSTORE_PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, KEYSTORE_PASSWORD);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private static void serve(HttpExchange ex, boolean rest) throws IOException {
		try {
			byte[] body = readAll(ex.getRequestBody());
			Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
			if (!rest && "POST".equals(ex.getRequestMethod()))
				query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
			if (rest)
				rest(ex, query, body);
			else
				web(ex, ex.getRequestURI().getPath(), query);
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void rest(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
		String path = ex.getRequestURI().getPath().substring(REST.length());
		state.log.add(path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
		BackendState.Req req;
		if (isMultipart(ex)) {
			String[] name = new String[1];
			req = new BackendState.Req(query, ex.getRequestHeaders().getFirst("token"), filePart(body, ex.getRequestHeaders().getFirst("Content-Type"), name));
			req.fileName = name[0];
		} else
			req = new BackendState.Req(query, ex.getRequestHeaders().getFirst("token"), body);
		JsonObject envelope = state.handle(path, req);
		send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
	}

	private static boolean isMultipart(HttpExchange ex) {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		return type != null && type.startsWith("multipart/");
	}

	/** The bytes of the multipart part named "file" (Retrofit's TypedFile), and its file name. */
	static byte[] filePart(byte[] body, String contentType, String[] name) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.substring(0, head).contains("name=\"file\""))
				continue;
			Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
			name[0] = m.find() ? m.group(1) : null;
			String data = part.substring(head + 4);
			if (data.endsWith("\r\n"))
				data = data.substring(0, data.length() - 2);
			return data.getBytes(StandardCharsets.ISO_8859_1);
		}
		return null;
	}

	/** Port 80: pages, uploaded files and seeded images below /EBeauty (also /base, /app), and the video cloud. */
	private static void web(HttpExchange ex, String path, Map<String, String> query) throws IOException {
		String page = state.page(path, query);
		if (page != null) {
			send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (video(ex, path, query))
			return;
		String file = path.replaceFirst("^/(EBeauty|base|app)(?=/)", "");
		byte[] bytes;
		synchronized (state) {
			bytes = state.files.get(file);
			if (bytes == null && state.images.contains(file)) {
				bytes = png(file);
				state.files.put(file, bytes);
			}
		}
		if (bytes == null) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = file.endsWith(".png") ? "image/png" : file.endsWith(".gif") ? "image/gif" : "image/jpeg";
		send(ex, 200, type, bytes);
	}

	/** A small picture of its own colour for a seeded image path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f);
		for (int y = 0; y < 96; y++)
			for (int x = 0; x < 96; x++)
				image.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : new Color(rgb).darker().getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/**
	 * The video cloud: /videojson/{vid}.json ({code:200, body:<video JSON text>} for a seeded vid), the
	 * files it names (/video/{vid}_{bitrate}.mp4|.m3u8, segments _{n}.ts), the HLS token (/service/v1/token),
	 * HTTP-DNS (/d?host=), and the stats, quality (/qos) and test-event reports, which it accepts.
	 */
	private static boolean video(HttpExchange ex, String path, Map<String, String> query) throws IOException {
		Matcher json = Pattern.compile("/videojson/(\\w+)\\.json").matcher(path);
		if (json.matches()) {
			JsonObject v = video(json.group(1));
			JsonObject o = new JsonObject();
			o.addProperty("code", v == null ? 404 : 200);
			o.addProperty("status", v == null ? "error" : "success");
			if (v != null)
				o.addProperty("body", GSON.toJson(videoJson(v)));
			send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
			return true;
		}
		Matcher file = VIDEO_FILE.matcher(path);
		if (file.matches() && video(file.group(1)) != null) {
			JsonObject v = video(file.group(1));
			int seconds = v.get("seconds").getAsInt();
			if (file.group(4).equals("m3u8")) {
				StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
				for (int i = 0; i * 10 < seconds; i++)
					m3u8.append("#EXTINF:").append(Math.min(10, seconds - i * 10)).append(".0,\n")
							.append("http://v3.polyv.net/video/").append(file.group(1)).append('_').append(file.group(2)).append('_').append(i).append(".ts\n");
				m3u8.append("#EXT-X-ENDLIST\n");
				send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
			} else if (file.group(4).equals("mp4"))
				send(ex, 200, "video/mp4", mp4(seconds));
			else
				send(ex, 200, "video/mp2t", (path + "\n").getBytes(StandardCharsets.UTF_8));
			return true;
		}
		if (path.equals("/service/v1/token")) {
			JsonObject o = new JsonObject();
			JsonObject data = new JsonObject();
			String vid = query.get("videoId");
			boolean known = vid != null && video(vid) != null;
			o.addProperty("code", known ? 200 : 400);
			o.addProperty("status", known ? "success" : "error");
			if (known) {
				data.addProperty("token", Long.toHexString(Double.doubleToLongBits(Math.random())) + "-" + vid);
				data.addProperty("userId", query.get("userId"));
				data.addProperty("videoId", vid);
				data.addProperty("ts", query.get("ts"));
				data.addProperty("expires", System.currentTimeMillis() / 1000 + 600);
				o.add("data", data);
			}
			send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
			return true;
		}
		if (path.equals("/d")) {
			// HTTP-DNS: the host's IPv4 addresses as this machine resolves it (the hosts file); none if unknown.
			String host = query.get("host");
			JsonArray ips = new JsonArray();
			try {
				if (host != null && !host.isEmpty())
					for (InetAddress a : InetAddress.getAllByName(host))
						if (a instanceof Inet4Address)
							ips.add(new JsonPrimitive(a.getHostAddress()));
			} catch (UnknownHostException e) {
				// resolves to nothing
			}
			JsonObject o = new JsonObject();
			o.addProperty("host", host);
			o.add("ips", ips);
			o.addProperty("ttl", 600);
			send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
			return true;
		}
		if (path.equals("/v2/view") || path.equals("/test_event") || path.equals("/qos")) {
			state.log.add(path + "?" + ex.getRequestURI().getRawQuery());
			send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
			return true;
		}
		return false;
	}

	/** The head of an mp4: ftyp, and moov whose mvhd gives the duration (timescale 1000). */
	private static byte[] mp4(int seconds) {
		ByteBuffer b = ByteBuffer.allocate(140);
		b.putInt(24).put(ascii("ftypisom")).putInt(0x200).put(ascii("isommp41"));
		b.putInt(116).put(ascii("moov")).putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0)
				.putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
		for (int m : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000})
			b.putInt(m);
		return b.put(new byte[24]).putInt(2).array();
	}

	private static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.US_ASCII);
	}

	private static JsonObject video(String vid) {
		for (JsonObject v : state.videos.values())
			if (v.get("vid").getAsString().equals(vid))
				return v;
		return null;
	}

	/** The video JSON a PolyvVideoVO is read from: one bitrate, playable mp4 and m3u8 URLs on this host. */
	private static JsonObject videoJson(JsonObject v) {
		String vid = v.get("vid").getAsString();
		JsonObject o = new JsonObject();
		o.addProperty("vid", vid);
		o.addProperty("title", v.get("title").getAsString());
		o.addProperty("duration", v.get("duration").getAsString());
		o.addProperty("status", 60);
		o.addProperty("seed", 0);
		o.addProperty("seed_const", 0);
		o.addProperty("df_num", 1);
		o.addProperty("my_br", 1);
		o.addProperty("out_br", 1);
		o.addProperty("fullmp4", 1);
		o.addProperty("ratio", 1.78);
		o.addProperty("outflow", false);
		o.addProperty("timeoutflow", false);
		o.addProperty("teaser_show", 0);
		o.addProperty("first_image", "http://app.example/EBeauty" + v.get("image").getAsString());
		o.addProperty("hlsIndex", "http://v3.polyv.net/video/" + vid + "_1.m3u8");
		o.add("mp4", strings("http://v3.polyv.net/video/" + vid + "_1.mp4"));
		o.add("hls", strings("http://v3.polyv.net/video/" + vid + "_1.m3u8"));
		JsonArray sizes = new JsonArray();
		sizes.add(new JsonPrimitive(v.get("seconds").getAsLong() * 62500));
		o.add("filesize", sizes);
		JsonArray resolution = new JsonArray();
		resolution.add(GSON.toJsonTree(new int[] {1280, 720}));
		o.add("resolution", resolution);
		o.addProperty("timestamp", System.currentTimeMillis());
		return o;
	}

	private static JsonArray strings(String... values) {
		JsonArray a = new JsonArray();
		for (String s : values)
			a.add(new JsonPrimitive(s));
		return a;
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw == null || raw.isEmpty())
			return map;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			try {
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; )
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the servers alone until the process is stopped. */
	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("[backend] https://app.example:" + HTTPS_PORT + REST + " and http://127.0.0.1:" + httpPort
				+ " (" + state.members.size() + " members, " + state.courses.size() + " courses); Ctrl-C stops");
		Thread.currentThread().join();
	}
}
