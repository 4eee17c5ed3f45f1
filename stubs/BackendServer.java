// Stand-in for the app's own PHP backend, which can't be had: a small working replacement on the
// JDK's HTTP server. It keeps users in memory while it runs (sign-up, login, Facebook login,
// password reset) and builds the events, news and saints' lists from the files in data/.
// Run: java stubs/BackendServer.java <stubs folder> <PKCS12 key store for the HTTPS hosts> <outbox>
// It listens on ports 80 and 443 of this machine; a hosts file points the app's host names here.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

	static final String FAILURE = "{\"success\":\"false\"}";

	static Path stubs;
	static Path outbox;
	static final List<Map<String, String>> users = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		stubs = Path.of(args[0]);
		outbox = Path.of(args[2]);
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", BackendServer::handle);
		https.start();
		HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
		http.createContext("/", BackendServer::handle);
		http.start();
		System.out.println("Backend stand-in listening on ports 80 and 443");
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
				StandardCharsets.UTF_8));
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		// a password is taken over HTTPS only
		boolean secure = exchange instanceof HttpsExchange;
		if (path.startsWith("/images/") && Files.isRegularFile(stubs.resolve("images").resolve(path.substring(8)))) {
			body = Files.readAllBytes(stubs.resolve("images").resolve(path.substring(8)));
			type = "image/png";
		} else {
			String answer;
			switch (path) {
			case "/userlogin.php":
				answer = secure && "UserLogin".equals(form.get("Method")) ? login(form) : FAILURE;
				break;
			case "/kapiltest.php":
				answer = secure && "UserRegistration".equals(form.get("Method")) ? register(form) : FAILURE;
				break;
			case "/api.php":
				answer = "ForgotPassword".equals(form.get("Method")) ? forgotPassword(form) : FAILURE;
				break;
			case "/getAllEvent.php":
				answer = list("events.tsv", exchange);
				break;
			case "/getAllNews.php":
				answer = list("news.tsv", exchange);
				break;
			case "/getAllSant.php":
				answer = list("saints.tsv", exchange);
				break;
			default:
				answer = FAILURE;
				status = 404;
			}
			System.out.println(exchange.getRequestMethod() + " " + path + " " + form.keySet() + " -> " + answer);
			body = answer.getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> parseForm(String text) {
		Map<String, String> form = new HashMap<>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	/** With a facebookid: that user, registered from the posted name and e-mail if new; else the
	 * user whose contact number and password match. */
	static synchronized String login(Map<String, String> form) {
		String facebookId = form.getOrDefault("facebookid", "");
		if (!facebookId.isEmpty()) {
			Map<String, String> user = find("facebookid", facebookId);
			return success(user != null ? user : add(form, facebookId));
		}
		Map<String, String> user = find("contact", form.get("contact"));
		if (user != null && user.get("password").equals(form.get("password")))
			return success(user);
		return FAILURE;
	}

	static synchronized String register(Map<String, String> form) {
		if (form.getOrDefault("emailid", "").isEmpty() || find("emailid", form.get("emailid")) != null
				|| find("contact", form.get("contact")) != null)
			return FAILURE;
		return success(add(form, ""));
	}

	static synchronized String forgotPassword(Map<String, String> form) throws IOException {
		String email = form.get("emailid");
		if (email == null || find("emailid", email) == null)
			return FAILURE;
		String mail = "To: " + email + " - your password reset link\n";
		System.out.print(mail);
		Files.writeString(outbox, mail, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		return "{\"success\":\"true\",\"message\":\"Reset link sent\"}";
	}

	static Map<String, String> find(String key, String value) {
		for (Map<String, String> user : users)
			if (value != null && !value.isEmpty() && value.equals(user.get(key)))
				return user;
		return null;
	}

	static Map<String, String> add(Map<String, String> form, String facebookId) {
		Map<String, String> user = new HashMap<>();
		for (String key : new String[] { "name", "emailid", "password", "contact" })
			user.put(key, form.getOrDefault(key, ""));
		user.put("facebookid", facebookId);
		user.put("id", String.valueOf(users.size() + 1));
		users.add(user);
		return user;
	}

	static String success(Map<String, String> user) {
		return "{\"success\":\"true\",\"result\":{\"UserId\":" + quote(user.get("id"))
				+ ",\"Name\":" + quote(user.get("name")) + ",\"EmailId\":" + quote(user.get("emailid"))
				+ ",\"Password\":" + quote(user.get("password")) + ",\"mobileno\":"
				+ quote(user.get("contact")) + "}}";
	}

	/** Each line of the file is a row: name, date, description, area, poster, picture file. */
	static String list(String file, HttpExchange exchange) throws IOException {
		String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
		StringBuilder rows = new StringBuilder();
		for (String line : Files.readAllLines(stubs.resolve("data").resolve(file))) {
			String[] f = line.split("\t");
			if (f.length < 6)
				continue;
			rows.append(rows.length() == 0 ? "" : ",").append("{\"eventname\":").append(quote(f[0]))
					.append(",\"datetime\":").append(quote(f[1])).append(",\"desc\":").append(quote(f[2]))
					.append(",\"area\":").append(quote(f[3])).append(",\"name\":").append(quote(f[4]))
					.append(",\"logo\":").append(quote(images + f[5])).append("}");
		}
		return "{\"success\":\"true\",\"result\":[" + rows + "]}";
	}

	static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\')
				out.append('\\').append(c);
			else if (c < ' ')
				out.append(String.format("\\u%04x", (int) c));
			else
				out.append(c);
		}
		return out.append('"').toString();
	}
}
