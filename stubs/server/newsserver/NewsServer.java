/*
 * Stand-in for the news API server (the host in res/raw/server.xml). It answers the app's API calls
 * on this machine, computing every reply from stubs/server/news.json, and serves the pictures in
 * stubs/server/pictures/. Paths are relative to the working directory, the repository root.
 */
package newsserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsServer {

	private static final String DIR = "stubs/server/";
	/** The running server is kept in the system properties so every class loader of the JVM sees it. */
	private static final String KEY = "newsserver.running";

	private static Data data;
	/** The server's own address, from the host that res/raw/server.xml names. */
	private static URL base;

	public static synchronized void start() {
		if (System.getProperties().get(KEY) != null) {
			return;
		}
		try {
			String xml = new String(Files.readAllBytes(Paths.get("src/main/res/raw/server.xml")), StandardCharsets.UTF_8);
			base = new URL(new URL(xml.replaceAll("(?s).*<host>\\s*(.*?)\\s*</host>.*", "$1")), "/");
			data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DIR + "news.json")), StandardCharsets.UTF_8), Data.class);
			HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
			server.createContext("/api/", NewsServer::api);
			server.createContext("/pictures/", NewsServer::picture);
			server.createContext("/themes/image_jinxinyang.png", NewsServer::picture);
			server.start();
			System.getProperties().put(KEY, server);
		} catch (BindException e) {
			// already running (started by another class loader or process)
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized void stop() {
		HttpServer server = (HttpServer) System.getProperties().remove(KEY);
		if (server != null) {
			server.stop(0);
		}
	}

	private static void api(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		Map<String, Object> reply = new LinkedHashMap<>();
		try {
			Object info = answer(p);
			reply.put("result", "success");
			reply.put("code", "0");
			reply.put("info", info);
		} catch (Refused r) {
			reply.put("result", "fail");
			reply.put("code", r.code);
			reply.put("info", Collections.singletonMap("msg", r.getMessage()));
		}
		send(ex, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static Object answer(Map<String, String> p) throws Refused {
		String method = String.valueOf(p.get("method"));
		switch (method) {
			case "kancart.News.Tag":
				return tags();
			case "Kancart.News.List":
				return list(p);
			case "kancart.News.Get":
				return get(p.get("nid"));
			case "kancart.order.list":
				return orders(p.get("telephone"), p.get("password"));
			default:
				throw new Refused("404", "unknown method " + method);
		}
	}

	private static Object tags() {
		List<Object> tags = new ArrayList<>();
		for (Tag t : data.tags) {
			int count = 0;
			for (News n : data.news) {
				if (n.tag_id == t.tag_id) {
					count++;
				}
			}
			tags.add(map("tag_id", "" + t.tag_id, "name", t.name, "description", t.description, "count", "" + count));
		}
		return map("tags", tags);
	}

	/** Filters by tag_id and the date window [date_start, date_end), newest first, then pages. */
	private static Object list(Map<String, String> p) {
		String tag = p.get("tag_id"), start = p.get("date_start"), end = p.get("date_end");
		List<News> found = new ArrayList<>();
		for (News n : data.news) {
			String date = publishTime(n).substring(0, 10);
			if ((tag == null || n.tag_id == Integer.parseInt(tag))
					&& (start == null || date.compareTo(start) >= 0)
					&& (end == null || date.compareTo(end) < 0)) {
				found.add(n);
			}
		}
		found.sort((a, b) -> publishTime(b).compareTo(publishTime(a)));
		int total = found.size(), from = 0, to = total;
		if (p.get("page_size") != null) {
			int size = Integer.parseInt(p.get("page_size"));
			int no = p.get("page_no") == null ? 1 : Integer.parseInt(p.get("page_no"));
			from = Math.min(total, (no - 1) * size);
			to = Math.min(total, from + size);
		}
		List<Object> nodes = new ArrayList<>();
		for (News n : found.subList(from, to)) {
			nodes.add(node(n));
		}
		return map("nodes", nodes, "total_result", total, "last_page", to >= total);
	}

	private static Object get(String nid) throws Refused {
		for (News n : data.news) {
			if (n.nid.equals(nid)) {
				Map<String, Object> node = node(n);
				node.put("body", n.body);
				node.put("reply_count", "" + n.reply_count);
				List<Object> img = new ArrayList<>();
				if (n.img != null) {
					for (Img i : n.img) {
						img.add(map("src", url(i.src), "ref", i.ref));
					}
				}
				node.put("img", img);
				return map("node", node);
			}
		}
		throw new Refused("1001", "新闻不存在");
	}

	private static Object orders(String telephone, String password) throws Refused {
		for (User u : data.users) {
			if (u.telephone.equals(telephone) && u.password.equals(password)) {
				return map("orders", u.orders, "total_result", u.orders.size());
			}
		}
		throw new Refused("2001", "手机号或密码错误");
	}

	/** The list fields of a news item; a missing summary or picture is sent as "". */
	private static Map<String, Object> node(News n) {
		String tag = "";
		for (Tag t : data.tags) {
			if (t.tag_id == n.tag_id) {
				tag = t.name;
			}
		}
		return map("summary", n.summary == null ? "" : n.summary, "author", n.author, "title", n.title,
				"publish_time", publishTime(n), "tag", tag, "nid", n.nid, "main_picture", url(n.main_picture));
	}

	/** "yyyy-MM-dd HH:mm", the date counted back from today. */
	private static String publishTime(News n) {
		return LocalDate.now().minusDays(n.days_ago) + " " + n.time;
	}

	private static String url(String path) {
		return path == null || path.isEmpty() ? "" : base + path;
	}

	private static void picture(HttpExchange ex) throws IOException {
		File file = new File(DIR + "pictures", new File(ex.getRequestURI().getPath()).getName());
		if (!file.isFile()) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		send(ex, "image/png", Files.readAllBytes(file.toPath()));
	}

	/** The form fields of the query string and of a form-encoded body. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			body.write(buffer, 0, n);
		}
		String query = ex.getRequestURI().getRawQuery();
		Map<String, String> p = new HashMap<>();
		for (String pair : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return p;
	}

	private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private static class Refused extends Exception {
		final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private static class Data {
		List<Tag> tags;
		List<News> news;
		List<User> users;
	}

	private static class Tag {
		int tag_id;
		String name, description;
	}

	private static class News {
		String nid, time, title, author, summary, main_picture, body;
		int tag_id, days_ago, reply_count;
		List<Img> img;
	}

	private static class Img {
		String src, ref;
	}

	private static class User {
		String telephone, password;
		List<Map<String, String>> orders;
	}
}
