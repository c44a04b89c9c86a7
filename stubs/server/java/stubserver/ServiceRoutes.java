// Replacement server for the app's backend (a stand-in written for this project): customer service (queue
// time, call-me-now, contact form, enquiry categories), FAQ, feedback, member-get-member and SiteSpect A/B.
package stubserver;

import static stubserver.Store.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import stubserver.StubServer.*;

final class ServiceRoutes {
	private ServiceRoutes() {}

	static void register(StubServer s) {
		Store st = s.st;

		// ---- customer service
		s.get("customerservice/phone/queuetime", r -> {
			JsonObject q = st.config.getAsJsonObject("queueTime");
			return o("queueTime", lng(q, "base") + lng(q, "perRequest") * openCallRequests(st), "unitSize", str(q, "unitSize"));
		});
		s.get("customerservice/callmenow-available", r -> o("available", callCenterOpen(st)));
		s.post("customerservice/callmenow", r -> {
			String phone = normalizePhone(r.need("phoneNumber"));
			if (!phone.matches("0\\d{9}")) throw Fail.bad("INVALID_PHONE", "Dit telefoonnummer klopt niet.");
			if (!callCenterOpen(st)) throw new Fail(409, "CALL_CENTER_CLOSED", "Klantenservice gesloten", "We bellen je graag terug tijdens openingstijden.");
			long id = st.nextId("call", 100);
			arrOf(r.cust, "callRequests").add(o("id", id, "phoneNumber", phone, "type", r.b("type"), "at", st.nowIso()));
			return Res.json(201, o("result", o("id", id, "queueTime", lng(st.config.getAsJsonObject("queueTime"), "base")
					+ lng(st.config.getAsJsonObject("queueTime"), "perRequest") * (openCallRequests(st) - 1))));
		});
		s.post("customerservice/contact", r -> {
			JsonObject b = r.body();
			String text = str(b, "content") != null ? str(b, "content") : str(b, "message") != null ? str(b, "message") : str(b, "question");
			if (text == null || text.isBlank()) throw Fail.bad("EMPTY_MESSAGE", "Schrijf eerst je vraag.");
			String email = str(b, "email");
			if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Fail.bad("INVALID_EMAIL", "Dit e-mailadres klopt niet.");
			// a form opened from an FAQ page carries that FAQ category as its topic
			if (has(b, "categoryId") && objs(st.config.getAsJsonArray("enquiryCategories")).stream().noneMatch(c -> lng(c, "id") == lng(b, "categoryId"))
					&& !isFaqCategory(st.config.getAsJsonArray("faq"), lng(b, "categoryId")))
				throw Fail.bad("UNKNOWN_CATEGORY", "Kies een onderwerp uit de lijst.");
			long id = st.nextId("contact", 5000);
			JsonObject msg = b.deepCopy();
			msg.addProperty("id", id);
			msg.addProperty("receivedAt", st.nowIso());
			arrOf(r.cust, "contactMessages").add(msg);
			st.send("email", email != null ? email : str(r.cust, "email"), "We hebben je vraag ontvangen",
					"Je vraag is ontvangen onder nummer T" + id + ".");
			return Res.json(201, o("result", o("id", id, "ticketNumber", "T" + id)));
		});
		s.get("customerservice/categories", r -> Res.json(200, st.config.get("enquiryCategories"))); // bare array

		// ---- FAQ
		s.get("faq/categories", r -> {
			JsonArray res = new JsonArray();
			for (JsonObject c : objs(st.config.getAsJsonArray("faq"))) res.add(faqCategory(st, c));
			return res;
		});
		s.get("faq/search/{query}", r -> {
			List<String> words = Arrays.stream(r.p("query").toLowerCase(Locale.ROOT).split("\\s+")).filter(w -> w.length() > 1).toList();
			List<JsonObject[]> hits = new ArrayList<>(); // {item, category}
			collectItems(st.config.getAsJsonArray("faq"), hits);
			JsonArray res = new JsonArray();
			if (!words.isEmpty())
				hits.stream().filter(h -> words.stream().allMatch(w -> text(h[0]).contains(w)))
						.sorted(Comparator.comparingLong(h -> -words.stream().filter(w -> str(h[0], "title").toLowerCase(Locale.ROOT).contains(w)).count()))
						.forEach(h -> res.add(faqItem(st, h[0], lng(h[1], "id"), true)));
			return res;
		});

		// ---- feedback
		s.get("feedback/eligible", r -> {
			String last = str(r.cust, "lastFeedbackAt");
			return last == null || st.time(last).plusDays(180).isBefore(st.now());
		});
		s.post("feedback", r -> {
			long rating = lng(r.body(), "rating"), base = has(r.body(), "ratingBase") ? lng(r.body(), "ratingBase") : 5;
			// the rating dialog's close button sends rating = ratingBase = Integer.MIN_VALUE: a dismissal, recorded like a rating
			boolean dismissed = rating == Integer.MIN_VALUE && base == Integer.MIN_VALUE;
			if (!dismissed && (rating < 1 || rating > base)) throw Fail.bad("INVALID_RATING", "Geef een waardering van 1 tot " + base + ".");
			long id = st.nextId("feedback", 0);
			arrOf(r.cust, "feedback").add(o("id", id, "feedback", r.b("feedback"), "rating", dismissed ? null : rating, "ratingBase", base, "dismissed", dismissed, "at", st.nowIso()));
			r.cust.addProperty("lastFeedbackAt", st.nowIso());
			return Res.json(201, o("result", o("id", id)));
		});

		// ---- member-get-member
		s.get("mgm", r -> {
			JsonObject m = objOf(r.cust, "mgm");
			if (!has(m, "generatedId")) m.addProperty("generatedId", (str(r.cust, "firstName") + lng(r.cust, "id")).toUpperCase(Locale.ROOT));
			double open = 0, month = 0, total = 0;
			LocalDate first = st.today().toLocalDate().withDayOfMonth(1);
			for (JsonObject d : objs(arrOf(m, "deals"))) {
				total += num(d, "bonus");
				if (!has(d, "processedDate")) open += num(d, "bonus");
				if (!st.time(str(d, "orderDate")).toLocalDate().isBefore(first)) month += num(d, "bonus");
			}
			return o("generatedId", str(m, "generatedId"), "userName", str(r.cust, "firstName"),
					"orderUrl", str(st.config, "mijnUrl") + "/bestellen?vriend=" + str(m, "generatedId"),
					"balance", o("open", open, "currentMonth", month, "total", total), "deals", arrOf(m, "deals"));
		});

		// ---- SiteSpect: assignments per visitor (cookie SSID); any POST records an event for a campaign
		for (String method : new String[]{"GET", "POST", "PUT"})
			s.route(method, "/__ssobj/api/**", false, r -> siteSpect(st, r));
	}

	static long openCallRequests(Store st) {
		ZonedDateTime since = st.now().minusMinutes(30);
		return objs(st.customers).stream().flatMap(c -> objs(arrOf(c, "callRequests")).stream())
				.filter(x -> st.time(str(x, "at")).isAfter(since)).count();
	}

	static boolean callCenterOpen(Store st) {
		JsonObject h = st.config.getAsJsonObject("callCenter");
		ZonedDateTime now = st.now();
		if (!strs(h.getAsJsonArray("days")).contains(String.valueOf(now.getDayOfWeek().getValue()))) return false;
		String t = String.format("%02d:%02d", now.getHour(), now.getMinute());
		return t.compareTo(str(h, "open")) >= 0 && t.compareTo(str(h, "close")) < 0;
	}

	static String text(JsonObject item) { return (str(item, "title") + " " + str(item, "content")).replaceAll("<[^>]+>", " ").toLowerCase(Locale.ROOT); }

	static void collectItems(JsonArray cats, List<JsonObject[]> out) {
		for (JsonObject c : objs(cats)) {
			for (JsonObject i : objs(arrOf(c, "items"))) out.add(new JsonObject[]{i, c});
			collectItems(arrOf(c, "subCategories"), out);
		}
	}

	static boolean isFaqCategory(JsonArray cats, long id) {
		return objs(cats).stream().anyMatch(c -> lng(c, "id") == id || isFaqCategory(arrOf(c, "subCategories"), id));
	}

	static JsonObject faqCategory(Store st, JsonObject c) {
		JsonArray subs = new JsonArray(), items = new JsonArray();
		for (JsonObject sc : objs(arrOf(c, "subCategories"))) subs.add(faqCategory(st, sc));
		for (JsonObject i : objs(arrOf(c, "items"))) items.add(faqItem(st, i, lng(c, "id"), true));
		return o("id", lng(c, "id"), "name", str(c, "name"), "subCategories", subs, "items", items);
	}

	static JsonObject faqItem(Store st, JsonObject i, long categoryId, boolean withRelated) {
		JsonArray related = new JsonArray();
		if (withRelated) {
			List<JsonObject[]> all = new ArrayList<>();
			collectItems(st.config.getAsJsonArray("faq"), all);
			for (String id : strs(i.getAsJsonArray("related")))
				all.stream().filter(h -> id.equals(str(h[0], "id"))).findFirst().ifPresent(h -> related.add(faqItem(st, h[0], lng(h[1], "id"), false)));
		}
		return o("id", lng(i, "id"), "categoryId", categoryId, "title", str(i, "title"), "content", str(i, "content"), "relatedItems", related);
	}

	static Res siteSpect(Store st, Req r) {
		JsonObject ss = st.config.getAsJsonObject("siteSpect");
		String cookie = Objects.toString(r.headers.getFirst("Cookie"), ""), visitor = null;
		for (String part : cookie.split(";")) if (part.trim().startsWith("SSID=")) visitor = part.trim().substring(5);
		if (visitor == null || visitor.isEmpty()) visitor = r.q("SSID") != null ? r.q("SSID") : Store.token().substring(0, 16);
		String vid = visitor;
		if (r.method.equals("POST") || r.method.equals("PUT")) {
			JsonObject b = r.body().deepCopy();
			b.addProperty("visitor", vid);
			b.addProperty("at", st.nowIso());
			st.siteSpectEvents.add(b);
		}
		JsonArray campaigns = new JsonArray();
		for (JsonObject c : objs(ss.getAsJsonArray("campaigns"))) {
			List<JsonObject> vars = objs(c.getAsJsonArray("variations"));
			JsonObject v = vars.get(Math.floorMod((vid + ":" + lng(c, "ID")).hashCode(), vars.size()));
			Map<String, Long> counts = new TreeMap<>();
			boolean seen = false;
			for (JsonObject e : objs(st.siteSpectEvents)) {
				String name = str(e, "Name") != null ? str(e, "Name") : str(e, "campaign") != null ? str(e, "campaign") : str(e, "experiment");
				if (!vid.equals(str(e, "visitor")) || !str(c, "Name").equals(name)) continue;
				seen = true;
				String ev = str(e, "event") != null ? str(e, "event") : str(e, "eventName");
				if (ev != null) counts.merge(ev, 1L, Long::sum);
			}
			JsonArray metrics = new JsonArray();
			counts.forEach((k, n) -> metrics.add(o("Name", k, "Count", n)));
			campaigns.add(o("ID", lng(c, "ID"), "Name", str(c, "Name"), "VariationGroup", o("ID", lng(v, "ID"), "Name", str(v, "Name"),
					"Control", bool(v, "Control"), "AsmtCounted", seen, "Metrics", metrics, "VariationGroup_LiveVariables", v.get("live"))));
		}
		Res res = Res.json(200, o("Site_ID", str(ss, "siteId"), "cookies", o("SSID", vid), "Campaigns", campaigns));
		return new Res(200, res.type(), res.body(), Map.of("Set-Cookie", "SSID=" + vid + "; Path=/"));
	}
}
