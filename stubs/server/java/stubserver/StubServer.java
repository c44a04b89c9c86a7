// Replacement server for the app's backend (a stand-in written for this project): a JDK HttpServer on
// 127.0.0.1 with a small router, the {"result": ...} envelope, sessions and the error bodies the app reads.
package stubserver;

import static stubserver.Store.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public final class StubServer {
	static final String[] API_PREFIXES = {"/webapi/api/v1/", "/webapi/api/v2/"};

	/** A request as the handlers see it; {@code cust} is the customer acted for, {@code owner} the signed-in one. */
	static final class Req {
		String method;
		final Map<String, String> params = new HashMap<>();
		final Map<String, List<String>> query = new HashMap<>();
		Headers headers;
		JsonElement body;
		JsonObject cust, owner;

		String p(String k) { return params.get(k); }
		String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
		List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
		JsonObject body() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
		String b(String k) { return str(body(), k); }
		String need(String k) {
			String v = b(k);
			if (v == null || v.isBlank()) throw Fail.bad("MISSING_FIELD", "Veld '" + k + "' ontbreekt.");
			return v;
		}
	}

	record Res(int status, String type, byte[] body, Map<String, String> headers) {
		static Res json(int status, JsonElement body) {
			return new Res(status, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), Map.of());
		}
		static Res text(int status, String type, String body) {
			return new Res(status, type, body.getBytes(StandardCharsets.UTF_8), Map.of());
		}
		static Res redirect(String location) {
			return new Res(302, "text/plain", new byte[0], Map.of("Location", location));
		}
	}

	/** An error answer: 400 is a business error {code,title,message,target}; every body also has errorMessageContent. */
	static final class Fail extends RuntimeException {
		final int status;
		final String code, title;
		Fail(int status, String code, String title, String message) {
			super(message);
			this.status = status; this.code = code; this.title = title;
		}
		static Fail bad(String code, String message) { return new Fail(400, code, "Dat ging niet goed", message); }
		static Fail notFound(String what) { return new Fail(404, "NOT_FOUND", "Niet gevonden", what + " is niet gevonden."); }
		JsonObject body(Store st) {
			return o("code", code, "title", title, "message", getMessage(), "target", "user",
					"errorMessageContent", o("title", title, "message", getMessage(), "ctaText", "Terug",
							"ctaUrl", st == null ? null : str(st.config, "mijnUrl")));
		}
	}

	interface Handler { Object handle(Req r) throws Exception; }
	record Route(String method, String[] segs, boolean api, boolean auth, Handler h) {}

	final List<Route> routes = new ArrayList<>();
	final Store st = new Store();
	private HttpServer http;
	static boolean log;

	void route(String method, String path, boolean auth, Handler h) {
		boolean api = !path.startsWith("/");
		routes.add(new Route(method, (api ? path : path.substring(1)).split("/"), api, auth, h));
	}
	void get(String p, Handler h) { route("GET", p, true, h); }
	void post(String p, Handler h) { route("POST", p, true, h); }
	void put(String p, Handler h) { route("PUT", p, true, h); }
	void delete(String p, Handler h) { route("DELETE", p, true, h); }

	public static StubServer start(int port) {
		StubServer s = new StubServer();
		AccountRoutes.register(s);
		SubscriptionRoutes.register(s);
		UsageRoutes.register(s);
		ServiceRoutes.register(s);
		s.stubRoutes();
		try {
			s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		s.http.createContext("/", s::exchange);
		s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
		s.http.start();
		s.st.baseUrl = "http://127.0.0.1:" + s.port();
		return s;
	}
	public int port() { return http.getAddress().getPort(); }
	public void stop() { http.stop(0); ((ExecutorService) http.getExecutor()).shutdownNow(); }

	public static void main(String[] args) {
		log = true;
		String p = System.getProperty("stubserver.port", args.length > 0 ? args[0] : "18089");
		StubServer s = start(Integer.parseInt(p));
		System.out.println("Stub server: " + s.st.baseUrl + API_PREFIXES[0]);
	}

	// ---- dispatch
	private void exchange(HttpExchange ex) throws IOException {
		Res res;
		try {
			res = dispatch(ex);
		} catch (Fail f) {
			res = Res.json(f.status, f.body(st));
		} catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
			res = Res.json(400, Fail.bad("INVALID_REQUEST", "Ongeldig verzoek: " + e.getMessage()).body(st));
		} catch (Exception e) {
			e.printStackTrace();
			res = Res.json(500, new Fail(500, "SERVER_ERROR", "Er ging iets mis", String.valueOf(e)).body(st));
		}
		if (log) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status());
		res.headers().forEach(ex.getResponseHeaders()::set);
		ex.getResponseHeaders().set("Content-Type", res.type());
		ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
		try (OutputStream os = ex.getResponseBody()) { os.write(res.body()); }
	}

	private Res dispatch(HttpExchange ex) throws Exception {
		Req r = new Req();
		r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
		r.headers = ex.getRequestHeaders();
		URI uri = ex.getRequestURI();
		String raw = uri.getRawPath();
		boolean api = false;
		for (String pre : API_PREFIXES) if (raw.startsWith(pre)) { raw = raw.substring(pre.length()); api = true; break; }
		if (!api) raw = raw.substring(1);
		if (uri.getRawQuery() != null)
			for (String kv : uri.getRawQuery().split("&")) {
				int i = kv.indexOf('=');
				String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
				r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
			}
		String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!text.isBlank()) r.body = JsonParser.parseString(text);

		String[] segs = raw.split("/");
		boolean pathKnown = false;
		for (Route rt : routes) {
			if (rt.api != api || !match(rt.segs, segs, r.params)) continue;
			pathKnown = true;
			if (!rt.method.equals(r.method)) continue;
			synchronized (st) {
				if (api) gate(r);
				if (rt.auth) authenticate(r);
				Object out = rt.h.handle(r);
				return out instanceof Res res ? res : Res.json(200, o("result", out));
			}
		}
		if (pathKnown) throw new Fail(405, "METHOD_NOT_ALLOWED", "Niet toegestaan", r.method + " is niet toegestaan op " + raw);
		throw Fail.notFound("De route " + raw);
	}

	private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

	private static boolean match(String[] pattern, String[] segs, Map<String, String> params) {
		params.clear();
		for (int i = 0; i < pattern.length; i++) {
			if (pattern[i].equals("**")) return true;
			if (i >= segs.length) return false;
			String s = dec(segs[i].replace("+", "%2B"));
			if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), s);
			else if (!pattern[i].equals(s)) return false;
		}
		return pattern.length == segs.length;
	}

	/** Maintenance (503) and minimum client version (426), both switchable through PUT /__stub/config. */
	private void gate(Req r) {
		if (bool(st.config, "maintenance"))
			throw new Fail(503, "MAINTENANCE", "Onderhoud", "We zijn even bezig met onderhoud. Probeer het later opnieuw.");
		String v = r.headers.getFirst("X-Client-Version"), min = str(st.config, "minClientVersion");
		if (v != null && min != null && compareVersions(v, min) < 0)
			throw new Fail(426, "FORCE_UPDATE", "Update nodig", "Installeer de nieuwste versie van de app.");
	}
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? parseIntOr(x[i]) : 0, i < y.length ? parseIntOr(y[i]) : 0);
			if (c != 0) return c;
		}
		return 0;
	}
	private static int parseIntOr(String s) { try { return Integer.parseInt(s.replaceAll("\\D.*", "")); } catch (NumberFormatException e) { return 0; } }

	private static Fail unauthorized() { return new Fail(401, "SESSION_EXPIRED", "Sessie verlopen", "Log opnieuw in."); }

	/** X-Session-Token names the signed-in customer; X-Session-Token-Imp an impersonation of a linked child. */
	void authenticate(Req r) {
		JsonObject s = st.sessions.get(Objects.toString(r.headers.getFirst("X-Session-Token"), ""));
		if (s == null || has(s, "via")) throw unauthorized();
		r.owner = r.cust = st.byId(lng(s, "cid"));
		if (r.owner == null || bool(r.owner, "blocked")) throw unauthorized();
		String imp = r.headers.getFirst("X-Session-Token-Imp");
		if (imp != null && !imp.isEmpty()) {
			JsonObject is = st.sessions.get(imp);
			if (is == null || lng(is, "via") != lng(s, "cid")) throw unauthorized();
			if (st.link(lng(s, "cid"), lng(is, "cid"), "ACCEPTED") == null)
				throw new Fail(403, "LINK_REMOVED", "Geen toegang", "Dit account is niet meer aan jou gekoppeld.");
			r.cust = st.byId(lng(is, "cid"));
		}
	}

	/** Test helpers outside the app's API: what the server sent (SMS/e-mail) and switches for its config. */
	private void stubRoutes() {
		route("GET", "/__stub/outbox", false, r -> {
			JsonArray res = new JsonArray();
			String to = r.q("to");
			for (JsonObject m : objs(st.outbox))
				if (to == null || to.equalsIgnoreCase(str(m, "to")) || Objects.equals(normalizePhone(to), str(m, "to"))) res.add(m);
			return res;
		});
		route("PUT", "/__stub/config", false, r -> {
			r.body().entrySet().forEach(e -> st.config.add(e.getKey(), e.getValue()));
			return st.config;
		});
	}
}
