// Replacement server for the app's backend (a stand-in written for this project): in-memory state seeded
// from seed.json, plus the JSON, date and PDF helpers the route classes share.
package stubserver;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.*;

final class Store {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
	private static final Pattern REL = Pattern.compile("([TM])([+-]?\\d+)(?: (\\d{1,2})(?::(\\d\\d))?)?");
	private static final SecureRandom RND = new SecureRandom();

	final ZoneId zone;
	final JsonObject config;
	final JsonArray customers, links;
	final Map<String, JsonObject> sessions = new HashMap<>();   // token -> {cid, via}
	final Map<String, JsonObject> resetTokens = new HashMap<>(); // password reset token -> state
	final Map<String, JsonObject> payments = new LinkedHashMap<>();
	final JsonArray outbox = new JsonArray();                    // SMS and e-mails the server "sent"
	final JsonArray siteSpectEvents = new JsonArray();
	final Map<String, Long> counters = new HashMap<>();
	String baseUrl = "";

	Store() {
		try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
			if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
			JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			zone = ZoneId.of(seed.has("zone") ? seed.get("zone").getAsString() : "Europe/Amsterdam");
			seed = resolveDates(seed).getAsJsonObject();
			config = seed.getAsJsonObject("config");
			customers = seed.getAsJsonArray("customers");
			links = seed.getAsJsonArray("links");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// ---- seed dates: "T-3 10:15" = three days ago at 10:15, "M-2 5" = the 5th of the month two months ago
	private JsonElement resolveDates(JsonElement e) {
		if (e.isJsonObject()) {
			JsonObject r = new JsonObject();
			e.getAsJsonObject().entrySet().forEach(en -> r.add(en.getKey(), resolveDates(en.getValue())));
			return r;
		}
		if (e.isJsonArray()) {
			JsonArray r = new JsonArray();
			e.getAsJsonArray().forEach(x -> r.add(resolveDates(x)));
			return r;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			Matcher m = REL.matcher(e.getAsString());
			if (m.matches()) {
				int n = Integer.parseInt(m.group(2));
				ZonedDateTime t = today();
				if (m.group(1).equals("T")) {
					t = t.plusDays(n);
					if (m.group(3) != null) t = t.withHour(Integer.parseInt(m.group(3)));
					if (m.group(4) != null) t = t.withMinute(Integer.parseInt(m.group(4)));
				} else {
					t = t.withDayOfMonth(1).plusMonths(n);
					if (m.group(3) != null) t = t.withDayOfMonth(Integer.parseInt(m.group(3)));
				}
				return new JsonPrimitive(iso(t));
			}
		}
		return e;
	}

	// ---- time
	ZonedDateTime now() { return ZonedDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS); }
	ZonedDateTime today() { return now().truncatedTo(ChronoUnit.DAYS); }
	static String iso(ZonedDateTime t) { return t == null ? null : ISO.format(t); }
	String nowIso() { return iso(now()); }
	ZonedDateTime time(String s) { return s == null ? null : ZonedDateTime.parse(s, ISO).withZoneSameInstant(zone); }
	ZonedDateTime startOf(LocalDate d) { return d.atStartOfDay(zone); }

	// ---- ids, tokens
	long nextId(String kind, long start) {
		long v = counters.getOrDefault(kind, start) + 1;
		counters.put(kind, v);
		return v;
	}
	static String token() { return new java.math.BigInteger(128, RND).toString(36); }
	static String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
		return b.toString();
	}

	// ---- customers
	static String normalizePhone(String p) {
		if (p == null) return null;
		String d = p.replaceAll("[^0-9+]", "");
		if (d.startsWith("+31")) d = "0" + d.substring(3);
		else if (d.startsWith("0031")) d = "0" + d.substring(4);
		return d;
	}
	JsonObject byPhone(String phone) {
		String n = normalizePhone(phone);
		for (JsonObject c : objs(customers))
			if (Objects.equals(n, str(c, "phoneNumber")) || Objects.equals(n, str(c, "previousPhoneNumber"))) return c;
		return null;
	}
	JsonObject byId(long id) {
		for (JsonObject c : objs(customers)) if (c.get("id").getAsLong() == id) return c;
		return null;
	}
	JsonObject link(long parent, long child, String status) {
		for (JsonObject l : objs(links))
			if (lng(l, "parentId") == parent && lng(l, "childId") == child && str(l, "deletedAt") == null
					&& (status == null || status.equals(str(l, "status")))) return l;
		return null;
	}

	void send(String channel, String to, String subject, String text) {
		outbox.add(o("id", nextId("msg", 0), "channel", channel, "to", to, "subject", subject, "text", text, "sentAt", nowIso()));
	}

	void activity(JsonObject c, String category, String title, String apiType, String text, boolean priority) {
		arrOf(c, "activity").add(o("id", "act-" + nextId("activity", 9000), "date", nowIso(), "category", category,
				"title", title, "apiType", apiType, "text", text, "cta", apiType == null ? null : "Bekijk",
				"priority", priority, "group", apiType, "read", false, "shown", false));
	}

	// ---- JSON helpers
	static JsonElement el(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement j) return j;
		if (v instanceof String s) return new JsonPrimitive(s);
		if (v instanceof Number n) return new JsonPrimitive(n);
		if (v instanceof Boolean b) return new JsonPrimitive(b);
		if (v instanceof Collection<?> c) {
			JsonArray a = new JsonArray();
			c.forEach(x -> a.add(el(x)));
			return a;
		}
		return GSON.toJsonTree(v);
	}
	static JsonObject o(Object... kv) {
		JsonObject r = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], el(kv[i + 1]));
		return r;
	}
	static JsonArray a(Object... items) { return (JsonArray) el(Arrays.asList(items)); }
	static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
	static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }
	static double num(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsDouble() : 0; }
	static long lng(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsLong() : 0; }
	static boolean bool(JsonObject o, String k) { return has(o, k) && o.get(k).getAsBoolean(); }
	static JsonObject obj(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }
	static JsonObject objOf(JsonObject o, String k) {
		if (obj(o, k) == null) o.add(k, new JsonObject());
		return o.getAsJsonObject(k);
	}
	static JsonArray arrOf(JsonObject o, String k) {
		if (!has(o, k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
		return o.getAsJsonArray(k);
	}
	static List<JsonObject> objs(JsonArray a) {
		List<JsonObject> r = new ArrayList<>();
		if (a != null) a.forEach(x -> r.add(x.getAsJsonObject()));
		return r;
	}
	static List<String> strs(JsonArray a) {
		List<String> r = new ArrayList<>();
		if (a != null) a.forEach(x -> r.add(x.getAsString()));
		return r;
	}
	/** Copies the non-null fields of {@code from} named in {@code keys} into {@code to}. */
	static JsonObject merge(JsonObject to, JsonObject from, String... keys) {
		for (String k : keys) if (has(from, k)) to.add(k, from.get(k).deepCopy());
		return to;
	}
	static JsonObject pick(JsonObject from, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) r.add(k, from != null && from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
		return r;
	}
	static double round2(double v) { return Math.round(v * 100) / 100.0; }

	// ---- a small valid one-page PDF with the given lines of text
	static byte[] pdf(String... lines) {
		StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
		for (String l : lines) text.append(" (").append(l.replaceAll("[\\\\()]", "").replaceAll("[^\\x20-\\x7e]", "?")).append(") '");
		text.append(" ET");
		String[] objects = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		StringBuilder b = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.length; i++) {
			offsets.add(b.length());
			b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = b.length();
		b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
		b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return b.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
	static String pdfBase64(String... lines) { return Base64.getEncoder().encodeToString(pdf(lines)); }
}
